/*
 * Wraps a ContentFooterModel as a ContentModel subclass, so footers join that sealed hierarchy.
 */
package com.nortaria.mobile.common.content.model

data class ContentFooterCustomModel(
  val type: String,
  val content: ContentFooterModel,
) : ContentModel()
