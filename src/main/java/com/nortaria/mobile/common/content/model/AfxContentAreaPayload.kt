/*
 * One content area with the payloads delivered for it.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentAreaPayload(val area: AfxContentArea, val payloads: List<AfxContentPayload>)
