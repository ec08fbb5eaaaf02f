/*
 * Bundles error code strings with a StepUpMessageModel, whose isError() separates prompts from
 * failures.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class PostPaymentErrorModel(
    val code: String,
    val type: String,
    val subCode: String,
    val message: StepUpMessageModel
)
