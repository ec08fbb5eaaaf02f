/*
 * Enumerates status codes for remote deposit requests. By name they cover request validation,
 * service availability and failures, warnings, login, permission and session problems, value and
 * date range errors, object size and lookup errors, and compression. No values or mappings are
 * attached, so a lookup by name such as valueOf must match these spellings exactly, including the
 * capitalized MAC, IP and MIME parts. A name outside the list makes valueOf throw.
 */
package com.nortaria.mobile.widgets.remotedeposit

enum class RdcStatusCode {
    OtherValidationError,
    NoDataInRequest,
    IncompleteRequest,
    UpdateToFieldNotAllowed,
    InvalidMACAddressError,
    InvalidIPAddressError,
    InvalidLanguageError,
    InvalidDataSourceIdError,
    InvalidFiIdError,
    InvalidEnvironmentError,
    PreviousRequestRequired,
    MalformedRequestError,
    UnsupportedMethodError,
    UnsupportedServiceError,
    RequestedServiceNotFound,
    EncryptionError,
    MIMETypeNotSupportedError,
    TooManyRequestsError,
    ServiceTemporarilyUnavailableError,
    ServiceUnavailableError,
    ServiceFailureError,
    GeneralError,
    NoMatchingRecordsWarning,
    RecordNotFoundWarning,
    GeneralWarning,
    RecordHasBeenArchivedError,
    ConflictAlreadyExists,
    LoginInvalidError,
    UserPermissionError,
    AppPermissionError,
    UserSessionTokenExpiredError,
    AppSessionTokenExpiredError,
    UserCredentialsLockedOut,
    AppCredentialsLockedOut,
    ValueOutOfRangeError,
    UnsupportedValueError,
    DatesOutOfOrderError,
    DateRangeTooWideError,
    InvalidFieldFormat,
    ObjectTooLargeError,
    ObjectTooSmallError,
    ObjectNotFoundError,
    ObjectRejectedError,
    CompressionError,
    DecompressionError,
    Unknown,
    ;
}
