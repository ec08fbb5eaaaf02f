/*
 * Drives a snapshot screen that lists account balances and offers login. refreshAccounts posts a
 * loading state, then loads the accounts chosen in snapshot settings, pending actionable alerts
 * and content cards. Account results become ShowAccounts or Error states on
 * snapShotActivityUIState, while one-shot SingleLiveEvent actions tell the view to navigate or
 * prompt. Taps that lead to account screens pass a gate: fingerprint if biometrics can
 * authenticate and are granted, else PIN if one exists, else direct navigation. The view hands the
 * prompt's payload back through bioAuthSuccessful. Rx subscriptions collect in
 * compositeDisposable, which is cleared in onCleared.
 */
package com.nortaria.mobile.common.snapshot.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.analytics.Analytics
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.mobile.common.actionablealerts.ActionableAlertRepository
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.common.pin.model.PinRepo
import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettings
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo
import com.nortaria.mobile.common.user.accounts.AccountManager
import com.nortaria.mobile.common.user.accounts.AccountRepo
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.common.util.displayAccountBalance
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class SnapshotActivityViewModel(application: Application) :
    ContentActivityViewModel(application) {
    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var accountRepo: AccountRepo

    @Inject
    lateinit var pinRepo: PinRepo

    @Inject
    lateinit var biometricManager: BiometricManager

    @Inject
    lateinit var actionableAlertRepo: ActionableAlertRepository

    @Inject
    lateinit var snapshotSettingsRepo: SnapshotSettingsRepo

    private val compositeDisposable = CompositeDisposable()
    /**
     * Combined with the account load so the loading state stays up at least this long, even when
     * accounts arrive sooner.
     */
    private val MINIMUM_ACCOUNTS_LOAD_TIME_MS = 750L
    /**
     * Sentinel payload sent through the auth prompt actions; bioAuthSuccessful matches it to open
     * the accounts list rather than one account's details.
     */
    private val NAVIGATE_TO_ACCOUNTS = "NAVIGATE_TO_ACCOUNTS"
    /**
     * Receives AccountsLoading, ShowAccounts or Error; set with postValue so any thread can update
     * it.
     */
    val snapShotActivityUIState: MutableLiveData<SnapshotActivityUIState> = MutableLiveData()

    //ACTIONS
    val loginWithFingerprintAction: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Uses the same payload rule as the fingerprint action: empty string for default landing, the
     * NAVIGATE_TO_ACCOUNTS sentinel, or an account ID.
     */
    val loginWithPinAction: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Carries the number of pending alerts; it is set only when there is at least one, and reset
     * to null before each load.
     */
    val actionableAlertsPendingAction: SingleLiveEvent<Int> = SingleLiveEvent()
    val webLoginAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val accountSeeAllTransactionsAction: SingleLiveEvent<String> = SingleLiveEvent()
    val defaultLandingAction: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val navigateToAccountsAction: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val logOutDialogAction: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val expandInterstitialAction: SingleLiveEvent<ContentCardViewModel> = SingleLiveEvent()

    // The stored value is ignored; the text always follows the current biometric state
    var loginButtonText = ""
        get() = if (isBioEnabled()) {
            getApplication<Application>().getString(R.string.snapshot_login_with_fingerprint_button_text)
        } else {
            getApplication<Application>().getString(R.string.snapshot_login_button_text)
        }

    /**
     * Time of the last accepted login tap, in milliseconds; taps within 500 ms of it are dropped.
     */
    private var lastLoginButtonClick = 0L

    init {
        (app as MainApplication).component.inject(this)
    }

    /**
     * Loads only the account IDs enabled in snapshot settings and maps the result to a UI state.
     */
    private fun loadAccounts() {
        val selectedAccountIds =
            snapshotSettingsRepo.getSnapshotSettings(getApplication<Application>()).enabledAccountIds

        val accountsObservable = accountRepo.loadAccounts(getApplication(), selectedAccountIds)

        // Emits once, after the minimum load time.
        val minimumLoadDelayObservable =
            Observable.just("").delay(MINIMUM_ACCOUNTS_LOAD_TIME_MS, TimeUnit.MILLISECONDS)

        // combineLatest emits only after both sources have emitted, so the first result comes at
        // the later of the two. Example: accounts ready at 200 ms are shown at 750 ms; accounts
        // ready at 1200 ms are shown at 1200 ms.
        val combinedObservable = Observable.combineLatest(
            minimumLoadDelayObservable,
            accountsObservable,
            BiFunction { _: String, accounts: List<Account> -> accounts })

        // Registered in compositeDisposable so onCleared disposes the subscription.
        compositeDisposable.add(
            combinedObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { accounts ->
                    AccountManager.sortByTypeAndOrder(accounts)
                    accounts
                }
                .subscribe(
                    { accounts ->
                        Analytics.logEvent(
                            getApplication(),
                            "snapshotAccountsPresent",
                            "custom_event",
                            "numOfAccounts",
                            accounts.size.toString()
                        )

                        // Only accounts whose displayAccountBalance() is true get a card. Each
                        // card receives this view model's compositeDisposable.
                        val accountList = accounts.filter { it.displayAccountBalance() }.map {
                            SnapshotAccountViewModel(
                                accountRepo,
                                it,
                                compositeDisposable,
                                getApplication()
                            )
                        }
                        // Posted before the empty check, so an empty or fully filtered list still
                        // replaces the loading state.
                        snapShotActivityUIState.postValue(
                            SnapshotActivityUIState.ShowAccounts(
                                accountList
                            )
                        )


                        // Having no accounts at all sends the user to web login. A non-empty list
                        // whose accounts are all filtered out does not.
                        if (accounts.isEmpty()) {
                            navigateWebAuthScreen()
                            return@subscribe
                        }

                        // The settings are written only on the first successful load while the
                        // state is EnabledNotConfigured.
                        if (snapshotSettingsRepo.getSnapshotSettings(getApplication()).snapshotEnabledState != SnapshotEnabledState.EnabledNotConfigured) {
                            return@subscribe
                        }

                        // Records every loaded account ID and the count, and marks the state
                        // EnabledConfigured so later loads skip this write.
                        snapshotSettingsRepo.setSnapshotSettings(
                            getApplication(),
                            SnapshotSettings(
                                accounts.map { it.accountId },
                                SnapshotEnabledState.EnabledConfigured,
                                accounts.size
                            )
                        )

                    },
                    { error ->
                        if (error is HttpException && error.code() == 401) {
                            // On an expired token (HTTP 401), the user sees a toast and goes to
                            // web login; no Error state is posted.
                            Analytics.logEvent(
                                getApplication(),
                                "snapshotTokenExpired",
                                "custom_event"
                            )

                            Toast.makeText(
                                app.baseContext,
                                app.baseContext.getText(R.string.oauth_refresh_failure_message),
                                Toast.LENGTH_LONG
                            ).show()

                            navigateWebAuthScreen()
                        } else {
                            Analytics.logEvent(
                                getApplication(),
                                "snapshotErrorPresent",
                                "custom_event"
                            )

                            // Any other failure shows a generic error message through the Error
                            // state.
                            val errorMessage =
                                getApplication<MainApplication>().getString(R.string.snapshot_account_loading_error)

                            snapShotActivityUIState.postValue(
                                SnapshotActivityUIState.Error(
                                    errorMessage
                                )
                            )
                        }
                    }
                )
        )
    }

    private fun loadActionableAlerts() {
        // Cleared on the caller's thread first, so a count from an earlier load is not
        // redelivered.
        actionableAlertsPendingAction.value = null

        // Runs in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch {
            val alerts = actionableAlertRepo.getAlerts()
            if (alerts.isNotEmpty()) {
                actionableAlertsPendingAction.postValue(alerts.size)
            }
        }
    }

    private fun loadContent() {
        // Cleared so old cards don't stay on screen while checkForContent fetches the snapshot
        // content.
        contentHeaderCardLiveData.value = null
        contentBodyCardLiveData.value = null

        checkForContent("/mobile/Snapshot")
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    private fun navigateWebAuthScreen() {
        webLoginAction.call()
    }

    private fun navigateToAccountDetails(selectedAccountId: String) {
        accountSeeAllTransactionsAction.postValue(selectedAccountId)
    }

    private fun navigateToDefaultLanding() {
        defaultLandingAction.postValue(true)
    }

    fun navigateToAccounts() {
        navigateToAccountsAction.call()
    }

    /**
     * Same gate as deepLinkToAccountDetails, but with the sentinel as payload so a successful
     * prompt opens the accounts list.
     */
    private fun deepLinkToAccounts() {
        if (isBioEnabled()) {
            loginWithFingerprintAction.value = NAVIGATE_TO_ACCOUNTS
        } else if (isPinEnabled()) {
            loginWithPinAction.value = NAVIGATE_TO_ACCOUNTS
        } else {
            navigateToAccounts()
        }
    }

    /**
     * Logs the transaction count, then gates on fingerprint, then PIN, passing the account ID
     * through the prompt.
     */
    private fun deepLinkToAccountDetails(selectedAccountId: String, numOfTransactions: Int) {
        Analytics.logEvent(
            getApplication(),
            "snapshotViewTransactionsDeepLink",
            "custom_event",
            "numOfTransactions",
            numOfTransactions.toString()
        )

        if (isBioEnabled()) {
            loginWithFingerprintAction.value = selectedAccountId
        } else if (isPinEnabled()) {
            loginWithPinAction.value = selectedAccountId
        } else {
            navigateToAccountDetails(selectedAccountId)
        }
    }

    /**
     * Both are required: the device must be able to authenticate, and the user must have granted
     * biometric permission.
     */
    private fun isBioEnabled(): Boolean =
        (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS &&
                userRepository.userStatus()
                    .biometricPermission() == BiometricPermission.GRANTED)

    private fun isPinEnabled(): Boolean = pinRepo.hasPin()

    // region Action Callbacks

    fun onResume() {
        // The logout dialog shows once per forced logout, because the flag is reset right after.
        if ((app as MainApplication).getDidForceLogout()) {
            logOutDialogAction.call()
            (app as MainApplication).setDidForceLogout(false)
        }
    }

    fun clickLoginButton() {
        // Debounce example: a tap at 1000 ms is accepted; one at 1400 ms is dropped (400 ≤ 500)
        // and does not reset the timer; one at 1600 ms is accepted (600 > 500).
        if ((System.currentTimeMillis() - lastLoginButtonClick) > 500) {
            lastLoginButtonClick = System.currentTimeMillis()
            Analytics.logEvent(getApplication(), "snapshotLoginTapped", "custom_event")

            if (isBioEnabled()) {
                // An empty payload makes bioAuthSuccessful go to the default landing.
                loginWithFingerprintAction.value = ""
            } else if (isPinEnabled()) {
                loginWithPinAction.value = ""
            } else {
                // With no fingerprint or PIN set up, login falls back to web login.
                navigateWebAuthScreen()
            }
        }
    }

    fun clickCloseButton() {
        Analytics.logEvent(getApplication(), "snapshotCloseTapped", "custom_event")
        navigateWebAuthScreen()
    }

    fun clickPendingAlerts() {
        deepLinkToAccounts()
    }

    fun clickSeeAllTransactions(accountId: String, transactionsCount: Int) {
        deepLinkToAccountDetails(accountId, transactionsCount)
    }

    /**
     * Handled the same way as see-all, so both paths open the account's details.
     */
    fun clickNoRecentTransactions(accountId: String, transactionsCount: Int) {
        deepLinkToAccountDetails(accountId, transactionsCount)
    }

    /**
     * Maps the payload the prompt received: empty string means default landing, the sentinel means
     * the accounts list, and any other value is an account ID.
     */
    fun bioAuthSuccessful(accountId: String) {
        if (accountId.isEmpty()) {
            navigateToDefaultLanding()
        } else if (accountId == NAVIGATE_TO_ACCOUNTS) {
            navigateToAccounts()
        } else {
            navigateToAccountDetails(accountId)
        }
    }

    // endregion

    /**
     * Shows loading view and tries to load accounts, alerts and content again.
     */
    fun refreshAccounts() {
        // Posts AccountsLoading with the enabled IDs, then starts the three loads, which run
        // independently. The accounts result replaces the loading state no sooner than the minimum
        // load time.
        val snapshotSettings =
            snapshotSettingsRepo.getSnapshotSettings(app)
        snapShotActivityUIState.postValue(
            SnapshotActivityUIState.AccountsLoading(
                snapshotSettings.enabledAccountIds
            )
        )
        loadAccounts()
        loadActionableAlerts()
        loadContent()
    }

    /**
     * Asks for one item in each of the four content areas.
     */
    override fun getContentAreaParams(): Array<Pair<ContentArea, Int>> =
        arrayOf(
            Pair(ContentArea.INTERSTITIAL, 1),
            Pair(ContentArea.HEADER_CARD, 1),
            Pair(ContentArea.BODY_CARD, 1),
            Pair(ContentArea.TOP_RIBBON, 1)
        )

    fun expandInterstitial(contentCardViewModel: ContentCardViewModel) {
        expandInterstitialAction.postValue(contentCardViewModel)
    }
}
