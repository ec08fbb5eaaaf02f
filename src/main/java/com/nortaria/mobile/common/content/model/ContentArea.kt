/*
 * Lists the content areas and maps each to its AfxContentArea counterpart; NULL has no
 * counterpart.
 */
package com.nortaria.mobile.common.content.model

enum class ContentArea {
    INTERSTITIAL,
    HEADER_CARD,
    BODY_CARD,
    MENU_CARD,
    FOOTER_CUSTOM,
    TOP_RIBBON,
    NULL,
    ;

    fun toApiModel(): AfxContentArea = when (this) {
        INTERSTITIAL -> AfxContentArea.INTERSTITIAL
        HEADER_CARD -> AfxContentArea.HEADER_CARD
        BODY_CARD -> AfxContentArea.BODY_CARD
        MENU_CARD -> AfxContentArea.MENU_CARD
        FOOTER_CUSTOM -> AfxContentArea.FOOTER_CUSTOM
        TOP_RIBBON -> AfxContentArea.TOP_RIBBON
        // Calling this on NULL throws, so callers must filter NULL out before converting.
        NULL -> throw IllegalArgumentException("NULL not a valid ContentArea")
    }
}
