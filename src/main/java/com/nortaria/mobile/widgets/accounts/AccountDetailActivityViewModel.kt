/*
 * Loads the accounts and, per selected account, its details and then its core message, publishing
 * each to LiveData that AccountDetailActivity and AccountDetailFragment observe. Every load runs
 * in viewModelScope and stops when the view model is cleared; starting a new load does not cancel
 * an earlier one.
 */
package com.nortaria.mobile.widgets.accounts

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.android.widget.WidgetInfo
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.orbfx.GetAccountMessageUseCase
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent
import com.nortaria.mobile.common.user.accounts.AccountRepo
import com.nortaria.mobile.common.util.getCoreName
import com.nortaria.mobile.orb.MainApplication
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * View model of the account detail screen: the user's accounts for the pager, then the selected
 * account's details and the message its core has for the details footer.
 */
class AccountDetailActivityViewModel(application: Application) : ContentActivityViewModel(application) {
    @Inject lateinit var getAccountMessageUseCase: GetAccountMessageUseCase
    @Inject lateinit var accountRepo: AccountRepo
    @Inject lateinit var supportedWidgets: Set<WidgetInfo>

    /** Null after a failed load. */
    val accountsLiveData = MutableLiveData<List<Account>?>()
    val accountDetailsLiveData = MutableLiveData<AccountDetailActivity.AccountDetailsEvent>()
    val accountMessageLiveData = MutableLiveData<String>()

    init {
        (application as MainApplication).component.inject(this)
    }

    fun loadAccounts() {
        viewModelScope.launch {
            val result = accountRepo.loadAccountsAsync(app.applicationContext)
            // Any result other than Success becomes null, which the activity treats as a failed
            // load.
            accountsLiveData.value = (result as? DataResult.Success)?.data
        }
    }

    fun loadAccountDetails(account: Account) {
        viewModelScope.launch {
            val accountId = account.accountId
            // The event carries the requested accountId even on error, so receivers can match it
            // to an account.
            accountDetailsLiveData.value = when (val result = accountRepo.loadAccountDetailsAsync(accountId)) {
                is DataResult.Success -> AccountDetailActivity.AccountDetailsEvent(LoadDataCompletedEvent.SUCCESS, accountId, result.data)
                else -> AccountDetailActivity.AccountDetailsEvent(LoadDataCompletedEvent.ERROR, accountId, null)
            }
            // Runs after the details result is published, whether it succeeded or not; a null core
            // name is passed on as is.
            val message = getAccountMessageUseCase(account.customData?.getCoreName())
            // A failed message load yields an empty string, so the footer shows nothing rather
            // than stale text.
            accountMessageLiveData.value = (message as? DataResult.Success)?.data.orEmpty()
        }
    }
}
