package com.nortaria.api.interceptors

import com.nortaria.android.FrameworkBank
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.activity.MainActivityViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** OAuthInterceptor in the app's own OrbFX client (as ApiModule builds it) against the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiOAuthInterceptorTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    @Test
    fun aRefusedTokenIsRefreshedAndTheCallRetried() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val signedIn = bank.oauthStore.accessToken!!
        bank.oauthStore.accessToken = signedIn.copy(accessToken = "expired")

        val settings = MainActivityViewModel(app).orbfxService.getBankSettings().execute()

        assertTrue(settings.isSuccessful)
        val refreshed = bank.oauthStore.accessToken!!
        assertNotEquals("expired", refreshed.accessToken)
        assertNotEquals(signedIn.refreshToken, refreshed.refreshToken)
        // The retried call carried the refreshed token: a second call needs no refresh.
        assertTrue(MainActivityViewModel(app).orbfxService.getBankSettings().execute().isSuccessful)
        assertEquals(refreshed, bank.oauthStore.accessToken)
    }
}
