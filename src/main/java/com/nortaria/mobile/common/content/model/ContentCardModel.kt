/*
 * A ContentModel card with image, headline, overline and a required interstitial popover.
 */
package com.nortaria.mobile.common.content.model

data class ContentCardModel(
    val type: String,
    val image: ContentImageModel,
    val headline: String,
    val overline: String,
    val popover: ContentInterstitialModel
) : ContentModel()
