/*
 * Exposes repository token refresh three ways: a suspend call, a main-dispatcher coroutine that
 * passes the result to a callback, and a blocking call.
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

class OauthRefreshTokenUseCase @Inject constructor(
  private val oauthRepository: OauthRepository
) {

  suspend operator fun invoke(
    clientId: String,
    clientSecret: String,
    refreshToken: String
  ) = oauthRepository.refreshToken(clientId, clientSecret, refreshToken)

  fun async(
    clientId: String,
    clientSecret: String,
    refreshToken: String,
    cb: ResultCallback<DataResult<AccessToken>>
  ): Job = GlobalScope.launch(Dispatchers.Main) {
    // The callback runs on the main thread once the refresh finishes.
    cb.onComplete(invoke(clientId, clientSecret, refreshToken))
  }

  /**
   * Delegates to the repository's blocking variant, which runs on the calling thread.
   */
  fun sync(
    clientId: String,
    clientSecret: String,
    refreshToken: String
  ) = oauthRepository.refreshTokenSync(clientId, clientSecret, refreshToken)
}
