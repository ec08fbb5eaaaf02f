/*
 * The list is copy-on-write, so placesCurrentlyAt returns a snapshot iterator that later changes
 * to the list never disturb; the declared IOException is never thrown here.
 */
package com.ralrelix.sdk.placedata;

import com.ralrelix.internal.places.InternalPlace;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The places the device is in now. */
public class PlaceRepository {
    public final List<InternalPlace> currentPlaces = new CopyOnWriteArrayList<>();

    public Iterator<InternalPlace> placesCurrentlyAt() throws IOException {
        return currentPlaces.iterator();
    }
}
