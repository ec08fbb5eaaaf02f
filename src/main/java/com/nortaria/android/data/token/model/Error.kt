/*
 * Error codes that Gson maps from the lowercase strings in a token error reply.
 */
package com.nortaria.android.data.token.model

import com.google.gson.annotations.SerializedName

enum class Error {
    @SerializedName("invalid_grant")
    INVALID_GRANT,
    @SerializedName("unauthorized_client")
    UNAUTHORIZED_CLIENT,
}
