/*
 * Runs a biometric sign-in screen from presenter models, turning BiometricPrompt callbacks into
 * presenter events and each rendered model into UI actions. The prompt and its callback are built
 * once at construction, with callbacks delivered on the main thread. A successful scan sends
 * ScanSucceeded and any error sends ScanFailed. render then shows the loader only while
 * Authenticating, opens the system prompt for ScanningBiometrics, and for Idle closes the activity
 * according to the error.
 */
package com.nortaria.android.biometrics

import android.app.Activity
import android.app.Dialog
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.nortaria.analytics.Analytics
import com.nortaria.android.auth.AuthenticationState
import com.nortaria.android.legacy.view.ProgressHelper
import com.nortaria.android.presentation.AbstractUiBinder
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R

class BiometricPromptUiBinder(private var fragmentActivity: FragmentActivity) :
    AbstractUiBinder<BiometricPromptPresenter.Model, BiometricPromptPresenter.Event>() {
    private val application = fragmentActivity.application
    private val context = fragmentActivity
    private val resources = context.resources

    private val biometricPrompt: BiometricPrompt

    init {
        val executor = ContextCompat.getMainExecutor(fragmentActivity)
        // Only success and error are overridden, so a single rejected fingerprint or face leaves
        // the prompt open until it succeeds or errors.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                send(BiometricPromptPresenter.Event.ScanSucceeded)
            }

            // errorCode is not inspected, so the user tapping the negative button ends up here too
            // and is reported as a failed scan.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                send(BiometricPromptPresenter.Event.ScanFailed)
            }
        }
        biometricPrompt = BiometricPrompt(fragmentActivity, executor, callback)
    }

    private val progress: Dialog = ProgressHelper.createLoader(context)

    override fun render(model: BiometricPromptPresenter.Model, previousModel: BiometricPromptPresenter.Model?) {
        when (model.state) {
            is BiometricPromptPresenter.Model.State.Authenticating -> progress.show()
            else -> progress.hide()
        }

        // This acts on the current model alone, so every render with ScanningBiometrics calls
        // authenticate again.
        when (model.state) {
            BiometricPromptPresenter.Model.State.ScanningBiometrics -> {
                val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(resources.getString(R.string.biometric_prompt_sign_in))
                    .setNegativeButtonText(resources.getString(R.string.biometric_prompt_cancel))
                    .setConfirmationRequired(false)
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }

            BiometricPromptPresenter.Model.State.Authenticating -> {
                // waiting
            }

            BiometricPromptPresenter.Model.State.Idle -> {
                when (model.error) {
                    // Idle with no error means sign-in finished: the app is marked fully
                    // authenticated and the caller gets RESULT_OK with the launching intent.
                    BiometricPromptPresenter.Model.Error.None -> {
                        (application as MainApplication).authenticationState = AuthenticationState.FULL
                        fragmentActivity.setResult(Activity.RESULT_OK, fragmentActivity.intent)
                        fragmentActivity.finish()
                    }

                    BiometricPromptPresenter.Model.Error.BiometricError -> {
                        // No result is set, so the caller receives the default RESULT_CANCELED.
                        fragmentActivity.finish()
                    }

                    is BiometricPromptPresenter.Model.Error.OauthError -> {
                        if (application is MainApplication && model.exception != null) {
                            (application as MainApplication).onOauthError(model.exception)
                        } else {
                            // This covers every OauthError subtype, so each maps to one message,
                            // for example InvalidGrantOauthError to the invalid-grant text.
                            val errorResId = when (model.error) {
                                BiometricPromptPresenter.Model.Error.OauthError.InvalidGrantOauthError -> {
                                    R.string.oauth_refresh_error_invalid_grant
                                }
                                BiometricPromptPresenter.Model.Error.OauthError.UnauthorizedClientOauthError -> {
                                    R.string.oauth_refresh_error_unauthorized_client
                                }
                                BiometricPromptPresenter.Model.Error.OauthError.UnexpectedOauthError -> R.string.oauth_refresh_error_message
                            }
                            Toast.makeText(context, resources.getString(errorResId), Toast.LENGTH_LONG).show()
                            Analytics.logEvent(context, "token_expired", "custom_event")
                        }
                        fragmentActivity.finish()
                    }
                    // A null error in Idle leaves the activity open.
                    null -> {
                        // no-op
                    }
                }
            }
        }
        // This runs after every render, so a finish above closes the screen with no enter or exit
        // animation.
        fragmentActivity.overridePendingTransition(0, 0)
    }
}
