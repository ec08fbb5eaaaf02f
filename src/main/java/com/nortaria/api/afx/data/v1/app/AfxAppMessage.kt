/*
 * An app message always needs a context, while the app list and filter default to null.
 * JvmOverloads lets Java callers omit those trailing arguments.
 */
package com.nortaria.api.afx.data.v1.app

import com.nortaria.api.afx.data.v1.rdc.MessageContextAfx

data class AfxAppMessage @JvmOverloads constructor(
    val messageContext: MessageContextAfx,
    val appList: AfxAppList? = null,
    val appFilter: AfxAppFilter? = null
)
