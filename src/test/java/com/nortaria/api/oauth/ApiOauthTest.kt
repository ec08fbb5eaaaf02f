/*
 * Checks the token exchange and refresh paths against ApiTestServer. The Retrofit client carries a
 * StoreTokenInterceptor that writes each successful token answer into OauthStore.
 * OauthRepositoryDefault and OauthRefreshTokenUseCase return DataResult values, and the test reads
 * OauthStore afterwards to see what the interceptor kept. RealAccessTokenProvider uses the same
 * endpoint for scoped tokens, which it returns without replacing the stored session token. setUp
 * installs the fake keystore before any AndroidCipher is built, and each server answer is
 * registered just before the call it is meant for.
 */
package com.nortaria.api.oauth

import android.content.Context
import com.nortaria.android.data.token.AccessTokenProvider.RefreshResult
import com.nortaria.android.data.token.RealAccessTokenProvider
import com.nortaria.android.data.token.model.Scope
import com.nortaria.android.data.token.service.TokenService
import com.nortaria.api.ApiTestServer
import com.nortaria.api.DataResult
import com.nortaria.api.FakeAndroidKeyStore
import com.nortaria.api.adapters.StringConverterFactory
import com.nortaria.api.interceptors.StoreTokenInterceptor
import com.nortaria.api.oauth.models.AccessToken
import com.google.gson.Gson
import iron.Furnace
import iron.Iron
import iron.cipher.Algorithm
import iron.cipher.AndroidCipher
import iron.converter.gson.GsonConverterFactory
import iron.storage.SharedPreferencesStorage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ApiOauthTest {

    private val server = ApiTestServer()
    private lateinit var context: Context
    private lateinit var oauthStore: OauthStore
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // AndroidCipher needs a keystore, so the fake one must be installed before the token Iron
        // below is created.
        FakeAndroidKeyStore.install()
        context = RuntimeEnvironment.getApplication()
        oauthStore = OauthStore(context)
        // The token Iron and the clients as ApiModule builds them.
        val gson = Gson()
        // The token Iron encrypts with RSA through AndroidCipher and persists to the secure-tokens
        // preferences; StoreTokenInterceptor receives it together with oauthStore.
        val tokenIron = Iron("nortaria-oauth-token-key",
            Furnace(GsonConverterFactory(gson)).converterFactory.create(AccessToken::class),
            Furnace.DefaultCodec(), AndroidCipher(context, Algorithm.RSA_ECB_PKCS1_PADDING),
            SharedPreferencesStorage(context, "secure-tokens"))
        // StringConverterFactory is added ahead of Gson, so Retrofit consults it first.
        retrofit = Retrofit.Builder()
            .baseUrl(server.url)
            .client(OkHttpClient.Builder()
                .addInterceptor(StoreTokenInterceptor(context, tokenIron, oauthStore))
                .build())
            .addConverterFactory(StringConverterFactory())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .build()
    }

    @After
    fun stop() = server.close()

    @Test
    fun grantIsStoredAndRefreshReplacesIt() = runBlocking {
        // The repository wraps results in DataResult instead of throwing, as the casts below rely
        // on.
        val repository = OauthRepositoryDefault(retrofit.create(OauthService::class.java), context)
        server.answer("/afx/v1/token", 200, """{"access_token":"a1","token_type":"Bearer","expires_in":900,""" +
            """"refresh_token":"r1","id_token":"$ID_TOKEN"}""")

        // The answer includes an ID token, so the stored token can carry a consumer id.
        val granted = repository.generateToken("client", "secret", "code-1")
        assertEquals("a1", (granted as DataResult.Success).data.accessToken)
        // The request body is JSON, and the grant code is sent in its code field.
        assertTrue(server.requests.last().body.contains("\"code\":\"code-1\""))
        // Stored by StoreTokenInterceptor, with the consumer id from the ID token, and kept encrypted.
        assertEquals(AccessToken("a1", "Bearer", 900, "r1", ID_TOKEN, "C-7"), oauthStore.accessToken)
        // A fresh OauthStore reads the same refresh token, so the value was persisted, not only
        // held in one instance.
        assertEquals("r1", OauthStore(context).accessToken?.refreshToken)

        server.answer("/afx/v1/token", 200, """{"access_token":"a2","token_type":"Bearer","refresh_token":"r2"}""")
        // sync runs the refresh on this thread with the stored refresh token r1, which the next
        // check finds in the request body.
        val refreshed = OauthRefreshTokenUseCase(repository).sync("client", "secret", oauthStore.accessToken!!.refreshToken!!)
        assertTrue(refreshed.isSuccess)
        assertTrue(server.requests.last().body.contains("\"refresh_token\":\"r1\""))
        assertEquals("a2", oauthStore.accessToken?.accessToken)

        // A refused refresh is an error named by the server and leaves the stored token alone.
        server.answer("/afx/v1/token", 400, """{"error":"invalid_grant","error_description":"expired"}""")
        // A 400 answer makes the body's error field the exception message.
        val refused = repository.refreshToken("client", "secret", "r2")
        assertEquals("invalid_grant", (refused as DataResult.Error).exception.message)
        // Nothing successful passed through StoreTokenInterceptor, so a2 is still stored.
        assertEquals("a2", oauthStore.accessToken?.accessToken)
    }

    @Test
    fun scopedRefreshKeepsTheSessionTokenAndRefusalsAreNamed() = runBlocking {
        // Seeded directly, so no sign-in is needed, and r1 is the refresh token the provider will
        // send.
        oauthStore.accessToken = AccessToken("session", "Bearer", 900, "r1")
        val provider = RealAccessTokenProvider("client", "secret", oauthStore, retrofit.create(TokenService::class.java))

        server.answer("/afx/v1/token", 200, """{"access_token":"scoped","token_type":"Bearer","refresh_token":"r2"}""")
        // The scope array becomes the request's scope text, OPEN_ID giving "openid".
        val scoped = provider.refreshToken(arrayOf(Scope.OPEN_ID))
        assertEquals("scoped", (scoped as RefreshResult.Success).accessTokenResponse.accessToken)
        assertTrue(server.requests.last().body.contains("\"scope\":\"openid\""))
        // After a scoped refresh the session keeps its access token and expiry but takes the
        // rotated refresh token r2.
        assertEquals(AccessToken("session", "Bearer", 900, "r2"), oauthStore.accessToken)
        // getAccessToken returns the session token, not the scoped one just fetched.
        assertEquals("session", provider.getAccessToken())

        server.answer("/afx/v1/token", 400, """{"error":"invalid_grant","error_description":"expired"}""")
        // Refusals are named by the error field: invalid_grant and unauthorized_client each get
        // their own result, even with an empty scope list.
        assertEquals(RefreshResult.InvalidGrant, provider.refreshToken(emptyArray()))
        server.answer("/afx/v1/token", 401, """{"error":"unauthorized_client","error_description":"no"}""")
        assertEquals(RefreshResult.UnauthorizedClient, provider.refreshToken(emptyArray()))
        server.answer("/afx/v1/token", 400, """{"error":"invalid_request","error_description":"no"}""")
        // Any other error name, here invalid_request, falls to UnexpectedError.
        assertEquals(RefreshResult.UnexpectedError, provider.refreshToken(emptyArray()))
        // None of the refusals touched the stored session token.
        assertEquals("session", provider.getAccessToken())
    }

    private companion object {
        // Claims {"sub":"u-1","ConsumerId":"C-7"}, unsigned.
        const val ID_TOKEN = "eyJhbGciOiJub25lIiwidHlwIjoiSldUIn0.eyJzdWIiOiJ1LTEiLCJDb25zdW1lcklkIjoiQy03In0.sig"
    }
}
