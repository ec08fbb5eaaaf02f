/*
 * Declares a suspending submission of a new payment that returns an untyped DataResult.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.NewPaymentModel

interface SubmitPaymentUseCase {
    suspend operator fun invoke(newPaymentModel: NewPaymentModel): DataResult<Any>
}
