/*
 * Persists internal pickups, encrypted under the master key, in the given preferences and keyed by
 * each pickup's identifier; construction may throw, which OrderServices turns into
 * IllegalStateException.
 */
package com.ralrelix.sdk.pickup;

import android.content.SharedPreferences;

import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.sdk.store.EncryptedEntityStore;

/** The monitored pickups, encrypted, by identifier. */
public class LocalPickupStore extends EncryptedEntityStore<String, InternalPickup> {

    public LocalPickupStore(String masterKey, SharedPreferences prefs) throws Exception {
        super(masterKey, prefs, InternalPickup.class);
    }

    @Override
    public String keyOf(InternalPickup data) {
        return data.getIdentifier();
    }
}
