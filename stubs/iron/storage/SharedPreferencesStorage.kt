// Stand-in for the unavailable "iron" library's storage: one SharedPreferences file.
package iron.storage

import android.content.Context
import iron.Storage

class SharedPreferencesStorage(context: Context, name: String) : Storage {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun put(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }

    override fun get(key: String): String? = prefs.getString(key, null)

    override fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    override fun contains(key: String): Boolean = prefs.contains(key)
}
