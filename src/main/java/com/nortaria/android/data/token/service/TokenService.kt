/*
 * Retrofit call that posts an AccessTokenRequest as JSON to the token path and returns the raw
 * Response, leaving status and body checks to callers.
 */
package com.nortaria.android.data.token.service

import com.nortaria.android.data.token.model.AccessTokenRequest
import com.nortaria.android.data.token.model.AccessTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {
    @POST("afx/v1/token")
    suspend fun refreshToken(@Body request: AccessTokenRequest): Response<AccessTokenResponse>
}
