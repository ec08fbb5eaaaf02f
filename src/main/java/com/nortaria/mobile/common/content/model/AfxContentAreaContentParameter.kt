/*
 * Request pairing one content area with the most results wanted for it.
 */
package com.nortaria.mobile.common.content.model

data class AfxContentAreaContentParameter(val areaName: AfxContentArea, val maxResults: Int)
