/*
 * Gson model of one device. The annotations fix the JSON keys, so properties can be renamed, and
 * creationDate is read from contactCreateDate.
 */
package com.nortaria.api.digitalid.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class DigitalIdDevice(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("enrollmentStatus")
    val enrollmentStatus: DigitalIdEnrollmentStatus,
    @SerializedName("contactCreateDate")
    val creationDate: ZonedDateTime,
    @SerializedName("enrollmentDate")
    val enrollmentDate: ZonedDateTime,
)
