/*
 * Wraps exactly one party message as the outer request object.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPartyRequest (val partyMessage: CufxPartyMessage)
