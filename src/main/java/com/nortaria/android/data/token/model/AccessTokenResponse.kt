/*
 * Token endpoint reply as Gson reads it from snake_case JSON; expiresIn, refreshToken and idToken
 * may be absent, and tokenType maps "Bearer" to TokenType.BEARER.
 */
package com.nortaria.android.data.token.model

import com.google.gson.annotations.SerializedName

data class AccessTokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: TokenType,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("id_token")
    val idToken: String? = null
)
