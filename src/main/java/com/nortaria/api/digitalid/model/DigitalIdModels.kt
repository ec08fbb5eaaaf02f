/*
 * Maps the API's digital ID types to the app's model types. The request mapping renames the
 * requestor fields to requester and passes its status to the status overload. The three extension
 * functions only forward to the matching top-level overload.
 */
package com.nortaria.api.digitalid.model

import com.nortaria.api.digitalid.data.DigitalIdEnrollmentStatus
import com.nortaria.api.digitalid.data.DigitalIdVerificationRequest
import com.nortaria.api.digitalid.data.DigitalIdVerificationStatus

fun convertToModel(apiModel: DigitalIdVerificationRequest): DigitalIdVerificationRequestModel {
    return DigitalIdVerificationRequestModel(
        requestId = apiModel.requestId,
        requesterUserId = apiModel.requestorUserId,
        dateCreated = apiModel.dateCreated,
        verificationStatus = convertToModel(apiModel.verificationStatus),
        requesterFirstName = apiModel.requestorFirstName
    )
}

fun convertToModel(apiModel: DigitalIdVerificationStatus): DigitalIdVerificationStatusModel =
    when (apiModel) {
        DigitalIdVerificationStatus.Sent -> DigitalIdVerificationStatusModel.Sent
        DigitalIdVerificationStatus.Approved -> DigitalIdVerificationStatusModel.Approved
        DigitalIdVerificationStatus.Denied -> DigitalIdVerificationStatusModel.Denied
        DigitalIdVerificationStatus.Expired -> DigitalIdVerificationStatusModel.Expired
    }

fun convertToModel(apiModel: DigitalIdEnrollmentStatus): DigitalIdEnrollmentStatusModel {
    // This when is exhaustive like the verification mapping. The API names are upper case, and
    // UNENROLLED becomes UnEnrolled.
    return when (apiModel) {
        DigitalIdEnrollmentStatus.ENROLLED -> DigitalIdEnrollmentStatusModel.Enrolled
        DigitalIdEnrollmentStatus.UNENROLLED -> DigitalIdEnrollmentStatusModel.UnEnrolled
        DigitalIdEnrollmentStatus.INACTIVE -> DigitalIdEnrollmentStatusModel.Inactive
        DigitalIdEnrollmentStatus.UNKNOWN -> DigitalIdEnrollmentStatusModel.Unknown
    }
}

/**
 * Without these JvmName values, each extension would compile to the same JVM signature as its
 * top-level overload and the two would clash.
 */
@JvmName("verificationRequestToModel")
fun DigitalIdVerificationRequest.convertToModel() = convertToModel(this)

@JvmName("verificationStatusToModel")
fun DigitalIdVerificationStatus.convertToModel() = convertToModel(this)

@JvmName("enrollmentStatusToModel")
fun DigitalIdEnrollmentStatus.convertToModel() = convertToModel(this)
