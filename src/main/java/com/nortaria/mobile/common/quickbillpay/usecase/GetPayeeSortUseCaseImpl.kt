/*
 * Reads the payee sort order straight from the repository and returns a plain PayeeSort, not
 * wrapped in a DataResult.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository

class GetPayeeSortUseCaseImpl(
    private val billPayRepository: BillPayRepository
): GetPayeeSortUseCase {
    override suspend fun invoke(): PayeeSort {
        return billPayRepository.getPayeeSort()
    }
}
