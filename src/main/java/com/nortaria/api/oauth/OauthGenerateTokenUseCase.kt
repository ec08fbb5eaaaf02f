/*
 * Wraps authorization-code token generation from the OAuth repository as a suspend call or as a
 * launched coroutine that reports through a callback.
 */
package com.nortaria.api.oauth

import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import com.nortaria.api.oauth.models.AccessToken
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OauthGenerateTokenUseCase @Inject constructor(
    private val oauthRepository: OauthRepository
) {

    suspend operator fun invoke(clientId: String, clientSecret: String, code: String) =
        oauthRepository.generateToken(clientId, clientSecret, code)

    fun async(
        clientId: String,
        clientSecret: String,
        code: String,
        cb: ResultCallback<DataResult<AccessToken>>
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        // Runs on the main dispatcher, so the callback is invoked on the main thread once the
        // repository call returns.
        cb.onComplete(invoke(clientId, clientSecret, code))
    }
}
