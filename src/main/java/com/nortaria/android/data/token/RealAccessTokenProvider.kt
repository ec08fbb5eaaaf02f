/*
 * Exchanges the stored refresh token for new tokens through the token service and maps the outcome
 * onto RefreshResult. It reads and writes the shared OauthStore, so a stored token with a refresh
 * token must exist before refreshToken is called. Each failure path logs through Timber and
 * returns a result rather than throwing. Only a 2xx response with a body updates the store. Error
 * bodies are parsed with Gson into ErrorResponse so that two known OAuth error codes can be told
 * apart.
 */
package com.nortaria.android.data.token

import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.data.token.model.AccessTokenRequest
import com.nortaria.android.data.token.model.AccessTokenResponse
import com.nortaria.android.data.token.model.Error
import com.nortaria.android.data.token.model.ErrorResponse
import com.nortaria.android.data.token.model.GrantType
import com.nortaria.android.data.token.model.Scope
import com.nortaria.android.data.token.service.TokenService
import com.nortaria.api.oauth.OauthStore
import com.google.gson.Gson
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import timber.log.Timber

@ContributesBinding(AppScope::class)
class RealAccessTokenProvider @Inject constructor(
    @Named("ClientId") private val clientId: String,
    @Named("ClientSecret") private val clientSecret: String,
    private val oauthStore: OauthStore,
    private val tokenService: TokenService,
) : AccessTokenProvider {
    @Suppress("RedundantSuspendModifier")
    override suspend fun getAccessToken(): String? {
        return oauthStore.accessToken?.accessToken
    }

    override suspend fun refreshToken(scopes: Array<Scope>): AccessTokenProvider.RefreshResult {
        // Both the stored token and its refresh token must be present; if either is missing,
        // UnexpectedError is returned before any request is made.
        val currentToken = oauthStore.accessToken
        if (currentToken == null) {
            Timber.w("Access token unexpectedly missing.")
            return AccessTokenProvider.RefreshResult.UnexpectedError
        }

        val refreshToken = currentToken.refreshToken
        if (refreshToken == null) {
            Timber.e("Refresh token unexpectedly missing for refreshing access token.")
            return AccessTokenProvider.RefreshResult.UnexpectedError
        }

        // Any exception from the call, such as a network failure, becomes UnexpectedError instead
        // of reaching the caller.
        val response: Response<AccessTokenResponse> = try {
            tokenService.refreshToken(AccessTokenRequest(
                clientId = clientId,
                clientSecret = clientSecret,
                grantType = GrantType.REFRESH_TOKEN,
                refreshToken = refreshToken,
                scope = scopes.toDelimitedString()
            ))
        } catch (e: Exception) {
            Timber.e(e, "Unexpected failure when refreshing access token.")
            return AccessTokenProvider.RefreshResult.UnexpectedError
        }

        // isSuccessful covers HTTP 2xx codes; every other status falls through to the error-body
        // parsing below.
        if (response.isSuccessful) {
            val accessTokenResponse = response.body()
            if (accessTokenResponse == null) {
                Timber.e("Unexpected successful empty response when refreshing access token.")
                return AccessTokenProvider.RefreshResult.UnexpectedError
            }

            // With no scopes, the new access token replaces the stored one. With scopes, the
            // stored access token is kept and only the refresh token is replaced, so the scoped
            // access token reaches the caller only through Success.
            oauthStore.accessToken = if (scopes.isEmpty()) {
                currentToken.copy(
                    accessToken = accessTokenResponse.accessToken,
                    refreshToken = accessTokenResponse.refreshToken
                )
            } else {
                currentToken.copy(
                    refreshToken = accessTokenResponse.refreshToken
                )
            }

            return AccessTokenProvider.RefreshResult.Success(accessTokenResponse)
        }

        val responseErrorString = try {
            // string() reads the body stream and can throw, so it is guarded; a null body leaves
            // nothing to parse.
            response.errorBody()?.string()
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when converting error body to string.")
            return AccessTokenProvider.RefreshResult.UnexpectedError
        }

        if (responseErrorString == null) {
            Timber.e("Unexpected empty error response when refreshing access token.")
            return AccessTokenProvider.RefreshResult.UnexpectedError
        }

        val gson = Gson()
        val errorResponse = try {
            gson.fromJson(responseErrorString, ErrorResponse::class.java)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error when parsing access token refresh error.")
            return AccessTokenProvider.RefreshResult.UnexpectedError
        }

        // Only the two error codes handled here become specific results; a missing or unknown
        // code leaves the field null and ends in UnexpectedError.
        val error: Error? = errorResponse.error
        return when (error) {
            Error.INVALID_GRANT -> AccessTokenProvider.RefreshResult.InvalidGrant
            Error.UNAUTHORIZED_CLIENT -> AccessTokenProvider.RefreshResult.UnauthorizedClient
            else -> {
                Timber.e("Unexpected error code when refreshing access token.")
                AccessTokenProvider.RefreshResult.UnexpectedError
            }
        }
    }

    /**
     * Joins scope values with single spaces. For example, two scopes with values "read" and
     * "write" give "read write", and an empty array gives an empty string.
     */
    private fun Array<Scope>.toDelimitedString(): String {
        if (isEmpty()) {
            return ""
        }

        var scopeString = this[0].value
        for (i in 1 until size) {
            scopeString += " ${this[i].value}"
        }

        return scopeString
    }
}
