package com.nortaria.api.afx.data.v1.rdc

/**
 * Object holding a deposit note
 *
 * @property noteText this will contain a human readable message describing the reason for an issue that maybe noted on an RDC deposit
 */
data class RemoteDepositNoteAfx(
	val noteText: List<String>,
)
