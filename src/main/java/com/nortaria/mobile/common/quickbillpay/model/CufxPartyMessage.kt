/*
 * Pairs a required party filter with a message context, and neither may be null.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.nortaria.api.cufx.data.v3.Activity.MessageContext

data class CufxPartyMessage (val partyFilter: CufxPartyFilter, val messageContext: MessageContext)
