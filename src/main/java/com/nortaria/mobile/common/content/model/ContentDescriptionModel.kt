/*
 * Immutable value pairing description text with its format and type strings.
 */
package com.nortaria.mobile.common.content.model

data class ContentDescriptionModel(
  val format: String,
  val text: String,
  val type: String,
)
