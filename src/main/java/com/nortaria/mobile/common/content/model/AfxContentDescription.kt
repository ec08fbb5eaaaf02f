/*
 * Immutable value holder for a text body plus its format and type strings.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentDescription(
    val format: String,
    val text: String,
    val type: String
)
