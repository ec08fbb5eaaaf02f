/*
 * Holds one decoded content item with its ids and MIME type.
 */
package com.nortaria.mobile.common.content.model

data class ContentPayloadModel(
    val contentUid: String,
    val instanceId: String,
    val mimeType: String,
    val content: ContentModel
)
