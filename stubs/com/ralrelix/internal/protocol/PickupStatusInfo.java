// Stand-in for the pickup SDK's internal pickup status message (obfuscated library).
package com.ralrelix.internal.protocol;

import com.ralrelix.internal.orders.InternalPickup;

public class PickupStatusInfo {
    private InternalPickup pickup;
    private String placeId;
    private Boolean awaitingItem;
    private LocationUpdate currentLocation;

    public void setPickup(InternalPickup pickup) { this.pickup = pickup; }
    public void setPlaceId(String placeId) { this.placeId = placeId; }
    public void setAwaitingItem(Boolean awaitingItem) { this.awaitingItem = awaitingItem; }
    public void setCurrentLocation(LocationUpdate currentLocation) { this.currentLocation = currentLocation; }
}
