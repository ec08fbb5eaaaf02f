/*
 * Converts a list of app parameters into an app settings model.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppParameterList(
    val appParameter: List<AfxAppParameter>
)  {
    /**
     * Parameters whose toPair gives null are dropped, and for duplicate keys toMap keeps the last
     * pair.
     */
    fun toModel(): AppSettingsModel = appParameter.mapNotNull { it.toPair() }.toMap().toAppSettingsModel()
}
