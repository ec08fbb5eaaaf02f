/*
 * Passes the payee id to the repository's calendar lookup and returns its DataResult unchanged. No
 * checking of the id takes place here, so an empty or unknown id goes straight through.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository
import com.nortaria.mobile.common.quickbillpay.model.PaymentCalendarModel

class GetPaymentCalendarUseCaseImpl(
    private val billPayRepository: BillPayRepository
) : GetPaymentCalendarUseCase {
    override suspend fun invoke(payeeId: String): DataResult<PaymentCalendarModel> {
        return billPayRepository.getPaymentCalendarForPayee(payeeId)
    }
}
