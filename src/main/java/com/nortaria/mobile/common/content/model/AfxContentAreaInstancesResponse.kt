/*
 * Response body listing payloads grouped by content area.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentAreaInstancesResponse(val areaPayloads: List<AfxContentAreaPayload>)
