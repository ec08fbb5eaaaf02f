/*
 * A verification request in app terms, built by convertToModel from the API request with the
 * requestor fields renamed.
 */
package com.nortaria.api.digitalid.model

import org.threeten.bp.ZonedDateTime

data class DigitalIdVerificationRequestModel(
    val requestId: String,
    val requesterUserId: String,
    val dateCreated: ZonedDateTime,
    val verificationStatus: DigitalIdVerificationStatusModel,
    val requesterFirstName: String
)
