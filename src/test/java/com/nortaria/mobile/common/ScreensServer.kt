/*
 * Starts a bank server, signs a user in through the web login form and the OAuth code exchange,
 * and hands out Retrofit services that send the resulting bearer token. The constructor does all
 * of this, so every service from service() is already authenticated when it returns, and the
 * server runs until close(). One Gson, with the API's own type adapters registered, reads both the
 * grant and every Retrofit body, so responses decode as the app's models.
 */
package com.nortaria.mobile.common

import bankserver.BankServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nortaria.api.adapters.GsonAccountIdListDeserializer
import com.nortaria.api.adapters.GsonAccountIdListSerializer
import com.nortaria.api.adapters.GsonBigIntegerTypeAdapter
import com.nortaria.api.adapters.GsonCustomDataTypeAdapter
import com.nortaria.api.adapters.GsonDateTypeAdapter
import com.nortaria.api.adapters.GsonPartyIdListDeserializer
import com.nortaria.api.adapters.GsonRelationshipIdListDeserializer
import com.nortaria.api.adapters.GsonTransactionListDeserializer
import com.nortaria.api.adapters.GsonZonedDateTimeTypeAdapter
import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions.TransactionList
import com.nortaria.api.cufx.data.v3.Relationships.RelationshipIdList
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList
import com.nortaria.api.oauth.OauthService
import com.nortaria.api.oauth.models.OauthGenerationRequest
import com.nortaria.api.oauth.models.OauthGrant
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigInteger
import java.util.Date

/**
 * Test helper for the screens' tests: the bank server stand-in with one user signed in, and the
 * app's Retrofit services sending that user's bearer token.
 */
class ScreensServer(username: String, password: String) : AutoCloseable {
    /**
     * Started with 0 as its port. Every URL in this class is built from baseUrl(), never from a
     * fixed address.
     */
    val server: BankServer = BankServer.start(0)
    // The adapters of ApiModule's Gson that accounts, transactions and bill pay use
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(AccountIdList::class.java, GsonAccountIdListDeserializer())
        .registerTypeAdapter(AccountIdList::class.java, GsonAccountIdListSerializer())
        .registerTypeAdapter(BigInteger::class.java, GsonBigIntegerTypeAdapter())
        .registerTypeAdapter(CustomData::class.java, GsonCustomDataTypeAdapter())
        .registerTypeAdapter(Date::class.java, GsonDateTypeAdapter())
        .registerTypeAdapter(ZonedDateTime::class.java, GsonZonedDateTimeTypeAdapter())
        .registerTypeAdapter(PartyIdList::class.java, GsonPartyIdListDeserializer())
        .registerTypeAdapter(RelationshipIdList::class.java, GsonRelationshipIdListDeserializer())
        .registerTypeAdapter(TransactionList::class.java, GsonTransactionListDeserializer())
        .create()
    /**
     * Null until the init block finishes sign-in. The interceptor reads it on each request, so the
     * token exchange goes out without an Authorization header and every later call carries it.
     */
    private var bearer: String? = null
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl() + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // The header is added only when a token is set, and it is built from the current
            // bearer value each time.
            bearer?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    init {
        // Signs in on the web form and exchanges the grant's code, as the sign-in screens do
        val web = OkHttpClient.Builder().followRedirects(false).build()
        // The same client id is sent again later in the token exchange.
        val form = FormBody.Builder().add("client_id", CLIENT_ID).add("username", username).add("password", password).build()
        // Redirects are off, so this is the login's own response. Its Set-Cookie holds the
        // session, and its Location is a path that is appended to baseUrl().
        val grant = web.newCall(Request.Builder().url(server.baseUrl() + "/mobile/Login").post(form).build()).execute().use { login ->
            val cookie = login.header("Set-Cookie")!!.substringBefore(';')
            val authorize = Request.Builder().url(server.baseUrl() + login.header("Location")).header("Cookie", cookie).build()
            // The authorize response body is JSON, read straight into an OauthGrant whose code is
            // exchanged next.
            web.newCall(authorize).execute().use { gson.fromJson(it.body!!.string(), OauthGrant::class.java) }
        }
        // Run inside runBlocking so the constructor waits for the token. A null body from a failed
        // exchange throws at !!, and construction fails.
        bearer = runBlocking {
            service(OauthService::class.java).generateToken(OauthGenerationRequest(CLIENT_ID, CLIENT_SECRET, code = grant.code)).body()!!.accessToken
        }
    }

    /**
     * Each call creates a new service on the one shared Retrofit, so all services share the client
     * and its token.
     */
    fun <T> service(type: Class<T>): T = retrofit.create(type)

    /**
     * Stops the bank server. Services created earlier have nothing to talk to afterwards.
     */
    override fun close() = server.stop()

    private companion object {
        const val CLIENT_ID = "orb-android"
        const val CLIENT_SECRET = "orb-android-secret"
    }
}
