/*
 * Holds a site name and a user, both as nullable strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxWebsite(
    val sitename: String?,
    val user: String?,
)
