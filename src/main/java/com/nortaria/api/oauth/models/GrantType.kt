/*
 * Grant types that Gson writes as their lowercase OAuth names inside request bodies.
 */
package com.nortaria.api.oauth.models

import com.google.gson.annotations.SerializedName

enum class GrantType {
  @SerializedName("authorization_code") AUTHORIZATION_CODE,
  @SerializedName("implicit") IMPLICIT,
  @SerializedName("refresh_token") REFRESH_TOKEN
}
