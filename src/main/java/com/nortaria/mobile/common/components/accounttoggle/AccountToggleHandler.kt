/*
 * Receives the accountId of the account toggle row the user tapped.
 */
package com.nortaria.mobile.common.components.accounttoggle

interface AccountToggleHandler {
    fun click(accountId: String)
}
