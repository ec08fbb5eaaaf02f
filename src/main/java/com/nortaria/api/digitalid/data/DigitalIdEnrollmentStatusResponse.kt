/*
 * Holds a single enrollment status read from the JSON key enrollmentStatus.
 */
package com.nortaria.api.digitalid.data

import com.google.gson.annotations.SerializedName

data class DigitalIdEnrollmentStatusResponse(
    @SerializedName("enrollmentStatus")
    val enrollmentStatus: DigitalIdEnrollmentStatus
)
