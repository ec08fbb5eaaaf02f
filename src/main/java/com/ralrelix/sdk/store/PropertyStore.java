package com.ralrelix.sdk.store;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Standard way for java properties to be read and written. Property names are flat high-level
 * string concepts. The PropertyStore does no validation or conversion on the property
 * name. Similarly it makes no assumption of property value.
 */
public class PropertyStore {

    public Map<String, Object> cache = new ConcurrentHashMap<>();


    /** Set a property value within a store. Immediately persists the store to disk. */
    public void put(String key, Object value) throws IOException {
        // A null value removes the cached entry but is still written through the mapper to
        // preferences.
        if (value == null) {
            cache.remove(key);
        } else {
            cache.put(key, value);
        }

        // This class only works as a SharedPreferencesStore; any other subclass fails this cast
        // with a ClassCastException.
        SharedPreferences preferences = ((SharedPreferencesStore)this).preferences;
        // Locking on the shared preferences object serialises writes with KeyedStore writes on the
        // same preferences.
        synchronized (preferences) {
            SharedPreferences.Editor editor = preferences.edit();
            ((SharedPreferencesStore)this).writeEntry(editor, key, value);

            editor.commit();
        }
    }

    /** Get a property from the store. Returns null if the property is not set. */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> clazz) {
        Object result = cache.get(key);
        if (result == null) {
            SharedPreferences preferences = ((SharedPreferencesStore)this).preferences;
            String json = ((SharedPreferencesStore)this).decrypt(key, preferences.getString(key, null));
            if (json != null) {
                try {
                    result = ((SharedPreferencesStore)this).mapper.readValue(clazz, json);
                    // A value that maps to null is not cached, so the next get reads preferences
                    // again.
                    if (result == null) {
                        cache.remove(key);
                    } else {
                        cache.put(key, result);
                    }
                } catch (Exception e) {
                    SharedPreferencesStore.log.warn("Unable to map {} from json - {}: {}", key, e.getClass().getSimpleName(), e.getMessage());
                    // Unreadable JSON returns null without clearing the stored entry.
                    return null;
                }
            }
            return (T)result;
        }

        // A cached value of another type throws instead of being converted, so one key must always
        // be read with one class.
        if (!clazz.isAssignableFrom(result.getClass()))
            throw new IllegalStateException(result.getClass().getName() + " is not " + clazz.getName());
        return (T)result;
    }
}
