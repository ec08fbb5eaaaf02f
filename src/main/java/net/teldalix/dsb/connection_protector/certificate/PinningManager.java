/*
 * Stores two pin lists as JSON array strings in the private preferences file "dsb_pinning": one
 * for the DSB server and one for the app's server. A single shared instance owns the file. Writes
 * are applied in the background, so they are visible to reads at once.
 */
package net.teldalix.dsb.connection_protector.certificate;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pins: those of the DSB server (from the licence configuration) and the last pins the
 * pinning server confirmed for the app's own server.
 */
public class PinningManager {

    private static final String DSB_PINS = "dsb_pins";
    private static final String SERVER_PINS = "server_pins";
    private static PinningManager instance;
    private final SharedPreferences preferences;

    private PinningManager(Context context) {
        this.preferences = context.getSharedPreferences("dsb_pinning", Context.MODE_PRIVATE);
    }

    public static synchronized PinningManager getInstance(Context context) {
        if (instance == null) {
            instance = new PinningManager(context.getApplicationContext());
        }
        return instance;
    }

    private void write(String key, List<String> pins) {
        // A null list stores null, which removes the key, so reading it back gives an empty list.
        preferences.edit().putString(key, pins == null ? null : new JSONArray(pins).toString()).apply();
    }

    private List<String> read(String key) {
        List<String> pins = new ArrayList<>();
        // A missing key gives an empty list. A stored ["a","b"] reads back as [a, b].
        String stored = preferences.getString(key, null);
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    pins.add(array.getString(i));
                }
            } catch (JSONException e) {
                // A malformed entry yields an empty list, not the pins read before the error.
                pins.clear();
            }
        }
        return pins;
    }

    public void setDsbPins(List<String> pins) {
        write(DSB_PINS, pins);
    }

    /**
     * Package-private, so only this package reads the DSB pins.
     */
    List<String> getDsbPins() {
        return read(DSB_PINS);
    }

    public void savePins(List<String> pins) {
        write(SERVER_PINS, pins);
    }

    public List<String> loadPins() {
        return read(SERVER_PINS);
    }

    public void clearPins() {
        // Removes both lists at once.
        preferences.edit().clear().apply();
    }
}
