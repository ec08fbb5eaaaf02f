/*
 * Implements Storage2 over a SecureStore obtained from SecureStorageAPI, keeping each byte array
 * as a Base64 string under its alias.
 */
package net.teldalix.dsb.storage.impl;

import android.content.Context;

import net.teldalix.dsb.secure_storage.SecureStorageAPI;
import net.teldalix.dsb.secure_storage.SecureStore;
import net.teldalix.dsb.storage.api.Storage2;

import util.codec.text.format.base64.Base64Codec;

public class SecureStoreBackend implements Storage2 {
    private SecureStore secureStore;

    @Override
    public void remove(String alias) {
        secureStore.remove(alias);
    }

    @Override
    public void clear() {
        secureStore.removeAll();
    }

    @Override
    public void put(String alias, byte[] data) {
        String token = Base64Codec.encode(data);
        if (secureStore != null) {
            secureStore.put(alias, token);
        }
    }

    @Override
    public boolean init(Context context) {
        secureStore = new SecureStorageAPI(context).getSecureStore("KeyStoreDSB_SDK", "OldVersion");
        // Always reports success, so ObjectStorage never falls back from this backend.
        return true;
    }

    @Override
    public byte[] get(String name) {
        String token = null;
        if (secureStore != null) {
            token = secureStore.get(name);
        }
        // A missing entry, or a call before init, gives an empty array instead of null, which
        // ObjectStorage.get also reads as absent.
        return token != null ? Base64Codec.decode(token) : new byte[0];
    }

}
