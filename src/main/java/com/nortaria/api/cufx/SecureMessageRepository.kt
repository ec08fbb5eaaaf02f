/*
 * Contract for loading a secure message as a suspend call or through a callback, plus cache
 * clearing and a shown flag.
 */
package com.nortaria.api.cufx

import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import kotlinx.coroutines.Job

interface SecureMessageRepository {
    fun clearCache()

    var isSecureMessageShown: Boolean

    suspend fun loadSecureMessage(): DataResult<String?>
    fun loadSecureMessageAsync(cb: ResultCallback<DataResult<String?>>): Job?
}
