package com.ralrelix.sdk.store;

import android.content.SharedPreferences;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonWriteException;
import com.ralrelix.sdk.logging.Logger;

import java.io.IOException;

/**
 * Property store backed by SharedPreferences. Values are written as JSON strings,
 * passed through {@link #encrypt} and {@link #decrypt}, which sub-classes can override.
 */
public class SharedPreferencesStore extends PropertyStore {

    public final static Logger log = new Logger(SharedPreferencesStore.class.getName());

    public final JsonMapper mapper;
    public final SharedPreferences preferences;
    /** Construct a property store using SharedPreferences. */
    public SharedPreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.mapper = new JsonMapper();
    }

    /** Write an entry to an editor. */
    public final void writeEntry(SharedPreferences.Editor editor, String key, Object value) throws IOException {
        try {
            // The mapper turns a null value into JSON text, so a null property is still stored as
            // an entry.
            String json = mapper.writeValueAsString(value);
            editor.putString(key, encrypt(key, json));
        } catch (JsonWriteException e) {
            // The format has three placeholders and two arguments, so the message text is shifted.
            log.warn("Unable to parse json {} to {} - {}", e.getClass().getSimpleName(), e.getMessage());
            throw new IOException("Json Mapping failed - " + e.getMessage());
        }
    }

    /**
     * By default values are stored as plain JSON; subclasses override this pair and must keep
     * decrypt the inverse of encrypt.
     */
    public String decrypt(String key, String value) {
        return value;
    }

    public String encrypt(String key, String value) {
        return value;
    }
}
