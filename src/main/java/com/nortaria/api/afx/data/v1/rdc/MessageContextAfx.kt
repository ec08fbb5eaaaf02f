/*
 * Holds request context: app and request IDs, output flags, a data filter and an optional status
 * list.
 */
package com.nortaria.api.afx.data.v1.rdc

data class MessageContextAfx @JvmOverloads constructor(
    val appId: String,
    val includeBlankFields: Boolean,
    val includeZeroNumerics: Boolean,
    val requestId: String,
    val returnDataFilter: String,
    val statusList: StatusListAfx? = null
)
