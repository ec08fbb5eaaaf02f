/*
 * Declares a suspending payee lookup that takes a sort order and filter text and returns results
 * as a DataResult.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.PayeeResultsModel

interface GetBillPayeesUseCase {
    suspend operator fun invoke(payeeSort: PayeeSort, payeeFilter: String): DataResult<PayeeResultsModel>
}
