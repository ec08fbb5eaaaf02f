/*
 * Lists outcome categories for a remote check deposit, plus Unknown.
 */
package com.nortaria.mobile.widgets.remotedeposit

enum class RdcDepositStatus {
    ExceedsDepositLimit,
    DeclinedEligibility,
    DeclinedImageValidationIssue,
    DuplicateItem,
    InvalidReferenceId,
    Unknown,
    ;
}
