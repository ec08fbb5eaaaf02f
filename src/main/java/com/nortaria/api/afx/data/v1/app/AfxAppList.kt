/*
 * Wraps the AfxApp entries that an app message carries.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppList(
    val app: List<AfxApp>
)
