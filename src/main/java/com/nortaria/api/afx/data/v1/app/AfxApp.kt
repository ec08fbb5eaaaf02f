/*
 * One app entry, holding an id and its parameters, both nullable.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxApp(
    val appId: String?,
    val appParameterList: AfxAppParameterList?
)
