/*
 * Grant kinds a token request can name, each sent as its lowercase snake_case string.
 */
package com.nortaria.android.data.token.model

import com.google.gson.annotations.SerializedName

enum class GrantType {
    @SerializedName("authorization_code")
    AUTHORIZATION_CODE,

    @SerializedName("implicit")
    IMPLICIT,

    @SerializedName("refresh_token")
    REFRESH_TOKEN
}
