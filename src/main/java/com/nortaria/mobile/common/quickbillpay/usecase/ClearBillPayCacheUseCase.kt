/*
 * Clears the bill pay repository cache, either right away through invoke or in the background
 * through async.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClearBillPayCacheUseCase @Inject constructor(
    private val billPayRepository: BillPayRepository
) {
    operator fun invoke() {
        billPayRepository.clearCache()
    }

    /**
     * The job runs in GlobalScope, unbound to any caller lifecycle, so only the returned Job can
     * cancel it.
     */
    fun async(): Job = GlobalScope.launch {
        invoke()
    }
}
