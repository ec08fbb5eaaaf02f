/*
 * Immutable footer value holding text with its type and format strings.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentFooter(
    val type: String,
    val format: String,
    val text: String
)
