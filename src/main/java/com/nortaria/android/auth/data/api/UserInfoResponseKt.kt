@file:JvmName("UserInfoResponseKt")

package com.nortaria.android.auth.data.api

import com.nortaria.android.user.data.model.UserInfo

/**
 * The sub claim becomes the user id; null fields pass through unchanged.
 */
internal fun UserInfoResponse.toUserInfo() =
    UserInfo(
        userId = sub,
        name = name,
        email = email,
        nickname = nickname,
        user_ad_id = user_advertisingidentifier
    )
