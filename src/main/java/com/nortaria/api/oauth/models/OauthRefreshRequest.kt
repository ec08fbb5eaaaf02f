/*
 * Body for renewing a token with a refresh token, defaulting to the refresh_token grant.
 */
package com.nortaria.api.oauth.models

data class OauthRefreshRequest(
  val client_id: String,
  val client_secret: String,
  val grant_type: GrantType = GrantType.REFRESH_TOKEN,
  val refresh_token: String
)
