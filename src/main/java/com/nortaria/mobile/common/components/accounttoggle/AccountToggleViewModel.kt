/*
 * Holds one account's toggle state (the account, whether it is checked, whether it is enabled) as
 * LiveData for observers. Every change goes through an actor coroutine in the given scope: the
 * suspend methods send messages, which the actor applies in order to the private mutable holders.
 * getChecked also goes through the actor and suspends until it replies.
 */
package com.nortaria.mobile.common.components.accounttoggle

import androidx.lifecycle.LiveData
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.mobile.common.util.NonNullMutableLiveData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import timber.log.Timber

class AccountToggleViewModel(
    _account: Account,
    _checked: Boolean,
    _enabled: Boolean,
    coroutineScope: CoroutineScope,
) {
    private val mutableAccount = NonNullMutableLiveData(_account)
    private val mutableChecked = NonNullMutableLiveData(_checked)
    private val mutableEnabled = NonNullMutableLiveData(_enabled)

    val account: LiveData<Account> = mutableAccount
    val checked: LiveData<Boolean> = mutableChecked
    val enabled: LiveData<Boolean> = mutableEnabled

    /**
     * Falls back to an empty string when the account value is null; the actor logs it with each
     * message.
     */
    val accountId: String get() = account.value?.accountId ?: ""

    private val viewModelJob = Job()

    // Handles state changes one message at a time so updates never interleave.
    private val actor: SendChannel<AccountToggleMsg> =
        coroutineScope.actor<AccountToggleMsg> {
            // Runs until the channel closes or the scope is cancelled.
            for (msg in channel) {
                Timber.i("$msg: $accountId")
                when (msg) {
                    is AccountToggleMsg.Toggle -> {
                        // A toggle while disabled is dropped, but PostChecked still sets checked
                        // whatever enabled is.
                        if (mutableEnabled.value) mutableChecked.value = !mutableChecked.value
                    }
                    is AccountToggleMsg.PostEnabled -> mutableEnabled.value = msg.isEnabled
                    is AccountToggleMsg.PostChecked -> mutableChecked.value = msg.isChecked
                    is AccountToggleMsg.GetChecked -> msg.response.complete(checked.value ?: false)
                }
            }
        }

    suspend fun toggleAccount() = actor.send(AccountToggleMsg.Toggle())

    suspend fun postEnabled(isEnabled: Boolean) = actor.send(AccountToggleMsg.PostEnabled(isEnabled))

    suspend fun postChecked(isChecked: Boolean) = actor.send(AccountToggleMsg.PostChecked(isChecked))

    /**
     * Queuing the read means its answer reflects every earlier send: a checked, enabled account
     * that gets toggleAccount then getChecked returns false.
     */
    suspend fun getChecked() =
        CompletableDeferred<Boolean>().run {
            actor.send(AccountToggleMsg.GetChecked(this))
            await()
        }

    /**
     * Compares current values only; messages still queued in the actor are not counted.
     */
    fun equalsOtherViewModel(other: AccountToggleViewModel) =
        this.account.value == other.account.value &&
            this.checked.value == other.checked.value &&
            this.enabled.value == other.enabled.value

    private sealed class AccountToggleMsg {
        class Toggle : AccountToggleMsg()

        data class PostEnabled(
            val isEnabled: Boolean,
        ) : AccountToggleMsg()

        data class PostChecked(
            val isChecked: Boolean,
        ) : AccountToggleMsg()

        data class GetChecked(
            val response: CompletableDeferred<Boolean>,
        ) : AccountToggleMsg()
    }
}
