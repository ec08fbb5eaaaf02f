/*
 * Interaction value where only delayBy and delayType may be null.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentInteraction(
    val delayBy: Int?,
    val delayType: String?,
    val kind: String,
    val type: String
)
