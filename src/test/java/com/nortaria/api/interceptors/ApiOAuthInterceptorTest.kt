/*
 * Exercises OAuthInterceptor in two settings. The first is the OrbFX client that
 * MainActivityViewModel builds, used against a signed-in FrameworkBank whose stored access token
 * has been spoiled. The second is a bare OkHttpClient whose Iron storage writes a token into
 * OauthStore during the request. The first test shows a refused token leading to a refresh that
 * rotates both tokens, saves them to OauthStore and retries the call. The second shows that a
 * request finding no token leaves alone one that was stored while it looked.
 */
package com.nortaria.api.interceptors

import com.google.gson.Gson
import com.nortaria.android.FrameworkBank
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.activity.MainActivityViewModel
import iron.Furnace
import iron.Iron
import iron.Storage
import iron.cipher.Algorithm
import iron.cipher.AndroidCipher
import iron.converter.gson.GsonConverterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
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
        // Only the access token is replaced and the refresh token stays valid, so the server
        // refuses the call but the interceptor can still refresh.
        bank.oauthStore.accessToken = signedIn.copy(accessToken = "expired")

        // Succeeds only if the interceptor refreshed and retried after the server refused the
        // "expired" token.
        val settings = MainActivityViewModel(app).orbfxService.getBankSettings().execute()

        assertTrue(settings.isSuccessful)
        val refreshed = bank.oauthStore.accessToken!!
        assertNotEquals("expired", refreshed.accessToken)
        // The refresh rotates the refresh token too, so the old one is no longer stored.
        assertNotEquals(signedIn.refreshToken, refreshed.refreshToken)
        // The retried call carried the refreshed token: a second call needs no refresh.
        assertTrue(MainActivityViewModel(app).orbfxService.getBankSettings().execute().isSuccessful)
        // The store is unchanged after the second call, so no further refresh happened.
        assertEquals(refreshed, bank.oauthStore.accessToken)
    }

    /** A request that finds no token leaves alone the one that the sign-in stores meanwhile. */
    @Test
    fun aRequestWithoutATokenKeepsTheTokenStoredMeanwhile() {
        // The interceptor gets this store explicitly as its last argument, and the assertion reads
        // it afterwards.
        val store = OauthStore(app)
        val signedIn = AccessToken("new", "Bearer", 1800, "refresh")
        // The legacy copy is empty; the sign-in's token lands while the request looks there
        val landing = object : Storage {
            // Each read reports nothing but first writes signedIn into store, so the token lands
            // exactly while the interceptor is looking.
            override fun get(key: String): String? = null.also { store.accessToken = signedIn }
            override fun put(key: String, value: String) {}
            override fun remove(key: String) {}
            override fun contains(key: String) = false
        }
        // Built like a token Iron but on the landing storage, so every read the interceptor makes
        // through it triggers the store write.
        val iron = Iron("token", Furnace(GsonConverterFactory(Gson())).converterFactory.create(AccessToken::class),
            Furnace.DefaultCodec(), AndroidCipher(app, Algorithm.RSA_ECB_PKCS1_PADDING), landing)
        // The second interceptor answers every request locally with 200 and an empty object, so no
        // network call is made and only the OAuth interceptor's effect on the store remains.
        val client = OkHttpClient.Builder()
            .addInterceptor(OAuthInterceptor(iron, "orb-android", "secret", app, store))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }
            .build()

        // The path and reply do not matter; only the store afterwards is checked.
        client.newCall(Request.Builder().url(bank.server.baseUrl() + "/cufx/api/SecureMessage").build()).execute()

        // signedIn is still stored: the request that found no token neither cleared nor overwrote
        // it.
        assertEquals(signedIn, store.accessToken)
    }
}
