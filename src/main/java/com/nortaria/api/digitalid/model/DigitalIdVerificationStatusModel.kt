/*
 * Verification request states, one for each API status, mapped by convertToModel.
 */
package com.nortaria.api.digitalid.model

enum class DigitalIdVerificationStatusModel {
    Sent,
    Approved,
    Denied,
    Expired
}
