package com.nortaria.android.data.token

import com.nortaria.android.data.token.model.AccessTokenResponse
import com.nortaria.android.data.token.model.Scope

/**
 * Provides access token for network and persists updated access token.
 */
interface AccessTokenProvider {

    /**
     * Returns the stored access token, or null when none has been persisted yet.
     */
    suspend fun getAccessToken(): String?

    /**
     * Refreshes the session token, optionally requesting a new access token for the provided scope.
     */
    suspend fun refreshToken(scopes: Array<Scope> = emptyArray()): RefreshResult

    /**
     * Outcome of a refresh; only Success carries the new token response, the rest map server or
     * local failures.
     */
    sealed class RefreshResult {
        data class Success(val accessTokenResponse: AccessTokenResponse) : RefreshResult()
        object InvalidGrant : RefreshResult()
        object UnauthorizedClient : RefreshResult()
        object UnexpectedError: RefreshResult()
    }
}
