/*
 * Immutable interaction value; delayBy and delayType are nullable and may be absent.
 */
package com.nortaria.mobile.common.content.model

data class ContentInteractionModel(
  val type: String,
  val kind: String,
  val delayBy: Int?,
  val delayType: String?,
)
