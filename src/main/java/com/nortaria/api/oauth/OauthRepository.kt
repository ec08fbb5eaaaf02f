/*
 * Declares the token endpoints the use cases call; each returns a DataResult wrapping an
 * AccessToken.
 */
package com.nortaria.api.oauth

import com.nortaria.api.DataResult
import com.nortaria.api.oauth.models.AccessToken

interface OauthRepository {
    suspend fun refreshToken(
        clientId: String,
        clientSecret: String,
        refreshToken: String
    ): DataResult<AccessToken>

    /**
     * Blocking twin of refreshToken for callers that cannot suspend.
     */
    fun refreshTokenSync(
        clientId: String,
        clientSecret: String,
        refreshToken: String
    ): DataResult<AccessToken>

    suspend fun generateToken(
        clientId: String,
        clientSecret: String,
        code: String
    ): DataResult<AccessToken>
}
