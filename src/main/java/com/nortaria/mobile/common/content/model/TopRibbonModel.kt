/*
 * Describes a top ribbon's content, text, optional icon and dismiss behavior; dismissed is mutable
 * and starts false.
 */
package com.nortaria.mobile.common.content.model

data class TopRibbonModel(
    val contentUid: String,
    val instanceId: String,
    val type: String,
    val text: String,
    val dismissible: Boolean,
    val dismissInteraction: DismissInteractionModel?,
    val icon: String?,
    var dismissed: Boolean = false
): ContentModel()
