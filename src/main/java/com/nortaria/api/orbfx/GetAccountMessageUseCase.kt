/*
 * Passes a possibly null account core name to AccountSettingsRepo and returns its message result,
 * either through a suspend call or through a callback.
 */
package com.nortaria.api.orbfx

import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Get an account's message
 */
class GetAccountMessageUseCase @Inject constructor(private val accountSettingsRepo: AccountSettingsRepo) {
    suspend operator fun invoke(accountCoreName: String?): DataResult<String> =
        accountSettingsRepo.getMessageForCoreName(accountCoreName)

    /**
     * Runs in GlobalScope on the main dispatcher, so the callback runs on the main thread and the
     * job outlives any caller.
     */
    fun async(accountCoreName: String?, cb: ResultCallback<DataResult<String>>) = GlobalScope.launch (Dispatchers.Main) {
        cb.onComplete(invoke(accountCoreName))
    }
}
