/*
 * Submits the new payment through the repository and returns its DataResult as is. The parameter
 * is named payment here but newPaymentModel in the interface, which matters for named arguments.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository
import com.nortaria.mobile.common.quickbillpay.model.NewPaymentModel

class SubmitPaymentUseCaseImpl(
    private val billPayRepository: BillPayRepository
) : SubmitPaymentUseCase {
    override suspend fun invoke(payment: NewPaymentModel): DataResult<Any> {
        return billPayRepository.submitPayment(payment)
    }
}
