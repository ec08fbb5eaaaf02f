// Stand-in for the pickup SDK's internal stored pickup record (obfuscated library).
package com.ralrelix.internal.orders;

import java.util.Map;

public class InternalPickup {
    private String identifier;
    private String placeUuid;
    private Boolean isAwaitingItem;
    private Boolean hasArrived;
    private Map<String, String> attributes;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public String getPlaceUuid() { return placeUuid; }
    public void setPlaceUuid(String placeUuid) { this.placeUuid = placeUuid; }
    public Boolean getIsAwaitingItem() { return isAwaitingItem; }
    public void setIsAwaitingItem(Boolean isAwaitingItem) { this.isAwaitingItem = isAwaitingItem; }
    public Boolean getHasArrived() { return hasArrived; }
    public void setHasArrived(Boolean hasArrived) { this.hasArrived = hasArrived; }
    public Map<String, String> getAttributes() { return attributes; }
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
}
