package com.nortaria.api.afx.data.v1.rdc

/**
 * Object holding a list of deposit IDs.
 *
 * @property remoteDepositId RDC deposit ID list.
 */
data class RemoteDepositIdListAfx(
	val remoteDepositId: List<String>,
)
