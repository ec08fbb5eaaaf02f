/*
 * Static helpers over two different SharedPreferences files: setString, getString, setLong and
 * getLong use the file named by PREFERENCE_FILE, while addPreference, removePreference and the
 * get*Preference readers use a file named after the package. A value written through one group is
 * not seen by the other, so a key has to be read with the same group that wrote it. Every write
 * uses apply(), which updates the in-memory values at once and saves them to disk later without
 * blocking.
 */
package com.nortaria.mobile.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    public static final String KEY_AIRSHIP_ID = "com.nortaria.mobile.urbanairship.id";
    public static final String KEY_SNAPSHOT_ONBOARDING_VIEWED = "key_snapshot_onboarding_viewed";

    private static final String PREFERENCE_FILE = "com.nortaria.mobile.shared";

    /**
     * Opens the private preferences file named after the app's package, not PREFERENCE_FILE.
     */
    public static SharedPreferences getSharedPreferences(Context ctxt) {
        return ctxt.getSharedPreferences(ctxt.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Unlike addPreference, there is no null check here, so a null context throws.
     */
    public static void setString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key, String defaultVal) {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getString(key, defaultVal);
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long getLong(Context context, String key, long defaultVal) {
        return context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE).getLong(key, defaultVal);
    }

    /**
     * A null context or key is ignored without any error, and the same holds for every
     * addPreference overload.
     */
    public static void removePreference(Context context, String key) {
        if (context != null && key != null) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * The overload is chosen by the argument's static type, and reading back with another type
     * throws ClassCastException; addPreference(ctx, "k", 5) stores an int, so
     * getLongPreference(ctx, "k", 0) fails.
     */
    public static void addPreference(Context context, String key, long value) {
        if (context != null && key != null) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static void addPreference(Context context, String key, int value) {
        if (context != null && key != null) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static void addPreference(Context context, String key, boolean value) {
        if (context != null && key != null) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void addPreference(Context context, String key, String value) {
        if (context != null && key != null) {
            SharedPreferences.Editor editor = getSharedPreferences(context).edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Readers have no null guard and return defaultVal only when the key is absent.
     */
    public static String getStringPreference(Context ctxt, String key, String defaultVal) {
        return getSharedPreferences(ctxt).getString(key, defaultVal);
    }

    public static boolean getBooleanPreference(Context ctxt, String key, boolean defaultVal) {
        return getSharedPreferences(ctxt).getBoolean(key, defaultVal);
    }

    public static long getLongPreference(Context ctxt, String key, long defaultVal) {
        return getSharedPreferences(ctxt).getLong(key, defaultVal);
    }

    public static int getIntPreference(Context ctxt, String key, int defaultVal) {
        return getSharedPreferences(ctxt).getInt(key, defaultVal);
    }
}
