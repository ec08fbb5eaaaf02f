/*
 * Serves the user's profile from an in-memory cache, fetching it from the web cookie service on a
 * miss and persisting each successful result to a SharedPreferences-backed store. getUserInfo and
 * clearUserInfo hold the same mutex, so a fetch and a clear never interleave, and callers waiting
 * behind a fetch then find the cache filled. The fetch flow picks its scopes from the analytics
 * config, retries thrown failures and emits a single DataResult.
 */
package com.nortaria.android.user.data

import android.content.Context
import com.nortaria.android.auth.data.api.UserInfoResponse
import com.nortaria.android.auth.data.api.WebCookieService
import com.nortaria.android.auth.data.api.toUserInfo
import com.nortaria.android.integration.analytics.adobe.AdobeMobileAnalytics
import com.nortaria.android.user.data.model.UserInfo
import com.nortaria.api.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository to maintain the user's info.
 */
@Singleton
class UserInfoRepository @Inject constructor(
  private val webCookieService: WebCookieService,
  private val context: Context,
) {
  // List of authentication scopes required for updating user cookies
  private val updateCookieScopes = listOf(
    "openid",
    "mobileweb",
  )
  private val postAuthScopes = listOf(
    "openid",
    "profile",
    "phone",
    "email",
    "address",
  )
  /**
   * Requested only when the analytics config is present, and dropped again if that request throws.
   */
  private val userScope = listOf(
    "user",
  )

  // An in memory cache of the most recently fetched user info
  var userInfoCache: UserInfo? = null

  // A store used to persist user info on the device
  val store = UserInfoStore(
    preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE),
    defaultUserId = "",
    defaultName = "",
    defaultEmail = "",
    defaultNickname = "",
  )

  private val userInfoMutex = Mutex()

  /**
   * A cached value returns at once; errors are never cached, so the next call fetches again.
   */
  suspend fun getUserInfo(): DataResult<UserInfo> = userInfoMutex.withLock {
    userInfoCache?.let {
      return@withLock DataResult.Success(it)
    }

    return@withLock fetchUserInfoFlow.single().also {
      if (it is DataResult.Success) {
        userInfoCache = it.data
        store.save(it.data)
      }
    }
  }

  /**
   * Scopes are sent as one space-separated string, e.g. ["openid", "profile"] becomes "openid
   * profile".
   */
  private suspend fun callUserInfo(scopes: List<String>): Response<UserInfoResponse> =
    webCookieService.getUserInfoAsync(scopes.joinToString(" "))

  private val fetchUserInfoFlow: Flow<DataResult<UserInfo>> = flow {
    val response = if (AdobeMobileAnalytics.hasADBMobileConfig(context)) {
      try {
        callUserInfo(postAuthScopes + userScope)
      } catch (e: Exception) {
        // Fall back to the request without the user scope
        callUserInfo(postAuthScopes)
      }
    } else {
      callUserInfo(postAuthScopes)
    }
    // A non-2xx response becomes an Error without throwing, so retry does not repeat it.
    if (response.isSuccessful) {
      val body = response.body()
      // A null body throws here, which retry treats like a network failure.
      emit(DataResult.Success(body!!.toUserInfo()))
    } else {
      emit(
        DataResult.Error(
          HttpException(response),
        ),
      )
    }
  }.retry(2).catch {
    // retry(2) allows three attempts in total; only when the last one throws does this Error reach
    // the caller.
    emit(DataResult.Error(Exception("Error fetching userInfo: ${it.localizedMessage}")))
  }

  suspend fun clearUserInfo() = userInfoMutex.withLock {
    userInfoCache = null
    // The store is overwritten with empty strings rather than having its keys removed.
    store.save(UserInfo(userId = "", name = "", email = "", nickname = "", null))
  }
}
