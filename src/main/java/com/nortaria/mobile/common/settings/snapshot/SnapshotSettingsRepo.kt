/*
 * Stores snapshot settings in the default SharedPreferences under three keys: the enabled account
 * IDs as a JSON array written with Gson, the enabled state as the enum name, and the account count
 * as an int. getSnapshotSettings fills in defaults for missing keys. setSnapshotSettings writes
 * all three keys in one edit, and reset writes an empty list, Disabled and 0.
 */
package com.nortaria.mobile.common.settings.snapshot

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import javax.inject.Inject

class SnapshotSettingsRepo @Inject constructor() {

    fun getSnapshotSettings(context: Context): SnapshotSettings {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gson = Gson()
        // When the key is absent, "[]" parses to an empty list.
        val enabledAccountIds: List<String> = gson.fromJson(
            sharedPrefs.getString(Keys.EnabledAccountIds.key, "[]"),
            Array<String>::class.java
        ).toList()
        // valueOf throws IllegalArgumentException if the stored text does not match an enum
        // constant name.
        val snapshotEnabledState = SnapshotEnabledState.valueOf(
            sharedPrefs.getString(Keys.SnapshotEnabledState.key, SnapshotEnabledState.Disabled.name)
                ?: SnapshotEnabledState.Disabled.name
        )
        // The default is 3 when nothing has been saved, but reset stores 0, so after a reset this
        // returns 0, not 3.
        val numberOfAccounts = sharedPrefs.getInt(Keys.NumberOfAccounts.key, 3)
        return SnapshotSettings(
            enabledAccountIds = enabledAccountIds,
            snapshotEnabledState = snapshotEnabledState,
            numberOfAccounts = numberOfAccounts
        )
    }

    fun setSnapshotSettings(context: Context, snapshotSettings: SnapshotSettings) {
        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        val gson = Gson()
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so no error is reported here.
        sharedPrefs.edit().apply {
            putString(Keys.EnabledAccountIds.key, gson.toJson(snapshotSettings.enabledAccountIds))
            putString(Keys.SnapshotEnabledState.key, snapshotSettings.snapshotEnabledState.name)
            putInt(Keys.NumberOfAccounts.key, snapshotSettings.numberOfAccounts)
        }.apply()
    }

    fun reset(context: Context) {
        setSnapshotSettings(context, SnapshotSettings(emptyList(), SnapshotEnabledState.Disabled, 0))
    }

    /**
     * These strings are the stored keys, so changing one makes values saved under the old key
     * unreachable.
     */
    private enum class Keys(val key: String) {
        EnabledAccountIds("SNAPSHOT_SETTINGS_ENABLED_ACCOUNT_IDS"),
        SnapshotEnabledState("SNAPSHOT_SETTINGS_GLOBAL_ENABLED_STATE"),
        NumberOfAccounts("SNAPSHOT_SETTINGS_NUMBER_OF_ACCOUNTS")
    }
}
