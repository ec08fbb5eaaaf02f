/*
 * Holds an app message that may be null, so callers must check it before use.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppResponse(
    val appMessage: AfxAppMessage?,
)
