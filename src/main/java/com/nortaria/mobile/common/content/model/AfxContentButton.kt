/*
 * Content button whose destination is nullable, alongside interaction, style, text and type.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentButton (
    val destination: AfxContentDestination?,
    val interaction: AfxContentInteraction,
    val style: String,
    val text: String,
    val type: String
)
