/*
 * Holds one verification status read from the JSON key status.
 */
package com.nortaria.api.digitalid.data

import com.google.gson.annotations.SerializedName

data class DigitalIdVerificationStatusResponse(
    @SerializedName("status")
    val status: DigitalIdVerificationStatus
)
