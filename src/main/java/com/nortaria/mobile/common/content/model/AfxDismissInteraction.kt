/*
 * Pairs a dismiss interaction's type and kind, both required strings.
 */
package com.nortaria.mobile.common.content.model

data class AfxDismissInteraction(
    val type: String,
    val kind: String
)
