/*
 * Pairs a social service name with a user on it, both plain strings.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class SocialContactPointModel(val socialService: String, val user: String)
