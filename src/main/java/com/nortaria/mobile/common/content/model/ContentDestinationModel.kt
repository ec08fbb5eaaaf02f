/*
 * Immutable destination value; subpath, widget and uri may be null, the rest are required.
 */
package com.nortaria.mobile.common.content.model

data class ContentDestinationModel(
  val type: String,
  val kind: String,
  val subpath: String?,
  val target: String,
  val widget: String?,
  val uri: String?,
)
