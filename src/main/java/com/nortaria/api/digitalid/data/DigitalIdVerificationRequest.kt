/*
 * Gson model of one verification request. Several properties differ from their JSON keys:
 * requestId reads id, dateCreated reads createDate, verificationStatus reads status, and
 * requestorFirstName reads requestor.
 */
package com.nortaria.api.digitalid.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class DigitalIdVerificationRequest(
    @SerializedName("id")
    val requestId: String,
    @SerializedName("requestorUserIdentifier")
    val requestorUserId: String,
    @SerializedName("createDate")
    val dateCreated: ZonedDateTime,
    @SerializedName("status")
    val verificationStatus: DigitalIdVerificationStatus,
    @SerializedName("requestor")
    val requestorFirstName: String,
    @SerializedName("deviceId")
    val deviceId: String,
)
