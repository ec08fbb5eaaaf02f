/*
 * Immutable footer value whose type, format and text strings are all non-null.
 */
package com.nortaria.mobile.common.content.model

data class ContentFooterModel(
  val type: String,
  val format: String,
  val text: String,
)
