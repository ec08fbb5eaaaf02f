/*
 * Holds one app parameter as a name and a current value.
 */
package com.nortaria.api.afx.data.v1.app

data class AfxAppParameter(
    val parameterName: String?,
    val currentValue: String?
) {
    fun toPair(): Pair<String, String>? {
        // If either field is null the result is null, so a caller can drop incomplete parameters
        // with mapNotNull.
        return if (parameterName != null && currentValue != null) {
            Pair(parameterName, currentValue)
        } else {
            null
        }
    }
}
