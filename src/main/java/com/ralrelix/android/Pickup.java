/*
 * Plain data holder with getters and setters for a pickup's identity, its place, two state flags
 * and free-form attributes.
 */
package com.ralrelix.android;

import java.util.Map;

/** An item the user will pick up at a place, identified by the app. */
public class Pickup {
    private String identifier;
    private String placeIdentifier;
    /**
     * Boxed, so each flag can be null as well as true or false, and callers must handle the null.
     */
    private Boolean isAwaitingItem;
    private Boolean hasArrived;
    private Map<String, String> attributes;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getPlaceIdentifier() { return placeIdentifier; }
    public void setPlaceIdentifier(String placeIdentifier) { this.placeIdentifier = placeIdentifier; }
    public Boolean getIsAwaitingItem() { return isAwaitingItem; }
    public void setIsAwaitingItem(Boolean isAwaitingItem) { this.isAwaitingItem = isAwaitingItem; }
    public Boolean getHasArrived() { return hasArrived; }
    public void setHasArrived(Boolean hasArrived) { this.hasArrived = hasArrived; }
    /**
     * Returns the map that was set, not a copy, so changes made through it show in this pickup.
     */
    public Map<String, String> getAttributes() { return attributes; }
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
}
