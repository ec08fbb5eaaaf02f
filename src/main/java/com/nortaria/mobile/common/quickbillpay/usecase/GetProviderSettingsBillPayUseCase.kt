/*
 * Declares a suspending fetch of the bill pay provider settings list as a DataResult.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.ProviderSettingsBillPayModel

interface GetProviderSettingsBillPayUseCase {
    suspend operator fun invoke(): DataResult<List<ProviderSettingsBillPayModel>>
}
