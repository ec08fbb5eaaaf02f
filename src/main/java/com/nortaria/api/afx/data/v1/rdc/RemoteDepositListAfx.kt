package com.nortaria.api.afx.data.v1.rdc

/**
 * Object holding a list of deposits.
 *
 * @property remoteDeposit RDC deposit list.
 */
data class RemoteDepositListAfx(
	val remoteDeposit: List<RemoteDepositAfx>,
)
