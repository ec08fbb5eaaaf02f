/*
 * ContentModel subclass bundling headline, description and image, with buttons and overline
 * nullable.
 */
package com.nortaria.mobile.common.content.model

data class ContentInterstitialModel (
  val buttons: List<ContentButtonModel>?,
  val description: ContentDescriptionModel,
  val headline: String,
  val image: ContentImageModel,
  val overline: String?,
  val type: String,
  var viewed: Boolean = false,
  var dismissed: Boolean = false
) : ContentModel()
