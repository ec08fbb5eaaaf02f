/*
 * Backs a settings screen where the user switches a snapshot feature on or off and chooses which
 * accounts it covers. Every request becomes a message to one actor coroutine on the main
 * dispatcher, which takes messages one at a time and acts on the current accounts state. Init
 * reads stored settings, loads accounts and moves that state from loading to loaded or error.
 * Toggle and enable messages act only once accounts are loaded, and save also acts on the error
 * state. Each change ends by queuing a save message, which writes the checked account ids and a
 * derived enabled state through the settings repo.
 */
package com.nortaria.mobile.common.settings.snapshot

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.api.DataResult
import com.nortaria.mobile.common.components.accounttoggle.AccountToggleHandler
import com.nortaria.mobile.common.components.accounttoggle.AccountToggleViewModel
import com.nortaria.mobile.common.user.accounts.AccountRepo
import com.nortaria.mobile.common.util.NonNullMutableLiveData
import com.nortaria.mobile.common.util.displayAccountBalance
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements AccountToggleHandler so that each per-account toggle can report a tap through click.
 */
class SnapshotSettingsActivityViewModel : AndroidViewModel, AccountToggleHandler {

    /**
     * Filled by the inject call in the constructor, which runs before the Init message is sent, so
     * processInit can use both repos.
     */
    @Inject
    lateinit var accountRepo : AccountRepo
    @Inject
    lateinit var snapshotSettingsRepo : SnapshotSettingsRepo

    /**
     * Starts in a loading state with the feature shown as off until processInit replaces it with
     * stored values.
     */
    private val mutableAccounts =
        NonNullMutableLiveData<SnapshotSettingsAccountsState>(SnapshotSettingsAccountsState.AccountsLoading(false, 3))
    private val mutableSnapshotEnabled = NonNullMutableLiveData(false)
    /**
     * Assigned once in the constructor; every send from this class goes through it, so handling
     * stays in arrival order.
     */
    private val actor: SendChannel<SnapshotSettingsMsg>

    fun getAccounts(): LiveData<SnapshotSettingsAccountsState> {
        return mutableAccounts
    }

    fun getSnapshotEnabled(): LiveData<Boolean> {
        return mutableSnapshotEnabled
    }

    /**
     * Messages are taken in order; a message whose required state is missing is dropped rather
     * than kept for later.
     */
    private sealed class SnapshotSettingsMsg{
        class Init : SnapshotSettingsMsg()
        class SetSnapshotEnabled(val isEnabled: Boolean) : SnapshotSettingsMsg()
        class ToggleAccount(val accountId: String) : SnapshotSettingsMsg()
        class SaveSnapshotSettings : SnapshotSettingsMsg()
    }

    /**
     * Sends from a new coroutine so the caller returns at once instead of suspending on the
     * channel.
     */
    override fun click(accountId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            actor.send(SnapshotSettingsMsg.ToggleAccount(accountId))
        }
    }

    constructor(application: Application) : super(application) {
        // One loop on the main thread, so LiveData setValue is legal here; processSetEnabled and
        // processToggleAccount launch extra jobs that run after their message's handler returns.
        this.actor = viewModelScope.actor(Dispatchers.Main) {
            for (msg in channel) {
                when (msg) {
                    is SnapshotSettingsMsg.Init -> processInit()
                    is SnapshotSettingsMsg.SetSnapshotEnabled -> {
                        // Enabling before accounts finish loading, or after a load error, is
                        // ignored.
                        val accounts = getAccounts().getValue()
                        if (accounts is SnapshotSettingsAccountsState.AccountsLoaded) {
                            processSetEnabled(msg.isEnabled, accounts.accounts)
                        }
                    }
                    is SnapshotSettingsMsg.ToggleAccount -> {
                        when (getAccounts().getValue()) {
                            is SnapshotSettingsAccountsState.AccountsLoaded ->
                                processToggleAccount(
                                    msg.accountId,
                                    (getAccounts().getValue() as SnapshotSettingsAccountsState.AccountsLoaded).accounts)
                            else -> Unit
                        }
                    }
                    is SnapshotSettingsMsg.SaveSnapshotSettings -> {
                        // With loaded accounts the current switch and checks are saved; after an
                        // error the feature is saved as off with no accounts.
                        when (getAccounts().getValue()) {
                            is SnapshotSettingsAccountsState.AccountsLoaded ->
                                processSaveSettings(getSnapshotEnabled().getValue() ?: false,
                                    (getAccounts().getValue() as SnapshotSettingsAccountsState.AccountsLoaded).accounts
                                )
                            is SnapshotSettingsAccountsState.AccountsError ->
                                processSaveSettings(false,
                                    listOf())
                            else -> Unit
                        }
                    }
                }
            }
        }

        (application as MainApplication).getComponent().inject(this)

        // Queued after injection because processInit reads both repos.
        viewModelScope.launch {
            actor.send(SnapshotSettingsMsg.Init())
        }
    }

    private suspend fun processInit(){
        try {
            var snapshotSettings = snapshotSettingsRepo.getSnapshotSettings(getApplication())

            // Shows the stored switch and account count while the account list is still loading.
            mutableAccounts.setValue(
                SnapshotSettingsAccountsState.AccountsLoading(
                snapshotSettings.snapshotEnabledState != SnapshotEnabledState.Disabled,
                snapshotSettings.numberOfAccounts
                )
            )
            mutableSnapshotEnabled.setValue(snapshotSettings.snapshotEnabledState != SnapshotEnabledState.Disabled)

            val result = accountRepo.loadAccountsAsync(getApplication())
            if (result is DataResult.Success) {
                // Only accounts for which displayAccountBalance is true are offered on this
                // screen.
                val accounts = result.data.filter { account -> account.displayAccountBalance() }

                var newSettingsNeedSave = false
                // Example: stored EnabledNotConfigured with two visible accounts gives both ids,
                // EnabledConfigured and a count of 2, and these are saved below.
                if (snapshotSettings.snapshotEnabledState == SnapshotEnabledState.EnabledNotConfigured
                    && accounts.isNotEmpty()) {
                    // Enabled but not yet configured: enable every available account
                    snapshotSettings =
                        SnapshotSettings(
                            accounts.map { account -> account.accountId },
                            SnapshotEnabledState.EnabledConfigured,
                            accounts.size
                        )
                    newSettingsNeedSave = true
                }

                // A toggle starts checked when its id is among the stored enabled ids; the
                // feature-wide flag is passed to every toggle.
                val snapshotSettingsAccounts = accounts.map { account ->
                    AccountToggleViewModel(
                        account,
                        snapshotSettings.enabledAccountIds.contains(account.accountId),
                        snapshotSettings.snapshotEnabledState != SnapshotEnabledState.Disabled,
                        viewModelScope
                    )
                }
                // Handle no accounts error
                if (snapshotSettingsAccounts.isEmpty()) {
                    // No visible accounts: show the error, switch the feature off and save; that
                    // save finds AccountsError, so it writes Disabled with no accounts.
                    val snapshotNoAccountError = getApplication<MainApplication>().getString(R.string.snapshot_settings_hidden_accounts)
                    mutableAccounts.setValue(SnapshotSettingsAccountsState.AccountsError(snapshotNoAccountError))
                    mutableSnapshotEnabled.setValue(false)
                    saveSettings()
                } else {
                    val snapshotEnabled = snapshotSettings.snapshotEnabledState != SnapshotEnabledState.Disabled
                    mutableAccounts.setValue(SnapshotSettingsAccountsState.AccountsLoaded(snapshotEnabled, snapshotSettingsAccounts))
                    mutableSnapshotEnabled.setValue(snapshotEnabled)

                    if (newSettingsNeedSave) {
                        saveSettings()
                    }
                }
            } else {
                // Thrown so that a failed load reaches the same catch and shows the same loading
                // error as any other exception.
                throw Exception("Error retrieving accounts!")
            }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            val snapshotAccountLoadingError = getApplication<MainApplication>().getString(R.string.snapshot_account_loading_error)
            mutableAccounts.setValue(SnapshotSettingsAccountsState.AccountsError(snapshotAccountLoadingError))
        }
    }

    /**
     * Returns the launched job; the actor does not wait for it, so the next message may be handled
     * before this job runs.
     */
    private suspend fun processSetEnabled(isEnabled: Boolean, accounts : List<AccountToggleViewModel>): Job = viewModelScope.launch {
            mutableSnapshotEnabled.setValue(isEnabled)

            accounts.forEach { account -> account.postEnabled(isEnabled) }
            // Counts checked toggles after the new flag is pushed to every account.
            val numberOfEnabled = accounts.filter { account -> account.checked.value == true}.count()
            // The empty check comes first, so accounts[0] below is only reached when the list has
            // at least one entry.
            if (accounts.isEmpty() && isEnabled) {
                // Reset account state, set error
                val snapshotNoAccountError = getApplication<MainApplication>().getString(R.string.snapshot_settings_no_available_accounts)
                mutableAccounts.setValue(SnapshotSettingsAccountsState.AccountsError(snapshotNoAccountError))
            } else if (numberOfEnabled == 0 && isEnabled) {
                // Enabling with nothing checked checks the first account, so an enabled feature
                // keeps at least one account.
                accounts[0].postChecked(true)
            }
            // Queues a save, which reads the accounts and switch state when the actor reaches it.
            saveSettings()
        }

    /**
     * Example: switch on but no toggle checked gives Disabled with an empty id list; the stored
     * count is always the full list size.
     */
    private suspend fun processSaveSettings(snapshotEnabled: Boolean, accounts : List<AccountToggleViewModel>) {
        val enabledAccounts = accounts.filter { (it.getChecked()) }
        val enabledAccountIds = enabledAccounts.map { (it.accountId) }

        snapshotSettingsRepo.setSnapshotSettings(
            getApplication(),
            SnapshotSettings(
                enabledAccountIds,
                if (snapshotEnabled && enabledAccountIds.isNotEmpty()) SnapshotEnabledState.EnabledConfigured else SnapshotEnabledState.Disabled,
                accounts.size
            )
        )
    }

    /**
     * Flips every toggle whose id matches, then checks in a separate job whether any account is
     * still checked.
     */
    private suspend fun processToggleAccount(accountId: String, accounts: List<AccountToggleViewModel>) {
        accounts
            .filter { accountViewModel -> (accountViewModel.accountId == accountId) }
            .forEach {
                    accountViewModel -> accountViewModel.toggleAccount()
            }
        viewModelScope.launch {
            val numberOfEnabled = accounts.filter { account -> account.getChecked()}.count()
            // Unchecking the last account sends a request to switch the whole feature off before
            // the save is queued.
            if (numberOfEnabled == 0) {
                postEnabled(false)
            }
            saveSettings()
        }
    }

    /**
     * Public entry point; it sends from the IO dispatcher so the caller never waits, and the actor
     * still handles the message on the main thread.
     */
    fun postEnabled(isEnabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            actor.send(SnapshotSettingsMsg.SetSnapshotEnabled(isEnabled))
        }
    }

    /**
     * Saves whatever state is current when the actor processes the message, not the state at the
     * moment of this call.
     */
    fun saveSettings() {
        viewModelScope.launch(Dispatchers.IO) {
            actor.send(SnapshotSettingsMsg.SaveSnapshotSettings())
        }
    }
}
