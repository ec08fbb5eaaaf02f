/*
 * Outcome of reading bank settings: contact details, or a single Error case.
 */
package com.nortaria.api.cufx

sealed class BankSettingsResult {
    data class BankSettings(val bankPhone: String, val bankEmail: String) : BankSettingsResult()
    object Error : BankSettingsResult()
}
