/*
 * Content card that combines an image, a headline, an overline and a popover interstitial, tagged
 * by a type string.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentCard (val type: String,
                            val image: AfxContentImage,
                            val headline: String,
                            val overline: String,
                            val popover: AfxContentInterstitial
)
