// Stand-in for Urban Airship's AirshipChannel (the push SDK is not served): a channel id made at takeoff and kept, listeners, tags.
package com.urbanairship.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AirshipChannel {
    private static final String KEY_ID = "channel_id";
    private static final String KEY_TAGS = "tags";

    private final SharedPreferences preferences;
    private final List<AirshipChannelListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String id;

    public AirshipChannel(Context context) {
        preferences = context.getSharedPreferences("com.urbanairship.channel", Context.MODE_PRIVATE);
    }

    /**
     * A channel kept from an earlier run is there at once and reported as updated; a new one is
     * made after takeoff and reported as created. Listeners added right after takeoff hear of it,
     * as the report runs on the main thread.
     */
    public void createOrRestore() {
        String kept = preferences.getString(KEY_ID, null);
        id = kept;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kept != null) {
                for (AirshipChannelListener listener : listeners) {
                    listener.onChannelUpdated(kept);
                }
                return;
            }
            // The id is a random UUID made on the device here, unlike Airship, where it comes from
            // registering with Airship's servers.
            String created = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_ID, created).apply();
            id = created;
            for (AirshipChannelListener listener : listeners) {
                listener.onChannelCreated(created);
            }
        });
    }

    /** Null until the channel is created. */
    public String getId() {
        return id;
    }

    public void addChannelListener(AirshipChannelListener listener) {
        listeners.add(listener);
    }

    public Set<String> getTags() {
        return Collections.unmodifiableSet(preferences.getStringSet(KEY_TAGS, Collections.emptySet()));
    }

    public TagEditor editTags() {
        return new TagEditor();
    }

    /** Collects tag changes; apply() stores them on the channel. */
    public class TagEditor {
        private final Set<String> added = new HashSet<>();

        public TagEditor addTag(String tag) {
            added.add(tag);
            return this;
        }

        public void apply() {
            Set<String> tags = new HashSet<>(getTags());
            tags.addAll(added);
            // Tags are only stored in the preferences here, while Airship also sends tag changes
            // to its servers.
            preferences.edit().putStringSet(KEY_TAGS, tags).apply();
        }
    }
}
