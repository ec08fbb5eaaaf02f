/*
 * Runs a four-digit PIN keypad screen in two modes: creating a PIN (enter, confirm, save) or
 * checking a stored PIN and then refreshing the OAuth token and fetching a web cookie. Each key or
 * button handler changes pinValue or confirmPinValue and sets a new state object into the single
 * ObservableField uiState. A callback added in init turns every state change into LiveData values
 * and one-shot events that the activity observes. Setting pinPromptMode picks the first state, and
 * 300 ms delays let the fourth digit show before the screen moves on.
 */
package com.nortaria.mobile.common.pin.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.analytics.Analytics
import com.nortaria.android.auth.AuthenticationState
import com.nortaria.android.auth.data.api.WebCookieService
import com.nortaria.api.DataResult
import com.nortaria.api.oauth.OauthRefreshTokenUseCase
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.mobile.common.pin.model.PinRepo
import com.nortaria.mobile.common.pin.model.getPinRules
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import iron.Iron
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.Pair

class PinPromptActivityViewModel(application: Application) : AndroidViewModel(application) {
    internal val app = application

    /**
     * Holds the single current screen state; only renderUiState, run by the callback below, copies
     * it into the LiveData fields. ObservableField skips the notification when the new value
     * equals the current one, so setting an equal state does not render again.
     */
    private val uiState = ObservableField<PinPromptUIState>()
    /**
     * renderUiState overwrites both PIN fields from each state it renders, so any state that is
     * set replaces the digits typed so far with the ones that state carries.
     */
    internal var pinValue = ""
    internal var confirmPinValue = ""

    val pinUnderlineSrc1 = MutableLiveData<Int>()
    val pinUnderlineSrc2 = MutableLiveData<Int>()
    val pinUnderlineSrc3 = MutableLiveData<Int>()
    val pinUnderlineSrc4 = MutableLiveData<Int>()

    val pinPromptTitleTxt = MutableLiveData<String>()

    val pinButtonsEnable = MutableLiveData<Boolean>()
    val pinPromptShowButtons = MutableLiveData<Boolean>()
    val showPinHelpIcon = MutableLiveData<Boolean>()
    val showCloseIcon = MutableLiveData<Boolean>()

    val pinDisplayVisibility1 = MutableLiveData<Boolean>()
    val pinDisplayVisibility2 = MutableLiveData<Boolean>()
    val pinDisplayVisibility3 = MutableLiveData<Boolean>()
    val pinDisplayVisibility4 = MutableLiveData<Boolean>()

    val pinErrorText = MutableLiveData<String>()

    val pinErrorDialogAction = SingleLiveEvent<Pair<String, String>>()
    val pinAuthenticationSuccessAction = SingleLiveEvent<Boolean>()
    val showPinAuthenticationErrorLiveDataAction = SingleLiveEvent<Int>()

    val pinOptInSuccessContinueAction = SingleLiveEvent<Unit>()

    val showProgressDialogAction = SingleLiveEvent<Boolean>()
    val closePinPromptAction = SingleLiveEvent<Unit>()

    val logOutDialogAction = SingleLiveEvent<Unit>()

    val pinHelpDialogAction = SingleLiveEvent<Pair<String, String>>()

    val animateLockAction = SingleLiveEvent<Pair<Int, Int>>()
    val shakeLockAction = SingleLiveEvent<Unit>()

    @Inject
    lateinit var webCookieService: WebCookieService

    @Inject
    lateinit var pinRepo: PinRepo

    @Inject
    lateinit var oauthRefreshTokenUseCase: OauthRefreshTokenUseCase

    @Inject
    lateinit var accessTokenIron: Iron<AccessToken>

    @Inject
    lateinit var oauthStore: OauthStore

    @Named("ClientSecret")
    @Inject
    lateinit var clientSecret: String

    @Named("ClientId")
    @Inject
    lateinit var clientId: String

    /**
     * The setter resets the screen to an empty entry state for the chosen mode, so the digits are
     * cleared whenever the mode is assigned.
     */
    var pinPromptMode = PinPromptMode.OPT_IN
        set(value) {
            if (value == PinPromptMode.OPT_IN) {
                uiState.set(PinPromptUIStateOptInCreate(""))
            } else {
                uiState.set(PinPromptUIStateAuthenticateEntry(""))
            }
            field = value
        }

    /**
     * Injection must run first, because every lateinit dependency below is read later by the PIN
     * and token code.
     */
    init {
        (application as MainApplication).component.inject(this)

        uiState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                // Renders on whatever thread called set; render writes LiveData.value, so states
                // are set on the main thread, which is why verifyPin switches back to Main.
                uiState.get()?.let { renderUiState(it) }
            }
        })
    }

    /**
     * KeyPad UI event hooks
     */
    fun onKeyPadButtonClick(num: Int) {
        // Key presses are ignored while the rendered state disables the buttons. Digits past the
        // fourth are dropped, but the refresh still runs; for example "123" plus 7 gives "1237",
        // and refreshUiState then sees length 4.
        if (pinButtonsEnable.value == true) {
            if (uiState.get() is PinPromptUIStateOptInConfirm) {
                if (confirmPinValue.length < 4) {
                    confirmPinValue += num
                }
                refreshUiStateForConfirm(confirmPinValue)
            } else {
                if (pinValue.length < 4) {
                    pinValue += num
                }
                refreshUiState(pinValue)
            }
        }
    }

    fun onDeleteButtonClick() {
        // In the confirm stage only the second entry is shortened; the first PIN stays in the
        // state. Any other state is rebuilt as authenticate entry or opt-in create with one digit
        // fewer.
        if (uiState.get() is PinPromptUIStateOptInConfirm) {
            if (confirmPinValue.isNotEmpty()) {
                confirmPinValue = confirmPinValue.dropLast(1)
                uiState.set(PinPromptUIStateOptInConfirm(pinValue, confirmPinValue))
            }
        } else {
            if (pinValue.isNotEmpty()) {
                pinValue = pinValue.dropLast(1)
                if (uiState.get() is PinPromptUIStateAuthenticateEntry) {
                    uiState.set(PinPromptUIStateAuthenticateEntry(pinValue))
                } else {
                    uiState.set(PinPromptUIStateOptInCreate(pinValue))
                }
            }
        }
    }

    fun onCloseButtonClick() {
        // After a PIN is saved, the close icon continues the flow instead of closing it.
        if (uiState.get() is PinPromptUIStateOptInConfirmSuccess) {
            pinOptInSuccessContinueAction.call()
        } else {
            closePinPromptAction.call()
        }
    }

    fun onDialogDismiss() {
        // Rule and mismatch errors, and the help dialog, restart creation from an empty PIN. A
        // wrong PIN returns to entry with the digits the error state carried, and the locked state
        // closes the prompt.
        when (uiState.get()) {
            is PinPromptUIStateOptInCreateError -> {
                uiState.set(PinPromptUIStateOptInCreate(""))
            }
            is PinPromptUiStateOptInConfirmError -> {
                uiState.set(PinPromptUIStateOptInCreate(""))
            }
            is PinPromptUIStateAuthenticateError -> {
                uiState.set(PinPromptUIStateAuthenticateEntry(pinValue))
            }
            is PinPromptUIStateAuthenticateLocked -> {
                closePinPromptAction.call()
            }
            is PinPromptUIStateHelp -> {
                uiState.set(PinPromptUIStateOptInCreate(""))
            }
            else -> Unit
        }
    }

    fun onOptInSuccessContinueButtonClick() {
        pinOptInSuccessContinueAction.call()
    }

    fun onCancelButtonClick() {
        if (uiState.get() is PinPromptUIStateOptInConfirm) {
            if (confirmPinValue.isNotEmpty()) {
                confirmPinValue = ""
                uiState.set(PinPromptUIStateOptInConfirm(pinValue, confirmPinValue))
            }
        } else {
            if (pinValue.isNotEmpty()) {
                pinValue = ""
                if (uiState.get() is PinPromptUIStateAuthenticateEntry) {
                    uiState.set(PinPromptUIStateAuthenticateEntry(pinValue))
                } else {
                    uiState.set(PinPromptUIStateOptInCreate(pinValue))
                }
            }
        }
    }

    fun onHelpButtonClick() {
        // Joins every rule's message with a blank line between them; for three rules this gives
        // "a\n\nb\n\nc", with no trailing separator.
        val pinRules = getPinRules(app.applicationContext)
        val errorMessageBuilder = StringBuilder()
        pinRules.forEachIndexed { index, pinRule ->
            errorMessageBuilder.append(pinRule.errorMsg)
            if (index != pinRules.size - 1) {
                errorMessageBuilder.append("\n\n")
            }
        }

        val errorTitle = app.getString(R.string.pin_opt_in_confirm_error_title)
        val errorText = errorMessageBuilder.toString()
        uiState.set(PinPromptUIStateHelp(errorTitle, errorText))
    }

    /**
     * Pure UI state render function.
     * No logic here other than set the correct values to the correct live data or observable.
     * This is the ONLY place where the UI state should be set to the UI.
     */
    private fun renderUiState(state: PinPromptUIState) {
        // Syncs the PIN fields back from the state before drawing, so the keypad handlers always
        // work on the digits of the rendered state.
        pinValue = state.pinValue
        confirmPinValue = state.confirmPinValue

        pinPromptTitleTxt.value = app.getString(state.promptTitleStrId)

        pinPromptShowButtons.value = state.showButtons
        pinButtonsEnable.value = state.enableButtons

        togglePinText(state.pinLength)
        showPinHelpIcon.value = state.showPinHelpIcon
        showCloseIcon.value = state.showCloseIcon

        // Each underline lights once that many digits exist; with pinLength 2, underlines 1 and 2
        // are enabled and 3 and 4 are plain.
        pinUnderlineSrc1.value = when (state.pinLength >= 1) {
            true -> R.drawable.pin_underline_enabled
            else -> R.drawable.pin_underline
        }
        pinUnderlineSrc2.value = when (state.pinLength >= 2) {
            true -> R.drawable.pin_underline_enabled
            else -> R.drawable.pin_underline
        }
        pinUnderlineSrc3.value = when (state.pinLength >= 3) {
            true -> R.drawable.pin_underline_enabled
            else -> R.drawable.pin_underline
        }
        pinUnderlineSrc4.value = when (state.pinLength >= 4) {
            true -> R.drawable.pin_underline_enabled
            else -> R.drawable.pin_underline
        }

        pinErrorText.value = app.getString(state.pinErrorTextStrId)

        // Set on every render, so a state that does not ask for the progress dialog sends false.
        showProgressDialogAction.value = state.showProgressDialog

        if (state.animateLock) {
            animatePinLock(state.pinLength)
        }

        if (state.shakeLock) {
            shakeLockAction.call()
        }

        if (state.showErrorDialog) {
            // Dialog events use postValue, so they reach observers later on the main thread, after
            // the rest of this render has run.
            pinErrorDialogAction.postValue(Pair(state.errorDialogTitle, state.errorDialogMsg))
        }

        if (state.showHelpDialog) {
            pinHelpDialogAction.postValue(Pair(state.helpDialogTitle, state.helpDialogMsg))
        }

        if (state.showAuthSuccess) {
            // Success plays the fifth range, which follows the four per-digit ranges.
            animatePinLock(5)
        }
    }

    private fun togglePinText(length: Int) {
        pinDisplayVisibility1.value = length >= 1
        pinDisplayVisibility2.value = length >= 2
        pinDisplayVisibility3.value = length >= 3
        pinDisplayVisibility4.value = length >= 4
    }

    private fun animatePinLock(length: Int) {
        // Maps the digit count to consecutive ranges: 1 gives 1..30, 2 gives 31..60, 3 gives
        // 61..90, 4 gives 91..120 and 5 gives 121..180. Any other length, including 0, sends
        // nothing.
        when (length) {
            1 -> animateLockAction.value = Pair(1, 30)
            2 -> animateLockAction.value = Pair(31, 60)
            3 -> animateLockAction.value = Pair(61, 90)
            4 -> animateLockAction.value = Pair(91, 120)
            5 -> animateLockAction.value = Pair(121, 180)

        }
    }

    private fun validatePinRules(pin: String): Boolean {
        val pinRules = getPinRules(app.applicationContext)
        var pinIsEligible = true
        val errorMessageBuilder = StringBuilder()
        // Every rule is evaluated and every rule's message is added, so the error text lists all
        // the rules, not only the failed ones.
        pinRules.forEachIndexed { index, pinRule ->
            if (!pinRule.evaluate(pin)) {
                pinIsEligible = false
            }

            errorMessageBuilder.append(pinRule.errorMsg)
            if (index != pinRules.size - 1) {
                errorMessageBuilder.append("\n\n")
            }
        }

        // On failure this sets the error state itself; callers only check the return value to
        // decide whether to go on.
        if (!pinIsEligible) {
            val errorTitle = app.getString(R.string.pin_opt_in_confirm_error_title)
            val errorText = errorMessageBuilder.toString()
            uiState.set(PinPromptUIStateOptInCreateError(errorTitle, errorText))
        }

        return pinIsEligible
    }

    private fun refreshUiState(pin: String) {
        // At four digits, opt-in checks the rules and, after a delay, moves to confirmation;
        // authenticate shows the full entry and then verifies. Shorter input only redraws with
        // buttons enabled.
        if (pin.length == 4) {
            if (pinPromptMode == PinPromptMode.OPT_IN) {
                // When validation fails, validatePinRules has already shown the error state, so
                // nothing more happens here.
                if (validatePinRules(pin)) {
                    uiState.set(PinPromptUIStateOptInCreate(pinValue, true))
                    viewModelScope.launch(Dispatchers.Main) {
                        delay(300L)
                        uiState.set(PinPromptUIStateOptInConfirm(pinValue, confirmPinValue))
                    }
                }
            } else {
                uiState.set(PinPromptUIStateAuthenticateEntry(pinValue, true))
                viewModelScope.launch(Dispatchers.Main) {
                    delay(300L)
                    verifyPin(pin)
                }
            }
        } else {
            if (pinPromptMode == PinPromptMode.AUTHENTICATE) {
                uiState.set(PinPromptUIStateAuthenticateEntry(pinValue, true))
            } else if (pinPromptMode == PinPromptMode.OPT_IN) {
                uiState.set(PinPromptUIStateOptInCreate(pinValue, true))
            }
        }
    }

    private fun refreshUiStateForConfirm(confirmPin: String) {
        // Redraws with the confirm digits at once; the comparison waits until four digits exist
        // and the 300 ms delay has passed.
        uiState.set(PinPromptUIStateOptInConfirm(pinValue, confirmPin, true))
        if (confirmPin.length == 4) {
            viewModelScope.launch(Dispatchers.Main) {
                delay(300L)
                // A mismatch shows the confirm error, and dismissing it restarts creation from an
                // empty PIN.
                if (confirmPin != pinValue) {
                    val errorTitle = app.getString(R.string.pin_opt_in_confirm_error_title)
                    val errorText = app.getString(R.string.pin_opt_in_confirm_error_msg)
                    uiState.set(PinPromptUiStateOptInConfirmError(errorTitle, errorText))
                } else {
                    uiState.set(PinPromptUIStateOptInConfirmSaving(pinValue, confirmPinValue))
                    // The save runs on IO, and the success state is set only after savePin
                    // returns, on the main thread again.
                    withContext(Dispatchers.IO) {
                        pinRepo.savePin(pinValue)
                    }
                    uiState.set(PinPromptUIStateOptInConfirmSuccess(pinValue, confirmPinValue))
                }
            }
        }
    }

    /**
     * Authenticates pin and modifies UI state to transition through authenticate flow
     * @param pin value to compare against persisted pin
     */
    private fun verifyPin(pin: String): Job = viewModelScope.launch(Dispatchers.IO) {
        // A pin that is not four digits long resets entry to empty without touching the failure
        // count.
        if (pin.isEmpty() || pin.length != 4) {
            withContext(Dispatchers.Main) {
                uiState.set(PinPromptUIStateAuthenticateEntry(""))
            }
        } else if (pinRepo.verifyPin(pin)) {
            // A correct PIN clears the failure count, shows success for 500 ms, then shows the
            // verify state while the token refresh runs.
            pinRepo.resetPinFailureCount()
            withContext(Dispatchers.Main) {
                uiState.set(PinPromptUIStateAuthenticateSuccess(pin))
                delay(500)
                // pinValue was just synced by rendering the success state, so this still carries
                // the verified digits.
                uiState.set(PinPromptUIStateAuthenticateVerify(pinValue))
            }
            refreshToken()
        } else {
            // Handle error case of pin entry
            pinRepo.incrementPinFailureCount()
            if (pinRepo.pinLocked()) {
                // Pin locked
                pinRepo.clearPin()
                withContext(Dispatchers.Main) {
                    val errorTitle = app.getString(R.string.pin_auth_locked_title)
                    val errorText = app.getString(R.string.pin_auth_locked_msg)
                    uiState.set(PinPromptUIStateAuthenticateLocked(errorTitle, errorText))
                }
            } else {
                // Pin just incorrect
                withContext(Dispatchers.Main) {
                    val errorText = app.getString(R.string.pin_auth_error_msg)
                    uiState.set(PinPromptUIStateAuthenticateError("", errorText))
                }
            }
        }
    }

    /**
     * Uses the refresh token from oauthStore's current token, falling back to the one read through
     * accessTokenIron. Results are sent with postValue because this runs from verifyPin's IO
     * coroutine.
     */
    internal suspend fun refreshToken() {
        val refreshToken = oauthStore.accessToken?.refreshToken
                           ?: (accessTokenIron.read()?.refreshToken ?: "")
        // With no refresh token, this reports failure with the refresh error message and logs a
        // token_expired event without calling the network.
        if (refreshToken.isEmpty()) {
            pinAuthenticationSuccessAction.postValue(false)
            showPinAuthenticationErrorLiveDataAction.postValue(R.string.oauth_refresh_error_message)
            Analytics.logEvent(app.baseContext, "token_expired", "custom_event")
            return
        }

        val response = oauthRefreshTokenUseCase(clientId, clientSecret, refreshToken)
        // A failed refresh posts false and passes the exception to MainApplication.onOauthError;
        // no error message id is posted from here.
        if (response is DataResult.Error) {
            pinAuthenticationSuccessAction.postValue(false)
            if (app is MainApplication) {
                app.onOauthError(response.exception)
            }
            return
        }

        try {
            // Any exception from the cookie fetch is logged and reported as failure with the
            // generic refresh error message.
            webCookieService.getWebCookieAsync()
        } catch (e: Throwable) {
            Timber.e(e)
            pinAuthenticationSuccessAction.postValue(false)
            // TODO: map error or just display generic
            showPinAuthenticationErrorLiveDataAction.postValue(R.string.oauth_refresh_error_message)
            return
        }
        (app as MainApplication).authenticationState = AuthenticationState.FULL
        pinAuthenticationSuccessAction.postValue(true)
    }

    /**
     * OPT_IN creates and confirms a new PIN, while AUTHENTICATE checks the entry against the
     * stored one.
     */
    enum class PinPromptMode {
        OPT_IN,
        AUTHENTICATE
    }

    fun onResume() {
        val application = (app as MainApplication)
        // The forced-logout dialog is shown once per flag: the flag is cleared right after the
        // event fires.
        if (application.didForceLogout) {
            logOutDialogAction.call()
            application.didForceLogout = false
        }
    }
}
