/*
 * Persists the four string fields of a UserInfo under fixed SharedPreferences keys and rebuilds
 * one from them, substituting the constructor defaults for keys never written.
 */
package com.nortaria.android.user.data

import android.content.SharedPreferences
import com.nortaria.android.user.data.model.UserInfo
import javax.inject.Singleton

@Singleton
class UserInfoStore(
  private val preferences: SharedPreferences,
  private val defaultUserId: String?,
  private val defaultName: String?,
  private val defaultEmail: String?,
  private val defaultNickname: String?,
) {
  companion object {
    private const val KEY_USER_ID = "user_id"
    private const val KEY_NAME = "name"
    private const val KEY_EMAIL = "email"
    private const val KEY_NICKNAME = "nickname"
  }

  /**
   * Each field falls back to its matching default only when its key is missing from preferences.
   */
  fun load(): UserInfo = UserInfo(
    userId = preferences.getString(KEY_USER_ID, defaultUserId),
    name = preferences.getString(KEY_NAME, defaultName),
    email = preferences.getString(KEY_EMAIL, defaultEmail),
    nickname = preferences.getString(KEY_NICKNAME, defaultNickname),
  )

  /**
   * apply updates the in-memory preferences at once and writes to disk in the background, so a
   * load right after save sees the new values.
   */
  fun save(userInfo: UserInfo) {
    preferences.edit()
      .putString(KEY_USER_ID, userInfo.userId)
      .putString(KEY_NAME, userInfo.name)
      .putString(KEY_EMAIL, userInfo.email)
      .putString(KEY_NICKNAME, userInfo.nickname)
      .apply()
  }
}
