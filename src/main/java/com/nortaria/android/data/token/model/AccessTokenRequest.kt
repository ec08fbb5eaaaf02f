/*
 * Body of a token request, written by Gson as JSON with snake_case keys; grantType is sent as its
 * GrantType constant's serialized name.
 */
package com.nortaria.android.data.token.model

import com.google.gson.annotations.SerializedName

data class AccessTokenRequest(
    @SerializedName("client_id")
    val clientId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    @SerializedName("grant_type")
    val grantType: GrantType,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("scope")
    val scope: String? = null
)
