/*
 * Enrollment states mapped from the API enum by convertToModel.
 */
package com.nortaria.api.digitalid.model

enum class DigitalIdEnrollmentStatusModel {
    UnEnrolled,
    Enrolled,
    Inactive,
    Unknown,
}
