/*
 * Plain holder for a user's profile fields, each of which may be null.
 */
package com.nortaria.android.user.data.model

data class UserInfo(
	val userId: String?,
	val name: String?,
	val email: String?,
	val nickname: String?,
	val user_ad_id: String? = null
)
