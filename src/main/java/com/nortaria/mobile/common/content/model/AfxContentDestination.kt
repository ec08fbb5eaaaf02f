/*
 * Immutable holder of six required strings describing a destination, including a uri and target.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentDestination(
    val type: String,
    val kind: String,
    val widget: String,
    val subpath: String,
    val target: String,
    val uri: String
)
