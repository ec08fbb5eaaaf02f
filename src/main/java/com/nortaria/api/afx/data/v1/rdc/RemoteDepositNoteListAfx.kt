/*
 * Wraps the list of remote deposit notes in one note field.
 */
package com.nortaria.api.afx.data.v1.rdc

data class RemoteDepositNoteListAfx(
        val note: List<RemoteDepositNoteAfx>)
