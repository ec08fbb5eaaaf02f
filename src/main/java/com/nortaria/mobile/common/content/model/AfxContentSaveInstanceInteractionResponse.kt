package com.nortaria.mobile.common.content.model

/**
 * Null destinationUrl means the interaction led nowhere to open.
 */
internal data class AfxContentSaveInstanceInteractionResponse(
    val destinationUrl: String?
)
