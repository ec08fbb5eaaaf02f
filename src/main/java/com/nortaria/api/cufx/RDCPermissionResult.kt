/*
 * Outcomes of the remote deposit eligibility check, with three error kinds.
 */
package com.nortaria.api.cufx

enum class RDCPermissionResult {
    USER_RDC_ELIGIBLE,
    USER_RDC_NOT_ELIGIBLE,
    NO_PERMISSION_ERROR,
    CORE_UNAVAILABLE_ERROR,
    UNKNOWN_ERROR,
}
