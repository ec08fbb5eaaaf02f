/*
 * Verification states; with no annotations, Gson matches the exact constant names, such as Sent.
 */
package com.nortaria.api.digitalid.data

enum class DigitalIdVerificationStatus {
    Sent,
    Approved,
    Denied,
    Expired,
}
