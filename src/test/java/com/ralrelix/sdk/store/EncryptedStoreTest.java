/*
 * Checks that the encrypted property store and the pickup store write unreadable values into
 * SharedPreferences and decrypt them again under the same key. Every step opens a new store over
 * the same preferences, so each read-back comes from what was persisted rather than from state
 * held by an earlier instance.
 */
package com.ralrelix.sdk.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.sdk.pickup.LocalPickupStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedStoreTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("encrypted-store-test", Context.MODE_PRIVATE);

    @Test
    public void propertiesAreStoredEncryptedAndReadBack() throws Exception {
        new EncryptedPropertyStore("master-key", prefs).put("token", "secret-value");

        // Reads the raw preference directly, bypassing the store, to show the plain value never
        // lands in storage.
        assertFalse(prefs.getString("token", "").contains("secret"));
        assertEquals("secret-value", new EncryptedPropertyStore("master-key", prefs).get("token", String.class));

        // Writing null clears the entry, so a fresh store then reads null for the same key.
        new EncryptedPropertyStore("master-key", prefs).put("token", null);
        assertNull(new EncryptedPropertyStore("master-key", prefs).get("token", String.class));
    }

    @Test
    public void entitiesAreStoredEncryptedReadBackAndRemoved() throws Exception {
        InternalPickup pickup = new InternalPickup();
        pickup.setIdentifier("order-1");
        pickup.setPlaceUuid("place-secret");
        pickup.setIsAwaitingItem(true);
        // A pickup is kept under its identifier, which is why the raw check on the next line reads
        // the key "order-1".
        new LocalPickupStore("master-key", prefs).save(pickup);

        assertFalse(prefs.getString("order-1", "").contains("place-secret"));
        LocalPickupStore reopened = new LocalPickupStore("master-key", prefs);
        assertEquals("place-secret", reopened.get("order-1").getPlaceUuid());
        assertTrue(reopened.get("order-1").getIsAwaitingItem());
        // Only one pickup exists because the preferences file is used by this test class alone.
        assertEquals(1, reopened.getAll().size());

        // After remove, both a lookup by id and getAll on a new store come back empty.
        reopened.remove("order-1");
        assertNull(new LocalPickupStore("master-key", prefs).get("order-1"));
        assertTrue(new LocalPickupStore("master-key", prefs).getAll().isEmpty());
    }
}
