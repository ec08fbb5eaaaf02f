/*
 * Pairs a type string with a kind string describing one dismiss interaction.
 */
package com.nortaria.mobile.common.content.model

data class DismissInteractionModel(val type: String, val kind: String)
