/*
 * Declares a suspending fetch of one payee's payment calendar, keyed by payee id.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.PaymentCalendarModel

interface GetPaymentCalendarUseCase {
    suspend operator fun invoke(payeeId: String): DataResult<PaymentCalendarModel>
}
