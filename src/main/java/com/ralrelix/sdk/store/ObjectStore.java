/*
 * A property store of whole objects that can hand back a caller's default when nothing comes back
 * for a name.
 */
package com.ralrelix.sdk.store;

import android.content.SharedPreferences;

/** A property store of whole objects by name. */
public class ObjectStore extends SharedPreferencesStore implements PersistenceStore {

    public ObjectStore(SharedPreferences preferences) {
        super(preferences);
    }

    public <T> T load(String name, Class<T> clazz, T defaultValue) {
        // get is the inherited lookup. A null from it is replaced by defaultValue, which may
        // itself be null.
        T value = get(name, clazz);
        return value != null ? value : defaultValue;
    }
}
