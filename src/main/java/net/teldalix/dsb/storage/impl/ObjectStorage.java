/*
 * Stores Serializable objects under names by serializing them to bytes and handing those bytes to
 * a Storage2 backend chosen at construction. Below API level 23 it uses SecureStoreBackend.
 * Otherwise it tries KeyStoreBackend and switches to SecureStoreBackend if that backend's init
 * returns false or throws.
 */
package net.teldalix.dsb.storage.impl;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import net.teldalix.dsb.storage.api.Storage2;

public class ObjectStorage {
    private Storage2 store;

    public ObjectStorage(Context context) {
        // KeyGenParameterSpec, which the keystore backend needs, exists only from API 23.
        store = Build.VERSION.SDK_INT < 23 ? new SecureStoreBackend() : new KeyStoreBackend();

        try {
            if (!store.init(context) && store instanceof KeyStoreBackend) {
                store = new SecureStoreBackend();
                store.init(context);
            }
        } catch (Exception e) {
            // Fall back to the secure store when the keystore backend cannot be set up
            if (store instanceof KeyStoreBackend) {
                store = new SecureStoreBackend();
                store.init(context);
            }
        }
    }

    /**
     * Null input gives null. Read failures are rethrown as a plain Exception whose message carries
     * the cause's text.
     */
    private static Object deserialize(byte[] byteArray) throws Exception {
        Object obj = null;
        if (byteArray != null) {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(byteArray);
                ObjectInputStream is = new ObjectInputStream(bis);
                obj = is.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new Exception("Failed to deserialize object: " + e);
            }
        }
        return obj;
    }

    private static byte[] serialize(Object obj) throws IOException {
        if (obj == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream os = new ObjectOutputStream(bos);
        os.writeObject(obj);
        os.flush();
        return bos.toByteArray();
    }


    public void remove(String name) {
        store.remove(name);
    }

    public Object get(String name) throws Exception {
        byte[] data = store.get(name);
        // A null or empty array means nothing is stored. KeyStoreBackend returns null for a
        // missing name and SecureStoreBackend returns an empty array, and both end here as null.
        return data != null && data.length > 0 ? deserialize(data) : null;
    }


    public void clear() {
        store.clear();
    }

    public void put(String name, Object obj) throws IOException {
        // A serialization error propagates as IOException before the backend is called.
        store.put(name, serialize(obj));
    }

}
