/*
 * Backs an account list screen by loading the user's accounts and building the list of actionable
 * alert cards shown with them. The constructor injects dependencies and then starts loadAccounts,
 * whose result goes to accountsLiveData. The caller passes those accounts to loadActionableAlerts,
 * which matches each server alert to an account, turns it into a card model, and adds wallet
 * promotion cards at the end. setShowAndroidPay sets the two wallet flags that
 * loadActionableAlerts reads later in the same run.
 */
package com.nortaria.mobile.widgets.accounts

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.api.DataResult
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository
import com.nortaria.api.cufx.CustomDataUtil
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Activity.ActivityCufx
import com.nortaria.api.cufx.data.v3.Activity.ActivityType
import com.nortaria.mobile.common.actionablealerts.ActionableAlertRepository
import com.nortaria.mobile.common.actionablealerts.viewmodel.ActionableAlertViewModel
import com.nortaria.mobile.common.actionablealerts.viewmodel.AndroidPay
import com.nortaria.mobile.common.actionablealerts.viewmodel.BusinessAdmin
import com.nortaria.mobile.common.actionablealerts.viewmodel.CreditScore
import com.nortaria.mobile.common.actionablealerts.viewmodel.Estatement
import com.nortaria.mobile.common.actionablealerts.viewmodel.EstatementStatus
import com.nortaria.mobile.common.actionablealerts.viewmodel.PaymentDueSoon
import com.nortaria.mobile.common.actionablealerts.viewmodel.PaymentOverdue
import com.nortaria.mobile.common.actionablealerts.viewmodel.TrialDeposit
import com.nortaria.mobile.common.androidpay.view.AndroidPayCard
import com.nortaria.mobile.common.user.accounts.AccountRepo
import com.nortaria.mobile.common.util.PackageUtils
import com.nortaria.mobile.common.util.SharedPreferencesHelper
import com.nortaria.mobile.common.util.getColor
import com.nortaria.mobile.common.util.showAndroidPay
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountListFragmentViewModel(application: Application) : AndroidViewModel(application) {
    @Inject lateinit var accountRepo: AccountRepo

    @Inject lateinit var actionableAlertRepo: ActionableAlertRepository

    private val app: Application = application

    val actionableAlertsLiveData = MutableLiveData<List<Any>>()
    /**
     * Null means the repository returned something other than DataResult.Success, so observers can
     * tell a failed load from an empty account list.
     */
    val accountsLiveData = MutableLiveData<List<Account>?>()

    /**
     * The three flags keep their values between calls and are recomputed only when
     * loadActionableAlerts gets a non-null account list.
     */
    private var hasSamsungPay = false
    private var hasGooglePay = false
    private var hasCheckingOrCreditCardAccounts = false

    @Inject lateinit var mAppSettingsRepository: AppSettingsRepository

    init {
        (application as MainApplication).component.inject(this)
        loadAccounts()
    }

    fun loadAccounts() {
        // The coroutine is cancelled when the ViewModel is cleared, so a slow load that is still
        // running when the screen goes away never writes to the LiveData.
        viewModelScope.launch {
            val result = accountRepo.loadAccountsAsync(app.applicationContext)
            if (result is DataResult.Success) {
                accountsLiveData.value = result.data
            } else {
                accountsLiveData.value = null
            }
        }
    }

    /**
     * With null accounts, alerts are still built, but with no name, no masked number, a
     * transparent color and no pay-now URL, and the wallet flags keep their previous values.
     */
    fun loadActionableAlerts(accounts: List<Account>?) {
        viewModelScope.launch {
            val alerts = mutableListOf<Any>()
            val alertsFromServer: List<ActivityCufx> = actionableAlertRepo.getAlerts()
            val accountList = mutableListOf<Account>()
            accounts?.let {
                accountList.addAll(it)

                // The showAndroidPay extension decides which accounts count; one qualifying
                // account is enough to allow the wallet cards.
                hasCheckingOrCreditCardAccounts = accountList.any { it.showAndroidPay() }
                setShowAndroidPay(hasCheckingOrCreditCardAccounts)
            }

            // Cards keep the server's alert order, and the wallet cards are always added after
            // every server alert.
            for (alert: ActivityCufx in alertsFromServer) {
                val annoyingAccount =
                        accountList.lastOrNull {
                            // Alerts match only the first id in accountIdList; a missing or empty
                            // list, or a missing id, compares against "" instead.
                            // When several accounts share the id, lastOrNull picks the last one.
                            it.accountId == (alert.activityRelatedTo?.accountIdList?.firstOrNull() ?: "")
                        }
                // Transparent is the fallback color; it is replaced only when an account matches
                // the alert.
                var color = ContextCompat.getColor(app, R.color.transparent)
                // For example, a matched account with nickname "Checking" gives ("Checking", its
                // MaskedAccountNumber custom value), and no match gives (null, null).
                val (name, maskedAcctNumber) =
                        annoyingAccount?.let {
                            color = annoyingAccount.getColor(app.resources)
                            it.accountNickName to
                                    CustomDataUtil.getString(
                                            it.customData,
                                            "MaskedAccountNumber"
                                    )
                        }
                                ?: (null to null)

                when (alert.activityType) {
                    ActivityType.PaymentDueSoon -> {
                        // The pay-now URL is looked up only for a matched account and is null
                        // otherwise; the overdue branch below does the same.
                        val payNowUrl =
                                annoyingAccount?.let {
                                    accountRepo.getPayNowUrl(app, it.accountId)
                                }
                        alerts.add(
                                ActionableAlertViewModel(
                                        app.applicationContext,
                                        PaymentDueSoon(
                                                alert.activityAmount,
                                                name,
                                                maskedAcctNumber,
                                                color,
                                                payNowUrl
                                        )
                                )
                        )
                    }
                    ActivityType.PaymentOverdue -> {
                        val payNowUrl =
                                annoyingAccount?.let {
                                    accountRepo.getPayNowUrl(app, it.accountId)
                                }
                        alerts.add(
                                ActionableAlertViewModel(
                                        app.applicationContext,
                                        PaymentOverdue(
                                                alert.activityAmount,
                                                name,
                                                maskedAcctNumber,
                                                color,
                                                payNowUrl
                                        )
                                )
                        )
                    }
                    // Trial deposit and business admin cards carry only the account details, with
                    // no amount or URL.
                    ActivityType.TrialDeposit ->
                            alerts.add(
                                    ActionableAlertViewModel(
                                            app.applicationContext,
                                            TrialDeposit(name, maskedAcctNumber, color)
                                    )
                            )
                    ActivityType.AchTemplate ->
                            alerts.add(
                                    ActionableAlertViewModel(
                                            app.applicationContext,
                                            BusinessAdmin(name, maskedAcctNumber, color)
                                    )
                            )
                    // Estatement cards depend only on status, not on the matched account.
                    ActivityType.Estatement -> {
                        val status: EstatementStatus =
                                alert.activityStatus?.let {
                                    // Only the exact status "InProgressActive" gives FINISH and
                                    // any other non-null status gives ENROLL, while a null status
                                    // makes continue skip this alert entirely.
                                    if (it == "InProgressActive") {
                                        EstatementStatus.FINISH
                                    } else {
                                        EstatementStatus.ENROLL
                                    }
                                }
                                        ?: continue
                        alerts.add(
                                ActionableAlertViewModel(app.applicationContext, Estatement(status))
                        )
                    }
                    ActivityType.CreditScore -> {
                        // The first custom data entry's value is used as the score; a missing
                        // list, an empty list or a null value skips the alert.
                        val score =
                                alert.activityCustomData?.firstOrNull()?.value
                                        ?: continue
                        alerts.add(
                                ActionableAlertViewModel(app.applicationContext, CreditScore(score))
                        )
                    }
                    else -> {
                    } // not a supported activity type
                }
            }

            // Google Pay is added before Samsung Pay, so when both flags are true the Google card
            // comes first.
            if (hasGooglePay) {
                alerts.add(
                        ActionableAlertViewModel(
                                app.applicationContext,
                                AndroidPay(AndroidPayCard.AndroidPayEnum.GOOGLE_PAY)
                        )
                )
            }

            if (hasSamsungPay) {
                alerts.add(
                        ActionableAlertViewModel(
                                app.applicationContext,
                                AndroidPay(AndroidPayCard.AndroidPayEnum.SAMSUNG_PAY)
                        )
                )
            }

            // postValue hands the list to the main thread asynchronously; if several posts happen
            // before it runs, observers get only the latest list.
            actionableAlertsLiveData.postValue(alerts)
        }
    }

    private fun setShowAndroidPay(hasCheckingOrCreditCardAccounts: Boolean) {
        // Both preferences default to true, so the wallet cards show unless the stored value is
        // false.
        val showGooglePay = SharedPreferencesHelper.getBooleanPreference(app, "SHOW_GOOGLE_PAY", true)
        val showSamsungPay =
                SharedPreferencesHelper.getBooleanPreference(app, "SHOW_SAMSUNG_PAY", true)

        // These are remote app settings and are checked along with the user preferences; any one
        // of them being false hides that wallet's card.
        val flagAllowsGoogle = mAppSettingsRepository.isGooglePayAlertEnabled()
        val flagAllowsSamsung = mAppSettingsRepository.isSamsungPayAlertEnabled()

        // Google Pay needs the settings flag, a qualifying account and the preference to all be
        // true before the installed-package check is even made; for example, flag true, accounts
        // true, preference false gives false with no package lookup.
        hasGooglePay =
                if ((flagAllowsGoogle && hasCheckingOrCreditCardAccounts) && showGooglePay) {
                    PackageUtils.isAppInstalled(app.applicationContext, "com.google.android.apps.walletnfcrel")
                } else {
                    false
                }

        // Because && short-circuits, the package lookup runs only after the other three conditions
        // pass, the same as the if form used for Google Pay.
        hasSamsungPay =
                flagAllowsSamsung && hasCheckingOrCreditCardAccounts && showSamsungPay &&
                        PackageUtils.isAppInstalled(app.applicationContext, "com.samsung.android.spay")
    }
}
