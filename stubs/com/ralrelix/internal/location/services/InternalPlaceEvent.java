// Stand-in for the pickup SDK's internal place event (obfuscated library).
package com.ralrelix.internal.location.services;

import com.ralrelix.internal.places.InternalPlace;

public class InternalPlaceEvent {
    private final InternalPlace internalPlace;

    public InternalPlaceEvent(InternalPlace internalPlace) {
        this.internalPlace = internalPlace;
    }

    public InternalPlace getInternalPlace() { return internalPlace; }
}
