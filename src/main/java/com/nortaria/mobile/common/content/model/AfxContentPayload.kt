/*
 * Carries one content value as text, tagged with MIME type and identifiers.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentPayload(
    val contentUid: String,
    val instanceId: String,
    val mimeType: String,
    val value: String
)
