/*
 * Names step-up messages and lets callers tell a code prompt from a failure.
 */
package com.nortaria.mobile.common.quickbillpay.model

/**
 * Each constant is a single shared instance, so writing value changes it for every holder; it
 * starts null.
 */
enum class StepUpMessageModel(var value: String? = null) {
    EMAIL_CODE,
    SMS_CODE,
    STEP_UP_INVALID_TOKEN,
    STEP_UP_NO_SUPPORTED_TYPES_FOUND,
    STEP_UP_NOT_REQUESTED,
    STEP_UP_NO_USER_ENABLED_TYPES,
    STEP_UP_NO_VALID_CONTACTS_FOUND,
    STEP_UP_SECURITY_QUESTIONS_NOT_SUPPORTED,
    STEP_UP_UNABLE_TO_FIND_REQUEST,
    STEP_UP_TOO_MANY_FAILED_ATTEMPTS,
    TOKEN,
    VOICE_CODE,
    UNKNOWN,
    ;
    /**
     * False only for TOKEN and the three code kinds; every other constant, UNKNOWN included, is an
     * error.
     */
    fun isError() : Boolean {
        return when (this) {
            TOKEN, EMAIL_CODE, SMS_CODE, VOICE_CODE -> false
            else -> true
        }
    }
}
