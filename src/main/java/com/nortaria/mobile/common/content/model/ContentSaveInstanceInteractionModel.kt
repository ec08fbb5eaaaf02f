/*
 * Holds the optional destination URL carried by a save interaction.
 */
package com.nortaria.mobile.common.content.model

data class ContentSaveInstanceInteractionModel(val destinationUrl: String?)
