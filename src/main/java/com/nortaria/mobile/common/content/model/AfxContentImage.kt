/*
 * Immutable value holding separate desktop and mobile image URI strings plus a type.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentImage(
    val desktopImageUri: String,
    val mobileImageUri: String,
    val type: String
)
