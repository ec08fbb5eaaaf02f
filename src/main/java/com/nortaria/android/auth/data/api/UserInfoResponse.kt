/*
 * Carries nullable user fields parsed from the oauth/userinfo response.
 */
package com.nortaria.android.auth.data.api

class UserInfoResponse(
    val sub: String?,
    val name: String?,
    val email: String?,
    val user_advertisingidentifier: String?,
    val nickname: String?
)
