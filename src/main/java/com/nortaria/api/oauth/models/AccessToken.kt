/*
 * Token response body that Gson maps from snake_case names. consumerId has no explicit name, so it
 * keeps its own key, and it is the only mutable field.
 */
package com.nortaria.api.oauth.models

import com.google.gson.annotations.SerializedName

data class AccessToken(
  @SerializedName("access_token") val accessToken: String? = null,
  @SerializedName("token_type") val tokenType: String? = null,
  @SerializedName("expires_in") val expiresIn: Int = 0,
  @SerializedName("refresh_token") val refreshToken: String? = null,
  @SerializedName("id_token") val idToken: String? = null,
  var consumerId: String? = null,
)
