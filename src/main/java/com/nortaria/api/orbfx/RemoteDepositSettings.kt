/*
 * Holds two boolean remote deposit flags, remote_deposit_uses_afx and rdc_memo_enabled.
 */
package com.nortaria.api.orbfx

data class RemoteDepositSettings(
    val remote_deposit_uses_afx: Boolean,
    val rdc_memo_enabled: Boolean
)
