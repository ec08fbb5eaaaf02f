/*
 * Implements the repository over OauthService: each method builds a request body from the client
 * credentials, calls the service, and passes the Retrofit response to getDataResult, which logs an
 * analytics event and yields a Success or Error result. Exceptions from the network call or from
 * getDataResult are caught and returned as DataResult.Error, so callers receive a result rather
 * than an exception.
 */
package com.nortaria.api.oauth

import android.content.Context
import android.util.Pair
import com.nortaria.analytics.Analytics
import com.nortaria.api.DataResult
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.api.oauth.models.AfxErrorResponse
import com.nortaria.api.oauth.models.OauthGenerationRequest
import com.nortaria.api.oauth.models.OauthRefreshRequest
import com.google.gson.GsonBuilder
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

class OauthRepositoryDefault @Inject constructor(
  private val oauthService: OauthService,
  private val context: Context
) : OauthRepository {
  override fun refreshTokenSync(
    clientId: String,
    clientSecret: String,
    refreshToken: String
  ): DataResult<AccessToken> {
    val oauthRefreshRequest = OauthRefreshRequest(
        client_id = clientId,
        client_secret = clientSecret,
        refresh_token = refreshToken
    )
    return try {
      // execute() blocks the calling thread until the HTTP response arrives.
      val response = oauthService.refreshTokenSync(oauthRefreshRequest).execute()
      getDataResult(response, "token_refresh")
    } catch (e: Exception) {
      Timber.e(e, "Error refreshing token from api!")
      DataResult.Error(e)
    }
  }

  override suspend fun refreshToken(
    clientId: String,
    clientSecret: String,
    refreshToken: String
  ): DataResult<AccessToken> {
    val oauthRefreshRequest = OauthRefreshRequest(
        client_id = clientId,
        client_secret = clientSecret,
        refresh_token = refreshToken
    )

    return try {
      // The suspend service call returns the Response directly, with no execute().
      val response = oauthService.refreshToken(oauthRefreshRequest)
      getDataResult(response, "token_refresh")
    } catch (e: Exception) {
      Timber.e(e, "Error refreshing token from api!")
      DataResult.Error(e)
    }
  }

  override suspend fun generateToken(
    clientId: String,
    clientSecret: String,
    code: String
  ): DataResult<AccessToken> {
    val oauthRequest = OauthGenerationRequest(
        client_id = clientId,
        client_secret = clientSecret,
        code = code
    )
    return try {
      val response = oauthService.generateToken(oauthRequest)
      getDataResult(response, "token_generation")
    } catch (e: Exception) {
      Timber.e(e, "Error generating token from api!")
      DataResult.Error(e)
    }
  }

  /**
   * Maps a Retrofit response to a DataResult and records analyticsEvent with the HTTP status, for
   * example status_code "200" on success.
   */
  private fun getDataResult(
    response: Response<AccessToken>,
    analyticsEvent: String
  ): DataResult<AccessToken> {
    val accessToken = response.body()

    // Both checks are needed: a 2xx response with no body still takes the error branch.
    return if (response.isSuccessful && accessToken != null) {
      Analytics.logEvent(
          context,
          analyticsEvent,
          "custom_event",
          Pair("status_code", response.code().toString())
      )
      DataResult.Success(accessToken)
    } else {
      // The error body is parsed as AfxErrorResponse so its error and error_description fields can
      // be logged and sent to analytics.
      val gson = GsonBuilder().create()
      val errorResponse = gson.fromJson(
          response.errorBody()?.string(),
          AfxErrorResponse::class.java
      )
      Timber.e(
          "Failed response $analyticsEvent from api: %s with error: %s",
          response.code(),
          errorResponse.error
      )
      Analytics.logEvent(
          context,
          analyticsEvent,
          "custom_event",
          Pair("status_code", response.code().toString()),
          Pair("error", errorResponse.error),
          Pair("error_description", errorResponse.error_description)
      )
      // The returned exception carries only errorResponse.error as its message, not the
      // description.
      DataResult.Error(Exception(errorResponse.error))
    }
  }
}
