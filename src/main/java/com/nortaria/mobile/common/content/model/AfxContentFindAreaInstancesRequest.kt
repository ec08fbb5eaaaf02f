/*
 * Request value pairing a list of area content parameters with a path and mime type.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentFindAreaInstancesRequest(
    val areaContentParameters: List<AfxContentAreaContentParameter>,
    val path: String,
    val mimeType: String
)
