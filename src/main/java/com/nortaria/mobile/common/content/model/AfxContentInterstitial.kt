/*
 * Interstitial value composing a button list, a description, an image, and headline and overline
 * strings.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentInterstitial(
    val buttons: List<AfxContentButton>,
    val description: AfxContentDescription,
    val headline: String,
    val image: AfxContentImage,
    val overline: String,
    val type: String
)
