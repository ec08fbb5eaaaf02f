/*
 * Error reply from the token endpoint: an Error code plus its error_description text.
 */
package com.nortaria.android.data.token.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    val error: Error,
    @SerializedName("error_description")
    val description: String,
)
