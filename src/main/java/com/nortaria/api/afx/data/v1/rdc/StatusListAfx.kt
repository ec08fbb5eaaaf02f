/*
 * Holds the status entries of a message context as one list.
 */
package com.nortaria.api.afx.data.v1.rdc

data class StatusListAfx(val status: List<StatusAfx>)
