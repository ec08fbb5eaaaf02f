/*
 * Content areas a payload can target; Gson maps each lowercase hyphenated JSON name, such as
 * menu-card, to its constant.
 */
package com.nortaria.mobile.common.content.model

import com.google.gson.annotations.SerializedName

enum class AfxContentArea {
    @SerializedName("interstitial") INTERSTITIAL,
    @SerializedName("menu-card") MENU_CARD,
    @SerializedName("body-card") BODY_CARD,
    @SerializedName("header-card") HEADER_CARD,
    @SerializedName("footer-custom") FOOTER_CUSTOM,
    @SerializedName("top-ribbon") TOP_RIBBON
}
