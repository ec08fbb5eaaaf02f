/*
 * Token types Gson reads from token_type; only the exact string "Bearer" maps to BEARER.
 */
package com.nortaria.android.data.token.model

import com.google.gson.annotations.SerializedName

enum class TokenType {
    @SerializedName("Bearer")
    BEARER
}
