/*
 * Describes one snapshot of the PIN prompt screen as a sealed hierarchy in which each subclass
 * passes only the fields that differ. Every other field takes the defaults here: buttons shown but
 * disabled, and the close icon visible. The open properties are overridden by subclass constructor
 * values, so each state carries its own PIN and dialog text.
 */
package com.nortaria.mobile.common.pin.viewmodel

import androidx.annotation.StringRes
import com.nortaria.mobile.orb.R

sealed class PinPromptUIState(
    open val pinValue: String = "",
    open val confirmPinValue: String = "",
    @StringRes val promptTitleStrId: Int,
    val showButtons: Boolean = true,
    val enableButtons: Boolean = false,
    val showProgressDialog: Boolean = false,
    val showErrorDialog: Boolean = false,
    open val errorDialogTitle: String = "",
    open val errorDialogMsg: String = "",
    val showHelpDialog: Boolean = false,
    open val helpDialogTitle: String = "",
    open val helpDialogMsg: String = "",
    val pinLength: Int = 0,
    val showPinHelpIcon: Boolean = false,
    val showCloseIcon: Boolean = true,
    @StringRes val pinErrorTextStrId: Int = R.string.empty,
    open val animateLock: Boolean = false,
    val shakeLock: Boolean = false,
    val showAuthSuccess: Boolean = false,
)
