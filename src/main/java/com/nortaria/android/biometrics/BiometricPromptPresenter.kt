/*
 * Drives the biometric prompt. It starts by scanning, and on a successful scan it refreshes the
 * OAuth token and then fetches web cookies. Each failure ends in the Idle state with an error, and
 * sometimes with an exception. Success ends in Idle with no error.
 */
package com.nortaria.android.biometrics

import com.nortaria.android.auth.data.api.WebCookieService
import com.nortaria.android.presentation.AbstractPresenter
import com.nortaria.api.DataResult
import com.nortaria.api.oauth.OauthRefreshTokenUseCase
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import iron.Iron
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class BiometricPromptPresenter @Inject internal constructor(
    private val oauthStore: OauthStore,
    private val accessTokenIron: Iron<AccessToken>,
    private val webCookieService: WebCookieService,
    @Named("ClientId") private val clientId: String,
    @Named("ClientSecret") private val clientSecret: String,
    private val oauthRefreshTokenUseCase: OauthRefreshTokenUseCase
) : AbstractPresenter<BiometricPromptPresenter.Model, BiometricPromptPresenter.Event>() {

    /**
     * Starts in ScanningBiometrics with no error and no exception.
     */
    override val initialModel = Model(Model.State.ScanningBiometrics, Model.Error.None, null)

    override suspend fun handle(event: Event) {
        // Events are handled only while scanning. The first scan result moves the state to
        // Authenticating or Idle, so any later ScanSucceeded or ScanFailed is ignored.
        if (model.state is Model.State.ScanningBiometrics) {
            when (event) {
                Event.ScanSucceeded -> {
                    // Authenticating is published before the token and cookie calls, so the UI
                    // sees it for the whole time the network work runs.
                    update(model.copy(state = Model.State.Authenticating))

                    refreshToken()
                }
                Event.ScanFailed -> {
                    update(model.copy(state = Model.State.Idle, error = Model.Error.BiometricError))
                }
            }
        }
    }

    private suspend fun refreshToken() {
        // The refresh token comes from the in-memory store first, then from Iron storage; if
        // neither has one, it falls back to an empty string.
        val refreshToken = oauthStore.accessToken?.refreshToken ?: accessTokenIron.read()?.refreshToken ?: ""
        if (refreshToken.isEmpty()) {
            update(
                model.copy(
                    state = Model.State.Idle,
                    error = Model.Error.OauthError.UnexpectedOauthError
                )
            )

            return
        }

        // Only a DataResult.Error counts as failure; any other result goes on to the cookie fetch.
        val dataResult = oauthRefreshTokenUseCase.invoke(clientId, clientSecret, refreshToken)
        if (dataResult is DataResult.Error) {
            // Errors are sorted by their exact message: "invalid_grant" and "unauthorized_client"
            // get their own errors. Any other message, including null, becomes
            // UnexpectedOauthError. All three keep the exception for the UI.
            if (dataResult.exception.message == "invalid_grant") {
                update(
                    model.copy(
                        state = Model.State.Idle,
                        error = Model.Error.OauthError.InvalidGrantOauthError,
                        exception = dataResult.exception
                    )
                )
            } else if (dataResult.exception.message == "unauthorized_client") {
                update(
                    model.copy(
                        state = Model.State.Idle,
                        error = Model.Error.OauthError.UnauthorizedClientOauthError,
                        exception = dataResult.exception
                    )
                )
            } else {
                update(
                    model.copy(
                        state = Model.State.Idle,
                        error = Model.Error.OauthError.UnexpectedOauthError,
                        exception = dataResult.exception
                    )
                )
            }

            return
        }

        try {
            // A thrown cookie failure is logged and reported as unexpected. The exception field is
            // not set on this path, so it stays null.
            webCookieService.getWebCookieAsync()
        } catch (t: Throwable) {
            Timber.e(t)

            update(
                model.copy(
                    state = Model.State.Idle,
                    error = Model.Error.OauthError.UnexpectedOauthError
                )
            )

            return
        }

        // On success only the state changes. On this path the error is still None from the initial
        // model, so Idle with Error.None means success.
        update(model.copy(state = Model.State.Idle))
    }

    /**
     * The exception field is filled only for token refresh errors. Every other path leaves it as
     * it was.
     */
    data class Model(val state: State, val error: Error, val exception : Exception? )  {
        sealed class State {
            object ScanningBiometrics : State()
            object Authenticating : State()
            object Idle : State()
        }

        sealed class Error {
            object None : Error()
            object BiometricError : Error()
            /**
             * The OAuth failures are grouped under one sealed parent, so a consumer can match all
             * of them with a single branch.
             */
            sealed class OauthError : Error() {
                object UnexpectedOauthError : OauthError()
                object InvalidGrantOauthError : OauthError()
                object UnauthorizedClientOauthError : OauthError()
            }
        }
    }

    sealed class Event {
        object ScanSucceeded: Event()
        object ScanFailed : Event()
    }
}
