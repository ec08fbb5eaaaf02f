/*
 * Bundles payee models with an error flag; only isError can be reassigned.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class PayeeResultsModel(
    var isError: Boolean,
    val payeeList: List<PayeeModel>,
)
