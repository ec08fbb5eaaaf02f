/*
 * Wraps the app-private SharedPreferences file "dsb_preferences" with long reads, long writes and
 * a clear. One editor is created at construction and reused for every write.
 */
package net.teldalix.dsb.device.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferenceStore {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Gson gson;

    public PreferenceStore(Context applicationContext){

        preferences = applicationContext.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();

        gson = new Gson();
    }

    /**
     * commit writes synchronously, so the value is persisted before the method returns.
     */
    public void putLong(String key, long value){
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns defValue when the key has no stored value.
     */
    public long getLong(String key, long defValue){

        return preferences.getLong(key, defValue);
    }

    /**
     * Removes every key in "dsb_preferences" and commits at once.
     */
    public void clear(){

        editor.clear();
        editor.commit();
    }

}
