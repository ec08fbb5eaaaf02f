/*
 * Carries a single remote deposit message as the request body.
 */
package com.nortaria.api.afx.data.v1.rdc

data class RemoteDepositRequestAfx(
    val remoteDepositMessage: RemoteDepositMessageAfx
)
