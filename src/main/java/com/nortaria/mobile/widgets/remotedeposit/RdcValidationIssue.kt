/*
 * Enumerates reasons a deposited check can fail validation: image quality and size, unreadable
 * fields such as date, payee, signature or MICR, amount mismatch, risk, limits, and user or
 * account problems, plus Unknown.
 */
package com.nortaria.mobile.widgets.remotedeposit

enum class RdcValidationIssue {
    CARMismatchFailed,
    FoldedCorners,
    ExcessSkew,
    TooDark,
    TooLight,
    BelowMinSize,
    AboveMaxSize,
    UndersizedImage,
    OversizedImage,
    SpotNoise,
    DateUsability,
    PayeeUsability,
    SignatureUsability,
    PayorUsability,
    MICRUsability,
    ImageFormat,
    EndorsementUsability,
    Missing,
    AmountMismatch,
    ImageQuality,
    AlreadyProcessed,
    TooRisky,
    LimitExceeded,
    InvalidUser,
    UserRegistrationPending,
    InvalidAccount,
    EndorsementNotRestrictive,
    Unknown,
    ;
}
