/*
 * Callbacks for place monitoring: a status change, entering a place, leaving one, and a general
 * place event, each with its event data.
 */
package com.ralrelix.sdk.places;

import com.ralrelix.internal.location.services.InternalPlaceEvent;

/** Receives the events of the places the device enters and leaves. */
public interface PlaceEventListener {
    void onPlaceStatus(PlaceStatus status);

    void onPlaceEnter(InternalPlaceEvent event);

    void onPlaceExit(InternalPlaceEvent event);

    void onPlaceEvent(InternalPlaceEvent event);
}
