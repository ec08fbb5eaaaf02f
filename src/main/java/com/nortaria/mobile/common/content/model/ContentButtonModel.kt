/*
 * Button with text, style and interaction; its destination may be null.
 */
package com.nortaria.mobile.common.content.model

data class ContentButtonModel(
    val destination: ContentDestinationModel?,
    val interaction: ContentInteractionModel,
    val style: String,
    val text: String,
    val type: String
)
