/*
 * Drives the app's Retrofit services against a BankServer started for each test. One Gson instance
 * knows ZonedDateTime, and a second OkHttpClient does not follow redirects, so the login's
 * Location and Set-Cookie headers can be read. The sign-in path runs through webGrant, which posts
 * the login form, carries the session cookie to the authorize page and parses the grant from its
 * body; the grant's code is then exchanged for tokens. service() builds a new Retrofit client on
 * each call. Its interceptor reads the mutable bearer field on every request, so assigning bearer
 * later changes what services already built send. The default zone is pinned to GMT while the
 * server runs and restored afterwards.
 */
package com.nortaria.api

import bankserver.BankServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nortaria.android.data.token.model.AccessTokenRequest
import com.nortaria.android.data.token.model.GrantType
import com.nortaria.android.data.token.model.TokenType
import com.nortaria.android.data.token.service.TokenService
import com.nortaria.api.adapters.GsonZonedDateTimeTypeAdapter
import com.nortaria.api.digitalid.DigitalIdService
import com.nortaria.api.digitalid.data.DigitalIdEnrollmentStatus
import com.nortaria.api.digitalid.data.DigitalIdVerificationStatus
import com.nortaria.api.oauth.OauthService
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.api.oauth.models.AfxErrorResponse
import com.nortaria.api.oauth.models.INVALID_GRANT
import com.nortaria.api.oauth.models.OauthGenerationRequest
import com.nortaria.api.oauth.models.OauthGrant
import com.nortaria.api.oauth.models.OauthRefreshRequest
import com.nortaria.api.oauth.models.UNAUTHORIZED_CLIENT
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.TimeZone

/**
 * The app's own Retrofit services and models against the bank server stand-in: sign-in as the
 * auth web view does it (web form, authorize page, code exchange), refresh, and a digital ID
 * request answered from an enrolled device.
 */
class ServerServicesTest {
    private lateinit var server: BankServer
    /**
     * Read by the interceptor at request time, not when a service is built; null sends no
     * Authorization header, which the last digital ID check relies on to get 401.
     */
    private var bearer: String? = null
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ZonedDateTime::class.java, GsonZonedDateTimeTypeAdapter())
        .create()
    /**
     * Redirects are not followed, so the login's redirect answer reaches webGrant with its
     * Location and Set-Cookie headers, and webGrant makes the next request itself.
     */
    private val web = OkHttpClient.Builder().followRedirects(false).build()
    /**
     * Captured when the instance is built, before setUp replaces it, so tearDown can put the
     * original zone back for later tests in the same JVM.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // threetenbp carries no zone rules here (the app loads them on the device); GMT needs none
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        server = BankServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, and baseUrl() is used
     * without one elsewhere for string concatenation.
     */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(server.baseUrl() + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The Bearer prefix is added here, so bearer holds the raw access token.
            bearer?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(type)

    /** Signs in on the web form, then reads the grant from the authorize page as AuthWebViewClient does. */
    private fun webGrant(username: String, password: String): OauthGrant {
        // The form carries the same CLIENT_ID that the token exchange sends afterwards.
        val form = FormBody.Builder().add("client_id", CLIENT_ID).add("username", username).add("password", password).build()
        web.newCall(Request.Builder().url(server.baseUrl() + "/mobile/Login").post(form).build()).execute().use { login ->
            val cookie = login.header("Set-Cookie")!!.substringBefore(';')
            // Location is appended to baseUrl, so it is expected as a path, not an absolute URL.
            val authorize = Request.Builder().url(server.baseUrl() + login.header("Location")).header("Cookie", cookie).build()
            // The authorize page's body is the grant JSON itself; use closes both responses before
            // the grant is returned.
            return web.newCall(authorize).execute().use { gson.fromJson(it.body!!.string(), OauthGrant::class.java) }
        }
    }

    /**
     * One web grant exchanged straight away for tests that only need a token; body()!! fails on
     * any error status.
     */
    private suspend fun signIn(oauth: OauthService, username: String, password: String): AccessToken =
        oauth.generateToken(OauthGenerationRequest(CLIENT_ID, CLIENT_SECRET, code = webGrant(username, password).code)).body()!!

    @Test
    fun signInGrantsRefreshesAndRefusesTokens() = runBlocking {
        val oauth = service(OauthService::class.java)
        val grant = webGrant("alice", "alice-pass-1")
        // The grant's code is exchanged once here and replayed below to show that it is spent.
        val token = oauth.generateToken(OauthGenerationRequest(CLIENT_ID, CLIENT_SECRET, code = grant.code)).body()!!
        assertEquals("Bearer", token.tokenType)
        assertTrue(token.expiresIn > 0)

        // A code is good once; a wrong password gets the form again, not a grant
        val reused = oauth.generateToken(OauthGenerationRequest(CLIENT_ID, CLIENT_SECRET, code = grant.code))
        assertEquals(400, reused.code())
        // Retrofit converts only successful bodies, so the error body is parsed by hand with the
        // shared gson.
        assertEquals(INVALID_GRANT, gson.fromJson(reused.errorBody()!!.string(), AfxErrorResponse::class.java).error)
        val wrongPassword = web.newCall(Request.Builder().url(server.baseUrl() + "/mobile/Login")
            .post(FormBody.Builder().add("client_id", CLIENT_ID).add("username", "alice").add("password", "nope").build()).build()).execute()
        // A bad password re-renders the form with 200 and sets no cookie, so webGrant's !! on
        // Set-Cookie would fail for it.
        assertEquals(200, wrongPassword.code)
        assertEquals(null, wrongPassword.header("Set-Cookie"))

        // Refresh rotates the refresh token; the old one and a wrong client secret are refused
        val refreshed = oauth.refreshTokenSync(OauthRefreshRequest(CLIENT_ID, CLIENT_SECRET, refresh_token = token.refreshToken!!)).execute().body()!!
        assertNotEquals(token.accessToken, refreshed.accessToken)
        // The first refresh token was rotated away by the refresh above, so reusing it gets
        // INVALID_GRANT.
        val stale = oauth.refreshTokenSync(OauthRefreshRequest(CLIENT_ID, CLIENT_SECRET, refresh_token = token.refreshToken!!)).execute()
        assertEquals(INVALID_GRANT, gson.fromJson(stale.errorBody()!!.string(), AfxErrorResponse::class.java).error)
        // The wrong secret is paired with a still-valid refresh token, so the refusal can only
        // come from client authentication.
        val badClient = oauth.refreshToken(OauthRefreshRequest(CLIENT_ID, "wrong", refresh_token = refreshed.refreshToken!!))
        assertEquals(UNAUTHORIZED_CLIENT, gson.fromJson(badClient.errorBody()!!.string(), AfxErrorResponse::class.java).error)

        // The token service's scoped refresh parses into its own model
        val scoped = service(TokenService::class.java).refreshToken(
            AccessTokenRequest(CLIENT_ID, CLIENT_SECRET, GrantType.REFRESH_TOKEN, refreshed.refreshToken!!, "openid")).body()!!
        assertEquals(TokenType.BEARER, scoped.tokenType)
    }

    @Test
    fun digitalIdRequestIsAnsweredOnceFromAnEnrolledDevice() = runBlocking {
        // From here every service built by service() sends this token.
        bearer = signIn(service(OauthService::class.java), "alice", "alice-pass-1").accessToken
        val digitalId = service(DigitalIdService::class.java)
        // Before the channel is enrolled, acting on a request is refused with 403.
        assertEquals(403, digitalId.acceptRequest("VR-1", "channel-1").code())

        assertEquals(DigitalIdEnrollmentStatus.ENROLLED, digitalId.enroll("channel-1").body()!!.enrollmentStatus)
        // Asks for the first page of at most ten requests; VR-1 is found by id, not by position.
        val pending = digitalId.getRequests("channel-1", size = 10, pageNumber = 0).body()!!
        assertEquals(DigitalIdVerificationStatus.Sent, pending.first { it.requestId == "VR-1" }.verificationStatus)
        assertEquals(DigitalIdVerificationStatus.Approved, digitalId.acceptRequest("VR-1", "channel-1").body()!!.status)
        // A second answer to the same request is refused with 409, and the next line shows the
        // status stays Approved.
        assertEquals(409, digitalId.denyRequest("VR-1", "channel-1").code())
        assertEquals(DigitalIdVerificationStatus.Approved, digitalId.getRequest("VR-1").body()!!.verificationStatus)

        // Clearing bearer makes the already built service send no Authorization header.
        bearer = null
        assertEquals(401, digitalId.getDevices().code())
    }

    private companion object {
        /**
         * Shared by the web form and the token calls; refresh with a different secret is refused
         * above.
         */
        const val CLIENT_ID = "orb-android"
        const val CLIENT_SECRET = "orb-android-secret"
    }
}
