/*
 * Persists entities as JSON strings in a SharedPreferences file, keyed by the entity key's
 * toString. Writes and deletes go through a StoreTransaction: beginTransaction makes it current,
 * writeEntity and delete fill its editor, and end commits all of it at once. getAll and values
 * read the whole file back, passing each string through decrypt. By default, encrypt and decrypt
 * return the value unchanged.
 */
package com.ralrelix.sdk.store;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonWriteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A keyed store of JSON entities in its own SharedPreferences, one entry per key. Values pass
 * through {@link #encrypt} and {@link #decrypt}, which sub-classes can override.
 */
public abstract class PickupStore<K, T> extends KeyedStore<K, T> {

    /** The edits of one transaction, committed together at its end. */
    public class StoreTransaction extends Transaction {
        /**
         * The editor is taken when the transaction is made. Nothing put into it is stored until
         * end commits it.
         */
        public final SharedPreferences.Editor editor = preferences.edit();

        public void end() {
            synchronized (preferences) {
                editor.commit();
                // Clears the current transaction only if no newer one replaced it. Ending an older
                // transaction still commits its edits but leaves the newer one current.
                if (currentTransaction == this) {
                    currentTransaction = null;
                }
            }
        }
    }

    public final SharedPreferences preferences;
    public final Class<T> entityClass;
    public final JsonMapper mapper = new JsonMapper();
    public final JsonConverter converter = new JsonConverter(mapper);
    public StoreTransaction currentTransaction;

    public PickupStore(SharedPreferences preferences, Class<T> entityClass) {
        this.preferences = preferences;
        this.entityClass = entityClass;
    }

    /**
     * Replaces any current transaction. The replaced one can still be ended, but delete no longer
     * accepts it.
     */
    public StoreTransaction beginTransaction() {
        synchronized (preferences) {
            currentTransaction = new StoreTransaction();
            return currentTransaction;
        }
    }

    public T fromJson(String json) {
        return converter.fromJson(json, entityClass);
    }

    public void writeEntity(SharedPreferences.Editor editor, T data) throws IOException {
        String key = keyOf(data).toString();
        try {
            // encrypt also receives the key, so an override can tie the stored value to its entry.
            // A JSON mapping failure surfaces to the caller as an IOException that carries its
            // message.
            editor.putString(key, encrypt(key, mapper.writeValueAsString(data)));
        } catch (JsonWriteException e) {
            throw new IOException("Json Mapping failed - " + e.getMessage());
        }
    }

    @Override
    public void delete(Transaction transaction, K key) throws IOException {
        // The cache entry goes first. The stored entry is removed only when the current
        // transaction ends.
        cache.remove(key);
        synchronized (preferences) {
            // Only the current transaction is accepted; any other one throws
            // IllegalStateException.
            if (transaction != currentTransaction) {
                throw new IllegalStateException("Transaction in not the current transaction");
            }
            currentTransaction.editor.remove(key.toString());
        }
    }

    /** All stored entities; entries that can't be read are left out. */
    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        // Every entry in the preferences file is read, so the file must hold only this store's
        // entities.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Non-string entries are skipped, and so are values that decrypt or fromJson turn into
            // null. An entry whose decrypted JSON parses yields exactly one entity.
            String json = entry.getValue() instanceof String ? decrypt(entry.getKey(), (String) entry.getValue()) : null;
            T value = json != null ? fromJson(json) : null;
            if (value != null) {
                all.add(value);
            }
        }
        return all;
    }

    @Override
    public Iterator<T> values() throws IOException {
        // Builds a fresh list from the file on each call, so the iterator does not see later
        // writes.
        return getAll().iterator();
    }

    /**
     * An override must undo encrypt for the same key, or getAll will not read back what
     * writeEntity stored.
     */
    public String decrypt(String key, String value) {
        return value;
    }

    public String encrypt(String key, String value) {
        return value;
    }
}
