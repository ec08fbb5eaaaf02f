/*
 * Wraps one required AfxContentFooter together with its own type string.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentFooterCustom(
    val type: String,
    val content: AfxContentFooter
)
