/*
 * Declares the calls to the token endpoint. All three post to the same path and differ only in the
 * request body and in whether they suspend or hand back a Call to run later.
 */
package com.nortaria.api.oauth

import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.api.oauth.models.OauthGenerationRequest
import com.nortaria.api.oauth.models.OauthRefreshRequest

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OauthService {

  @POST("afx/v1/token")
  suspend fun generateToken(@Body request: OauthGenerationRequest): Response<AccessToken>

  @POST("afx/v1/token")
  suspend fun refreshToken(@Body request: OauthRefreshRequest): Response<AccessToken>

  /**
   * Returns a Call instead of suspending, so it can be executed blocking from code that runs
   * outside a coroutine.
   */
  @POST("afx/v1/token")
  fun refreshTokenSync(@Body request: OauthRefreshRequest): Call<AccessToken>
}
