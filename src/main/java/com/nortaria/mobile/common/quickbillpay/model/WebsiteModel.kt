/*
 * Pairs a site name with a user on that site, both plain strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class WebsiteModel(val sitename: String, val user: String)
