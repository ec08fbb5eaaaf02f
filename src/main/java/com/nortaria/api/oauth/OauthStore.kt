/*
 * Keeps one AccessToken as JSON in encrypted SharedPreferences and mirrors it in a memory field.
 * The memory copy stands in when the encrypted file could not be opened. Reads decode the stored
 * JSON first, and writes update both copies.
 */
package com.nortaria.api.oauth

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.nortaria.api.oauth.models.AccessToken
import com.google.gson.Gson

import javax.inject.Inject

import timber.log.Timber

/**
 * Persists a user token behind some encryption.
 */
class OauthStore
@Inject constructor(
  val context: Context
) {
  private val USER_TOKEN_PREFS_FILE_NAME = "user_token_encrypted"
  private val USER_TOKEN_PREFS_KEY = "access_token"

  // The key is fetched or created in the Android Keystore when the store is built. This call sits
  // outside the try below, so a failure here propagates from the constructor.
  private val mainKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
  private val gson = Gson()
  // Null when creation throws. Every read and write then skips persistence, and the token lasts
  // only as long as this instance.
  var sharedPref: SharedPreferences? = try {
    EncryptedSharedPreferences.create(
      USER_TOKEN_PREFS_FILE_NAME,
      mainKey,
      context,
      EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
      EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )
  } catch (t: Exception) {
    Timber.e(t, "Error creating encrypted token SharedPreferences!")
    null
  }

  private var accessTokenMemoryCache: AccessToken? = null
  var accessToken: AccessToken?
    get() {
      val localToken: String? = sharedPref?.getString(USER_TOKEN_PREFS_KEY, null)
      // A stored token wins over the memory copy. Gson turns a missing value, or the stored text
      // null, into null, which falls through to the cache.
      return gson.fromJson(localToken, AccessToken::class.java) ?: accessTokenMemoryCache
    }
    set(value) {
      // apply() writes to disk in the background, while later reads on this SharedPreferences see
      // the new value at once.
      sharedPref?.edit()?.let {
        it.putString(USER_TOKEN_PREFS_KEY, gson.toJson(value))
        it.apply()
      }
      accessTokenMemoryCache = value
    }

  // Setting null stores JSON null rather than removing the key, and the getter reads that back as
  // no token.
  fun delete() {
    accessToken = null
    accessTokenMemoryCache = null
  }
}
