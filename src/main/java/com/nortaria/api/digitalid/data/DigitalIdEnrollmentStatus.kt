/*
 * Enrollment states matched by their annotated names; UNKNOWN has no annotation, so only the
 * literal string UNKNOWN matches it.
 */
package com.nortaria.api.digitalid.data

import com.google.gson.annotations.SerializedName

enum class DigitalIdEnrollmentStatus {
    @SerializedName("UnEnrolled")
    UNENROLLED,
    @SerializedName("Enrolled")
    ENROLLED,

    @SerializedName("Inactive")
    INACTIVE,

    UNKNOWN,
}
