/*
 * Declares the suspending call that fetches the MFA party list as a DataResult.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.PartyModel

interface GetBillPayMFAPartyListUseCase {
    suspend operator fun invoke(): DataResult<List<PartyModel>>
}
