@file:JvmName("UserInfoResponseKt")

package com.nortaria.android.auth.data.api

import com.nortaria.android.user.data.model.UserInfo

/**
 * The sub claim becomes the username; null fields pass through unchanged.
 */
internal fun UserInfoResponse.toUserInfo() =
    UserInfo(
        username = sub,
        fullName = name,
        email = email,
        nickname = nickname,
        advertisingIdentifier = user_advertisingidentifier
    )
