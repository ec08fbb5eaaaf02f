/*
 * Holds a single nullable destination URL returned for an interaction.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentSaveInstanceInteractionResponse(
    val destinationUrl: String?
)
