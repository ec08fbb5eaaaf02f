/*
 * Holds exactly one app message, which may not be null.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppRequest(
    val appMessage: AfxAppMessage
)
