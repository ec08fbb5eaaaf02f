/*
 * Implements the MFA party list use case by returning the repository's DataResult unchanged, so
 * all success and failure handling falls to its callers.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository
import com.nortaria.mobile.common.quickbillpay.model.PartyModel

class GetBillPayMFAPartyListUseCaseImpl(
    private val billPayRepository: BillPayRepository
) : GetBillPayMFAPartyListUseCase {
    override suspend fun invoke(): DataResult<List<PartyModel>> {
        return billPayRepository.getMFAPartyList()
    }
}
