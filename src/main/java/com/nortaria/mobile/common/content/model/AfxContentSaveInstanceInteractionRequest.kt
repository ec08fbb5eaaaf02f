/*
 * Request fields for saving an instance interaction; only platform must be non-null.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentSaveInstanceInteractionRequest(
    val instanceId: String?,
    val contentUid: String?,
    val interaction: String?,
    val destination: String?,
    val platform: String
)
