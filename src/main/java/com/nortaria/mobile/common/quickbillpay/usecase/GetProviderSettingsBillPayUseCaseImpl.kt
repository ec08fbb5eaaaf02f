/*
 * Returns the repository's provider settings list as its DataResult unchanged. The list and any
 * error come from the repository, and nothing is filtered or cached here.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository
import com.nortaria.mobile.common.quickbillpay.model.ProviderSettingsBillPayModel

class GetProviderSettingsBillPayUseCaseImpl(
    private val billPayRepository: BillPayRepository
) : GetProviderSettingsBillPayUseCase {
    override suspend fun invoke(): DataResult<List<ProviderSettingsBillPayModel>> {
        return billPayRepository.getProviderSettingsBillPay()
    }
}
