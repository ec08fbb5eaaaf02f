/*
 * A test fixture that starts a BankServer and wires the app's OAuth pieces to it. It builds an
 * OauthStore, and an Iron store that keeps AccessToken JSON RSA-encrypted in SharedPreferences. It
 * also builds a Retrofit client whose OkHttp chain adds the bearer token and then runs
 * StoreTokenInterceptor. signIn goes through the web login by hand and exchanges the code through
 * OauthRepositoryDefault. init sets the JVM default zone to GMT and installs a fake key store;
 * close stops the server and restores the zone, so each instance must be closed.
 */
package com.nortaria.android

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bankserver.BankServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nortaria.api.DataResult
import com.nortaria.api.FakeAndroidKeyStore
import com.nortaria.api.adapters.GsonDateTypeAdapter
import com.nortaria.api.adapters.GsonZonedDateTimeTypeAdapter
import com.nortaria.api.adapters.StringConverterFactory
import com.nortaria.api.interceptors.StoreTokenInterceptor
import com.nortaria.api.oauth.OauthRepositoryDefault
import com.nortaria.api.oauth.OauthService
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.api.oauth.models.OauthGrant
import iron.Furnace
import iron.Iron
import iron.cipher.Algorithm
import iron.cipher.AndroidCipher
import iron.converter.gson.GsonConverterFactory
import iron.storage.SharedPreferencesStorage
import java.nio.file.Path
import java.time.Duration
import java.util.Date
import java.util.TimeZone
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit

/**
 * Test helper: the bank server stand-in and the app's token store and clients for it, built as
 * ApiModule builds them (the bearer header stands in for OAuthInterceptor, which needs the app's
 * component).
 */
class FrameworkBank(
    private val context: Context,
    data: Path? = null,
) : AutoCloseable {
    /**
     * The zone is read before init replaces it, because property initializers and init run in
     * declaration order; close puts it back.
     */
    private val zone = TimeZone.getDefault()
    val server: BankServer
    /**
     * This one Gson, with the app's ZonedDateTime and Date adapters, is shared by Retrofit, the
     * token converter and signIn's grant parsing.
     */
    val gson: Gson = GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, GsonZonedDateTimeTypeAdapter())
        .registerTypeAdapter(Date::class.java, GsonDateTypeAdapter()).create()
    val oauthStore: OauthStore
    val tokenIron: Iron<AccessToken>
    private val retrofit: Retrofit

    init {
        // threetenbp carries no zone rules here (the app loads them on the device); GMT needs none
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        // Installed before the token store and its cipher are created, so they are built against
        // it.
        FakeAndroidKeyStore.install()
        server = BankServer.start(0, data)
        oauthStore = OauthStore(context)
        // Tokens go to JSON with the shared Gson, are encoded, encrypted with RSA/ECB/PKCS1 and
        // stored in the "secure-tokens" preferences under the given key name.
        tokenIron = Iron("nortaria-oauth-token-key",
            Furnace(GsonConverterFactory(gson)).converterFactory.create(AccessToken::class),
            Furnace.DefaultCodec(), AndroidCipher(context, Algorithm.RSA_ECB_PKCS1_PADDING),
            SharedPreferencesStorage(context, "secure-tokens"))
        // Retrofit rejects a base URL that does not end in '/', hence the added slash. Converter
        // factories are tried in the order added, so StringConverterFactory gets the first pick
        // before Gson.
        retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "/")
            .client(OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    // The token is read on every request, so one stored by an earlier call goes
                    // out on the next; with no token, the request has no Authorization header.
                    // This interceptor is added first, so StoreTokenInterceptor sees the request
                    // with the header already set.
                    oauthStore.accessToken?.let { request.header("Authorization", "Bearer ${it.accessToken}") }
                    chain.proceed(request.build())
                }
                .addInterceptor(StoreTokenInterceptor(context, tokenIron, oauthStore))
                .build())
            .addConverterFactory(StringConverterFactory())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            .build()
    }

    fun <T> service(type: Class<T>): T = retrofit.create(type)

    /**
     * Built on first use, after init has created retrofit, and then reused across calls.
     */
    val oauthRepository by lazy { OauthRepositoryDefault(service(OauthService::class.java), context) }

    /** Signs in on the web form as the auth web view does, then exchanges the code; the token is stored. */
    suspend fun signIn(username: String, password: String) {
        // Redirects are not followed, so the login response's Location and Set-Cookie headers can
        // be read.
        val web = OkHttpClient.Builder().followRedirects(false).build()
        val form = FormBody.Builder().add("client_id", CLIENT_ID).add("username", username).add("password", password).build()
        // The form is posted to /mobile/Login and the session cookie is taken as the part of
        // Set-Cookie before the first ';'. The Location target is then fetched with that cookie,
        // and its JSON body is read as an OauthGrant for the code. The !! calls fail at once on a
        // missing cookie or body, and use closes each response.
        val code = web.newCall(Request.Builder().url(server.baseUrl() + "/mobile/Login").post(form).build()).execute().use { login ->
            val cookie = login.header("Set-Cookie")!!.substringBefore(';')
            val authorize = Request.Builder().url(server.baseUrl() + login.header("Location")).header("Cookie", cookie).build()
            web.newCall(authorize).execute().use { gson.fromJson(it.body!!.string(), OauthGrant::class.java).code }
        }
        // check throws IllegalStateException for any result other than Success, which fails the
        // calling test.
        check(oauthRepository.generateToken(CLIENT_ID, CLIENT_SECRET, code) is DataResult.Success)
    }

    override fun close() {
        // The server stops first; the zone is restored even if nothing else was touched.
        server.stop()
        TimeZone.setDefault(zone)
    }

    companion object {
        /**
         * These must match the client the BankServer accepts, since both the login form and the
         * token exchange send them.
         */
        const val CLIENT_ID = "orb-android"
        const val CLIENT_SECRET = "orb-android-secret"
    }
}

/** Runs the main looper until the condition holds (network and IO work run on their own threads); fails after 10 s. */
fun waitFor(condition: () -> Boolean) {
    // The deadline is 10 s of real time. Each round idles the main looper for 50 ms of virtual
    // time, then sleeps 20 ms of real time so background threads can move on.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    // The condition is checked once more after the loop, so success on the last round is not
    // reported as a timeout.
    assertTrue("timed out", condition())
}

/** The texts of the visible text views under the view, in layout order. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE drops its whole subtree, visible children included.
    view.visibility != View.VISIBLE -> emptyList()
    // TextView is tested before ViewGroup, and a TextView adds its text even when that text is
    // empty.
    view is TextView -> listOf(view.text.toString())
    // Children are walked depth-first in index order, so the texts come out in child order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
