/*
 * Groups the payloads that belong to one content area.
 */
package com.nortaria.mobile.common.content.model

data class ContentAreaPayloadModel(
    val area: ContentArea,
    val payloads: List<ContentPayloadModel>
)
