/*
 * Stores the chosen payee sort order through the repository. It returns no result, so callers get
 * no success or failure value back.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository

class SetPayeeSortUseCaseImpl(
    private val billPayRepository: BillPayRepository
): SetPayeeSortUseCase {
    override suspend fun invoke(payeeSort: PayeeSort) {
        billPayRepository.setPayeeSort(payeeSort)
    }
}
