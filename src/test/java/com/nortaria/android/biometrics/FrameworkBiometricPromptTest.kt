/*
 * Exercises the biometric prompt presenter over a local bank server. When the scan succeeds, the
 * presenter uses the stored refresh token to obtain new tokens and writes them back to the OAuth
 * store. The scan helper waits for the scanning state, sends the result, then waits for the return
 * to Idle and reads the error from that settled model. A new bank is made for each test instance
 * and closed after it. The last test checks instead the device repository's fingerprint answer
 * against the shadowed system biometric service.
 */
package com.nortaria.android.biometrics

import android.content.Context
import android.hardware.biometrics.BiometricManager as SystemBiometricManager
import androidx.biometric.BiometricManager
import com.nortaria.android.FrameworkBank
import com.nortaria.android.FrameworkBank.Companion.CLIENT_ID
import com.nortaria.android.FrameworkBank.Companion.CLIENT_SECRET
import com.nortaria.android.app.DeviceRepository
import com.nortaria.android.auth.data.api.WebCookieService
import com.nortaria.android.biometrics.BiometricPromptPresenter.Event
import com.nortaria.android.biometrics.BiometricPromptPresenter.Model
import com.nortaria.api.oauth.OauthRefreshTokenUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * Biometric prompt: the presenter behind BiometricPromptActivity turns a scan into a token refresh
 * and the web cookie, against the bank server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FrameworkBiometricPromptTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val bank = FrameworkBank(context)

    @After
    fun tearDown() = bank.close()

    /**
     * The secret is a parameter so that one test can pass a client secret the server refuses; the
     * refresh use case works on the same bank repository whose store the assertions read.
     */
    private fun presenter(secret: String = CLIENT_SECRET) = BiometricPromptPresenter(
        bank.oauthStore, bank.tokenIron, bank.service(WebCookieService::class.java),
        CLIENT_ID, secret, OauthRefreshTokenUseCase(bank.oauthRepository))

    /** Starts the prompt, feeds it one scan result and returns the model it settles on. */
    private fun scan(presenter: BiometricPromptPresenter, event: Event): Model = runBlocking {
        val job = launch { presenter.start() }
        // The scan result is sent only after the presenter shows it is scanning, the state that
        // this event answers.
        withTimeout(5000) { presenter.models.first { it.state == Model.State.ScanningBiometrics } }
        presenter.events.send(event)
        // The longer limit leaves room for the server round trip that a successful scan makes
        // before the model settles.
        val settled = withTimeout(10000) { presenter.models.first { it.state == Model.State.Idle } }
        // start() keeps running, so it is cancelled to let runBlocking return the settled model.
        job.cancel()
        settled
    }

    @Test
    fun acceptedScanRefreshesTheSession() {
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // The whole token pair is kept so that the test can show the refresh replaced both the
        // access and the refresh token.
        val before = bank.oauthStore.accessToken!!

        val model = scan(presenter(), Event.ScanSucceeded)

        assertEquals(Model.Error.None, model.error)
        assertNotEquals(before.accessToken, bank.oauthStore.accessToken!!.accessToken)
        assertNotEquals(before.refreshToken, bank.oauthStore.accessToken!!.refreshToken)
    }

    @Test
    fun cancelledScanSignsNobodyIn() {
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val before = bank.oauthStore.accessToken

        // A failed scan reports a biometric error and leaves the stored token unchanged, showing
        // no refresh was made.
        assertEquals(Model.Error.BiometricError, scan(presenter(), Event.ScanFailed).error)
        assertEquals(before, bank.oauthStore.accessToken)
    }

    @Test
    fun refusedRefreshesAreNamed() {
        // Nobody is signed in yet, so the refresh fails with the generic OAuth error.
        assertEquals(Model.Error.OauthError.UnexpectedOauthError, scan(presenter(), Event.ScanSucceeded).error)

        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // With the wrong secret, the server's error code comes through as the exception message.
        val wrongClient = scan(presenter(secret = "wrong"), Event.ScanSucceeded)
        assertEquals(Model.Error.OauthError.UnauthorizedClientOauthError, wrongClient.error)
        assertEquals("unauthorized_client", wrongClient.exception?.message)

        // The pair from before a successful refresh is put back, so the next refresh sends a
        // refresh token the server has already replaced and is refused with an invalid grant.
        val stale = bank.oauthStore.accessToken!!
        scan(presenter(), Event.ScanSucceeded)
        bank.oauthStore.accessToken = stale
        assertEquals(Model.Error.OauthError.InvalidGrantOauthError, scan(presenter(), Event.ScanSucceeded).error)
    }

    @Test
    fun noBiometricHardwareMeansNoEnrolledFingerprints() {
        // The shadow controls the platform biometric service, which the androidx manager given to
        // DeviceRepository reads.
        val biometrics: ShadowBiometricManager = Shadow.extract(context.getSystemService(SystemBiometricManager::class.java))
        val devices = DeviceRepository(context, BiometricManager.from(context))
        // The answer follows canAuthenticate both ways, so it is read when asked, not fixed when
        // the repository is built.
        biometrics.setCanAuthenticate(false)
        assertFalse(devices.device.hasEnrolledFingerprints())
        biometrics.setCanAuthenticate(true)
        assertTrue(devices.device.hasEnrolledFingerprints())
    }
}
