/*
 * Declares a suspending write of the chosen payee sort order.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

interface SetPayeeSortUseCase {
    suspend operator fun invoke(payeeSort: PayeeSort)
}
