/*
 * Wraps the app id strings that AfxAppFilter uses for matching.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppIdList(
    val appId: List<String>
)
