/*
 * Fetches payment-info account type names from AccountSettingsRepo, either through the suspending
 * invoke or through async for callback-style callers.
 */
package com.nortaria.api.orbfx

import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountListPaymentInfoAccountTypesUseCase @Inject constructor(private val accountSettingsRepo: AccountSettingsRepo) {

    suspend operator fun invoke(): DataResult<List<String>> {
        return accountSettingsRepo.getAccountListPaymentInfoAccountTypes()
    }

    /**
     * The coroutine runs on GlobalScope with the main dispatcher, so it is not tied to any caller
     * lifecycle and onComplete runs on the main thread; the returned Job is the only handle for
     * cancelling it.
     */
    fun async(cb: ResultCallback<DataResult<List<String>>>): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            cb.onComplete(invoke())
        }
    }

}
