/*
 * Top ribbon text with a dismissible flag; dismiss interaction and icon may be absent.
 */
package com.nortaria.mobile.common.content.model

data class AfxTopRibbon(
    val type: String,
    val text: String,
    val dismissible: Boolean,
    val dismissInteraction: AfxDismissInteraction?,
    val icon: String?
)
