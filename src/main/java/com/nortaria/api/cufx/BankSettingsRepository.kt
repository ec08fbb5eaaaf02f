/*
 * Reads the cached settings JSON and extracts the bank's phone and email. An empty cache, or text
 * that is not a JSON object, gives BankSettingsResult.Error instead of contact details.
 */
package com.nortaria.api.cufx

import com.nortaria.android.data.cache.CacheItem
import com.nortaria.android.data.cache.DataCache
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class BankSettingsRepository {

    fun getBankSettings(): BankSettingsResult {
        val cacheJson = DataCache.getValue(CacheItem.SettingsCacheItem().id)
        return if (cacheJson.isNotEmpty()) {
            try {
                val jsonObject = JSONObject(cacheJson)
                // A missing key becomes an empty string rather than an error.
                val bankPhone = jsonObject.optString("bankPhone", "")
                val bankEmail = jsonObject.optString("bankEmail", "")
                BankSettingsResult.BankSettings(bankPhone, bankEmail)
            } catch (e: JSONException) {
                Timber.e(e, "Error parsing cached Bank Settings response!")
                BankSettingsResult.Error
            }
        } else {
            BankSettingsResult.Error
        }
    }
}
