/*
 * Wraps a single memo text as an immutable data class.
 */
package com.nortaria.api.data

data class Memo(val memo: String)
