/*
 * Encrypts each entity's stored string for a PickupStore: encrypt turns the value into UTF-8
 * bytes, encrypts them with a Crypto built from the master key and Base64-encodes the result
 * without line breaks, and decrypt undoes those steps in reverse order. A null value gives null,
 * and so does any exception, which is logged as a warning, so a reader such as KeyedStore.get
 * treats an undecryptable entry as absent.
 */
package com.ralrelix.sdk.store;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ralrelix.sdk.crypto.Crypto;
import com.ralrelix.sdk.logging.Logger;

/**
 * An entity store that encrypts values before storing them.
 */
public abstract class EncryptedEntityStore<K, T> extends PickupStore<K, T> {
    public final static Logger log = new Logger(EncryptedEntityStore.class.getName());
    public final Crypto crypto;

    /** Construct a store from a master key. */
    public EncryptedEntityStore(String masterKey, SharedPreferences prefs, Class<T> entityClass) throws Exception {
        super(prefs, entityClass);
        // Any failure building the Crypto is thrown from this constructor.
        crypto = new Crypto(masterKey);
    }

    @Override
    public String decrypt(String key, String value) {
        try {
            if (value != null) {
                byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
                byte[] decryptedBytes = crypto.decrypt(bytes);
                return new String(decryptedBytes, "UTF8");
            } else {
                return null;
            }
        } catch (Exception e) {
            log.warn("Failed to decrypt json for key: {} - {} - {}", key, e.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }

    @Override
    public String encrypt(String key, String value) {
        try {
            if (value != null) {
                byte[] bytes = value.getBytes("UTF8");
                byte[] encryptedBytes = crypto.encrypt(bytes);
                return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
            } else {
                return null;
            }
        } catch (Exception e) {
            log.warn("Failed to encrypt json for key: {} - {} - {}", key, e.getClass().getSimpleName(), e.getMessage());
            return null;
        }
    }
}
