package com.nortaria.api.afx.data.v1.rdc

/**
 * The secondary constructors mirror the defaults, so Java callers can omit the list or filter; a
 * message with neither carries only its context.
 */
data class RemoteDepositMessageAfx (
    val messageContext: MessageContextAfx,
    val remoteDepositList: RemoteDepositListAfx? = null,
    val remoteDepositFilter: RemoteDepositFilterAfx? = null,
) {

    /**
     * Constructs just the most basic RemoteDepositMessageAfx with [messageContext]
     */
    constructor(messageContext: MessageContextAfx) : this(
        messageContext,
        null,
        null,
    )

    /**
     * Constructs a RemoteDepositMessageAfx with a [messageContext] and a [remoteDepositListAfx]
     */
    constructor(messageContext: MessageContextAfx, remoteDepositListAfx: RemoteDepositListAfx?) : this(
        messageContext,
        remoteDepositListAfx,
        null,
    )
}
