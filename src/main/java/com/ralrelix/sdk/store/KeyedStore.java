package com.ralrelix.sdk.store;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Simple data store that can persist data items, mapped 1-1 from the primary attribute
 * of a data type, e.g. id. Updates are written in the context of a transaction.
 *  
 * @param <K> the primary key of the data item. Typically a String or a Long.
 * @param <T> the type of the data item. This must be JSON serializable.
 */
public abstract class KeyedStore<K, T> {
    
    /** A store transaction. */
    public class Transaction {
    }

    public Map<K, T> cache = new ConcurrentHashMap<K, T>();

    /** Store an item in the cache. Does not do any disk I/O. */
    public void put(K key, T value) {
        // Null values are not rejected; ConcurrentHashMap then throws NullPointerException.
        if (key == null) throw new IllegalArgumentException("id cannot be null");
        cache.put(key, value);
    }

    /** Get an item from the cache, loading it from the preferences if it is not cached. */
    @SuppressWarnings("unchecked")
    public T get(K key) {
        if (key == null) throw new IllegalArgumentException("id cannot be null");
        T result = cache.get(key);
        if (result == null) {
            String id = key.toString();
            // Every concrete KeyedStore must be a PickupStore; the cast fails otherwise.
            PickupStore<K, T> prefsStore = (PickupStore<K, T>) this;
            SharedPreferences prefs = prefsStore.preferences;
            // The key's toString is the preferences name, so distinct keys with equal strings
            // share one entry.
            String json = prefsStore.decrypt(id, prefs.getString(id, null));
            if (json != null) {
                result = prefsStore.fromJson(json);
                // An entry that decodes to null JSON is not cached because the cache refuses
                // null values.
                if (result != null) put(key, result);
            }
        }
        return result;
    }

    /** Convenience method that saves data under it's primary key. */
    @SuppressWarnings("unchecked")
    public void save(T data) throws IOException {
        // The transaction is always ended, even if the write throws.
        PickupStore<K, T>.StoreTransaction trans = ((PickupStore<K, T>) this).beginTransaction();
        try {
            write(trans, data);
        } finally {
            trans.end();
        }
    }

    /** Convenience method - note than a transaction is needed in the general case. */
    @SuppressWarnings("unchecked")
    public void remove(K key) throws IOException {
        PickupStore<K, T>.StoreTransaction trans = ((PickupStore<K, T>) this).beginTransaction();
        try {
            delete(trans, key);
        } finally {
            trans.end();
        }
    }

    /** Write an data in the context of a transaction. */
    @SuppressWarnings("unchecked")
    public void write(Transaction transaction, T data) throws IOException {
        // The cache is updated before the transaction check, so a rejected write still leaves the
        // new value cached.
        put(keyOf(data), data);

        PickupStore<K, T> prefsStore = (PickupStore<K, T>) this;
        SharedPreferences prefs = prefsStore.preferences;
        synchronized (prefs) {
            PickupStore<K, T>.StoreTransaction trans = prefsStore.currentTransaction;
            // Compared by identity; only the store's current transaction is accepted, and writing
            // with none open throws.
            if(transaction != trans)
                throw new IllegalStateException("Transaction in not the current transaction");
            prefsStore.writeEntity(trans.editor, data);
        }
    }
    
    /** Delete an data in the context of a transaction. */
    public abstract void delete(Transaction transaction, K data) throws IOException;
    
    /** Get all data items in the table. */
    public abstract Iterator<T> values() throws IOException;

    /** A delegate to map the primary key from data instance. */
    public abstract K keyOf(T data);
    
}
