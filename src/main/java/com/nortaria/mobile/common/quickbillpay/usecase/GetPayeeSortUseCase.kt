/*
 * Declares a suspending read of the stored payee sort order.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

interface GetPayeeSortUseCase {
    suspend operator fun invoke(): PayeeSort
}
