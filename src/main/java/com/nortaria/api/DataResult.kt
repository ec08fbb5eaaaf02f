/*
 * Callers branch on Success or Error, or read the flags and dataOrNull.
 */
package com.nortaria.api

/**
 * Outcome of a data call: the data on success, the exception on failure.
 */
sealed class DataResult<out T> {

    data class Success<out T>(val data: T) : DataResult<T>()

    data class Error(val exception: Exception) : DataResult<Nothing>()

    val isSuccess: Boolean
        get() = this is Success<*>

    val isFailure: Boolean
        get() = this is Error

    /**
     * Null on Error, and also on a Success whose data is itself null.
     */
    val dataOrNull: T?
        get() = (this as? Success<T>)?.data
}
