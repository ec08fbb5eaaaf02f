/*
 * Request filter that selects apps by a list of their ids.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppFilter(
    val appIdList: AfxAppIdList
)
