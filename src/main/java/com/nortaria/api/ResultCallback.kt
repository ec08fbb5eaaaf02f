package com.nortaria.api

/**
 * Tiny callback that provides the result as a type.
 */
fun interface ResultCallback<T: Any> {
    /**
     * T is bounded by Any, so result is never null.
     */
    fun onComplete(result: T)
}
