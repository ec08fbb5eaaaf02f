/*
 * Immutable image value carrying separate desktop and mobile URI strings plus a type.
 */
package com.nortaria.mobile.common.content.model

data class ContentImageModel(
  val desktopImageUri: String,
  val mobileImageUri: String,
  val type: String,
)
