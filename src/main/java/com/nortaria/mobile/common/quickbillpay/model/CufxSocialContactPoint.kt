/*
 * Holds a social service name and a user, both as nullable strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxSocialContactPoint(
    val socialService: String?,
    val user: String?,
)
