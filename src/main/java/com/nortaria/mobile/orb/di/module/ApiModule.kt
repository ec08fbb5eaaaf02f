/*
 * Builds the app-wide network stack for dependency injection and the repositories and use cases
 * that sit on top of it. One base OkHttpClient (timeouts, redirects off, TLS with the platform
 * trust manager, optional certificate pinning), one Gson with the custom CUFX adapters, and one
 * Retrofit built from both are the root of everything else. Each API service interface is created
 * from a copy of that Retrofit whose client is the base client plus its own interceptor chain. All
 * services therefore share the base URL, converters and connection settings and differ only in
 * which interceptors run. A separate Iron chain keeps the access token and PIN encrypted in shared
 * preferences and serializes them with the same Gson.
 */
package com.nortaria.mobile.orb.di.module

import android.app.Application
import android.content.Context
import com.nortaria.android.app.DeviceRepository
import com.nortaria.android.app.configuration.Configuration
import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.auth.data.api.WebCookieService
import com.nortaria.api.adapters.GsonAccountIdListDeserializer
import com.nortaria.api.adapters.GsonAccountIdListSerializer
import com.nortaria.api.adapters.GsonActivityListDeserializer
import com.nortaria.api.adapters.GsonArtifactIdListTypeAdapter
import com.nortaria.api.adapters.GsonBigIntegerTypeAdapter
import com.nortaria.api.adapters.GsonByteArrayTypeAdapter
import com.nortaria.api.adapters.GsonCustomDataTypeAdapter
import com.nortaria.api.adapters.GsonDateTypeAdapter
import com.nortaria.api.adapters.GsonDocumentIdListDeserializer
import com.nortaria.api.adapters.GsonDocumentListTypeAdapter
import com.nortaria.api.adapters.GsonDocumentSignatureListDeserializer
import com.nortaria.api.adapters.GsonDocumentSignatureTypeListDeserializer
import com.nortaria.api.adapters.GsonDocumentStatusTypeAdapter
import com.nortaria.api.adapters.GsonDocumentSubTypeListDeserializer
import com.nortaria.api.adapters.GsonDocumentTitleListTypeAdapter
import com.nortaria.api.adapters.GsonDocumentTypeListTypeAdapter
import com.nortaria.api.adapters.GsonPartyIdListDeserializer
import com.nortaria.api.adapters.GsonRelationshipIdListDeserializer
import com.nortaria.api.adapters.GsonRemoteDepositListTypeAdapter
import com.nortaria.api.adapters.GsonSubstitutionListDeserializer
import com.nortaria.api.adapters.GsonTransactionListDeserializer
import com.nortaria.api.adapters.GsonZonedDateTimeTypeAdapter
import com.nortaria.api.adapters.StringConverterFactory
import com.nortaria.api.afx.AfxService
import com.nortaria.api.afx.NortariaAfxService
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository
import com.nortaria.api.afx.data.v1.app.AppSettingsRepositoryDefault
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.CufxService
import com.nortaria.api.cufx.SecureMessageRepository
import com.nortaria.api.cufx.SecureMessageRepositoryDefault
import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList
import com.nortaria.api.cufx.data.v3.Activity.ActivityList
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList
import com.nortaria.api.cufx.data.v3.Documents.DocumentIdList
import com.nortaria.api.cufx.data.v3.Documents.DocumentList
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureList
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureTypeList
import com.nortaria.api.cufx.data.v3.Documents.DocumentStatusList
import com.nortaria.api.cufx.data.v3.Documents.DocumentSubTypeList
import com.nortaria.api.cufx.data.v3.Documents.DocumentTitleList
import com.nortaria.api.cufx.data.v3.Documents.DocumentTypeList
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.SubstitutionList
import com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions.TransactionList
import com.nortaria.api.cufx.data.v3.Relationships.RelationshipIdList
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDepositList
import com.nortaria.api.cufx.data.v3.UserData.Parties.PartyIdList
import com.nortaria.api.digitalid.DigitalIdRepository
import com.nortaria.api.digitalid.DigitalIdRepositoryDefault
import com.nortaria.api.digitalid.DigitalIdService
import com.nortaria.api.interceptors.LanguageInterceptor
import com.nortaria.api.interceptors.MaintenanceInterceptor
import com.nortaria.api.interceptors.OAuthInterceptor
import com.nortaria.api.interceptors.RawJsonInterceptor
import com.nortaria.api.interceptors.StoreTokenInterceptor
import com.nortaria.api.interceptors.UserAgentInterceptor
import com.nortaria.api.oauth.OauthGrantRepo
import com.nortaria.api.oauth.OauthRepository
import com.nortaria.api.oauth.OauthRepositoryDefault
import com.nortaria.api.oauth.OauthService
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.api.services.OrbfxService
import com.nortaria.api.util.TLSSocketFactoryCompat
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.model.ContentRepository
import com.nortaria.mobile.common.content.model.ContentRepositoryDefault
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepositoryDefault
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.GetPayeeSortUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetPayeeSortUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.GetPaymentCalendarUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetPaymentCalendarUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.GetProviderSettingsBillPayUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetProviderSettingsBillPayUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.SetPayeeSortUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.SetPayeeSortUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCaseImpl
import com.nortaria.mobile.common.service.ServicesProvider
import com.nortaria.mobile.common.util.PostAuthActionRepo
import com.nortaria.mobile.common.util.Utils
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.di.qualifier.BaseUrl
import com.nortaria.mobile.orb.di.qualifier.LanguageTag
import com.nortaria.mobile.orb.util.UpdateGooglePlayServicesUseCase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import iron.Cipher
import iron.Codec
import iron.Furnace
import iron.Iron
import iron.Storage
import iron.cipher.Algorithm
import iron.cipher.AndroidCipher
import iron.storage.SharedPreferencesStorage
import java.math.BigInteger
import java.net.CookieManager
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Anvil merges this module into the component for AppScope. The class and several providers are
 * open so that a subclass can override individual bindings while keeping the rest of the graph.
 */
@ContributesTo(AppScope::class)
@Module
open class ApiModule {
    /**
     * Reads the client id from string resources. The Named qualifier is needed because ClientId,
     * ClientSecret, BaseUrl and LanguageTag are all plain Strings, and Dagger could not tell them
     * apart otherwise.
     */
    @Provides
    @Singleton
    @Named("ClientId")
    fun provideClientId(application: Application): String {
        return application.getString(R.string.client_key)
    }

    @Provides
    @Singleton
    @Named("ClientSecret")
    fun provideClientSecret(application: Application): String {
        return application.getString(R.string.client_secret)
    }

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash. The appended
     * slash also makes relative endpoint paths resolve under the configured path instead of
     * replacing its last segment. The result feeds both the Retrofit base URL and the host used
     * for certificate pinning.
     */
    @Provides
    @Singleton
    @BaseUrl
    fun provideBaseUrl(config: ConfigHelper): String {
        return config.baseUrl + "/"
    }

    /**
     * Because this is a singleton, the tag is derived once from the default Locale at first
     * injection. Every LanguageInterceptor built below receives that same value, even if the
     * device locale changes while the process lives.
     */
    @Provides
    @Singleton
    @LanguageTag
    fun provideLanguageTag(): String {
        return Utils.getLanguageTagForAPI(Locale.getDefault())
    }

    /**
     * This is the root client. Every service client below comes from client.newBuilder(), so these
     * timeouts, the redirect setting, the TLS setup and the pinner are inherited everywhere. The
     * per-service copies also share this client's connection pool and dispatcher.
     */
    @Provides
    @Singleton
    fun okHttpClient(context: Context, @BaseUrl baseUrl: String): OkHttpClient {
        // Each of the connect, read and write timeouts is 60 seconds and is applied separately, so
        // a slow request can take longer than 60 seconds in total.
        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            // MaintenanceInterceptor must see the server's maintenance redirect (307) itself
            .followRedirects(false)
            .sslSocketFactory(TLSSocketFactoryCompat.getInstance(), systemDefaultTrustManager())

        // Pinning is switched on per build through a boolean resource. When it is off, the client
        // relies only on the system trust manager.
        if (context.resources.getBoolean(R.bool.certificate_pinning_enabled)) {
            // If the base URL does not parse, this returns null and the client is built without a
            // pinner rather than failing.
            val base = baseUrl.toHttpUrlOrNull()
            if (base != null) {
                Timber.i("Enabling certificate pinning for %s", base.host)
                // Pins are bound to the exact host of the base URL, so other hosts reached through
                // this client are not pinned. OkHttp accepts a connection when any one of the
                // listed hashes matches a certificate in the server's chain, and it fails the call
                // when none does.
                builder.certificatePinner(CertificatePinner.Builder()
                        // Public key pins for the API host
                        .add(
                            base.host,
                            "sha256/VYZwGiJkq3NNo1YRI2RGiSTI1mqTWG8zDcRf1/KAN6I=",
                            "sha256/du6FkDdMcVQ3u8prumAo6t3i3G27uMP2EOhR8R0at/U=",
                            "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                        .build())
            }
        }

        return builder.build()
    }

    /**
     * A single Gson shared by the Retrofit converter and the Iron converter, so stored tokens and
     * API bodies go through the same adapters.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Each registration binds an adapter to one exact class. Subclasses or differently typed
        // fields do not pick them up. AccountIdList gets a deserializer and a serializer in two
        // separate calls, and Gson's tree adapter hands the direction it lacks to the next
        // registered adapter, so both directions are covered.
        return GsonBuilder()
            .registerTypeAdapter(ByteArray::class.java, GsonByteArrayTypeAdapter())
            .registerTypeAdapter(
                    AccountIdList::class.java,
                    GsonAccountIdListDeserializer())
            .registerTypeAdapter(
                    AccountIdList::class.java,
                    GsonAccountIdListSerializer())
            .registerTypeAdapter(ActivityList::class.java, GsonActivityListDeserializer())
            .registerTypeAdapter(ArtifactIdList::class.java, GsonArtifactIdListTypeAdapter())
            .registerTypeAdapter(BigInteger::class.java, GsonBigIntegerTypeAdapter())
            .registerTypeAdapter(CustomData::class.java, GsonCustomDataTypeAdapter())
            .registerTypeAdapter(Date::class.java, GsonDateTypeAdapter())
            .registerTypeAdapter(ZonedDateTime::class.java, GsonZonedDateTimeTypeAdapter())
            .registerTypeAdapter(
                    DocumentIdList::class.java,
                    GsonDocumentIdListDeserializer())
            .registerTypeAdapter(DocumentList::class.java, GsonDocumentListTypeAdapter())
            .registerTypeAdapter(
                    DocumentSignatureList::class.java,
                    GsonDocumentSignatureListDeserializer())
            .registerTypeAdapter(
                    DocumentSignatureTypeList::class.java,
                    GsonDocumentSignatureTypeListDeserializer())
            .registerTypeAdapter(DocumentStatusList::class.java, GsonDocumentStatusTypeAdapter())
            .registerTypeAdapter(
                    DocumentSubTypeList::class.java,
                    GsonDocumentSubTypeListDeserializer())
            .registerTypeAdapter(DocumentTitleList::class.java, GsonDocumentTitleListTypeAdapter())
            .registerTypeAdapter(DocumentTypeList::class.java, GsonDocumentTypeListTypeAdapter())
            .registerTypeAdapter(PartyIdList::class.java, GsonPartyIdListDeserializer())
            .registerTypeAdapter(
                    RelationshipIdList::class.java,
                    GsonRelationshipIdListDeserializer())

            .registerTypeAdapter(SubstitutionList::class.java, GsonSubstitutionListDeserializer())
            .registerTypeAdapter(TransactionList::class.java, GsonTransactionListDeserializer())
            .registerTypeAdapter(
                    RemoteDepositList::class.java,
                    GsonRemoteDepositListTypeAdapter())
            .create()
    }

    /**
     * Base Retrofit that carries no interceptors of its own. The service providers below only take
     * its base URL, converters and call adapter and swap in their own client through newBuilder.
     */
    @Provides
    @Singleton
    open fun retrofit(client: OkHttpClient, @BaseUrl baseUrl: String, gson: Gson): Retrofit {
        // Retrofit tries converter factories in the order they are added. StringConverterFactory
        // gets the first chance at each type, and the Gson factory, which accepts any type, must
        // stay last or it would shadow the string converter. The RxJava2 adapter lets service
        // methods return Rx types.
        return Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
    }

    /*
     * ------------ Services ------------
     */

    @Provides
    @Singleton
    fun provideServicesProvider(cufxService: CufxService, orbfxService: OrbfxService, afxService: AfxService): ServicesProvider {
        // Hands the three Dagger-built services to ServicesProvider's shared instance and provides
        // whatever init returns. Code that reaches ServicesProvider statically depends on this
        // binding having been requested first.
        return ServicesProvider.getInstance().init(cufxService, orbfxService, afxService)
    }

    /**
     * The interceptor receives the same Iron<AccessToken> binding and OauthStore as
     * OAuthInterceptor, so a token it stores is readable by OAuthInterceptor on later calls.
     */
    @Provides
    @Singleton
    fun storeTokenInterceptor(
        context: Context,
        accessTokenIron: Iron<AccessToken>,
        oauthStore: OauthStore
    ): StoreTokenInterceptor {
        return StoreTokenInterceptor(context, accessTokenIron, oauthStore)
    }

    @Provides
    @Singleton
    fun userAgentInterceptor(context: Context, deviceRepository: DeviceRepository): UserAgentInterceptor {
        return UserAgentInterceptor(context, deviceRepository)
    }

    @Provides
    @Singleton
    fun rawJsonInterceptor(): RawJsonInterceptor {
        return RawJsonInterceptor()
    }

    /**
     * A single MaintenanceInterceptor instance is shared by every service client below.
     */
    @Provides
    @Singleton
    fun maintenanceInterceptor(context: Context): MaintenanceInterceptor {
        return MaintenanceInterceptor(context)
    }

    /**
     * Client for OAuth calls. It is the only service chain that combines the language and raw-JSON
     * interceptors with StoreTokenInterceptor.
     */
    @Provides
    @Singleton
    open fun oauthService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        storeTokenInterceptor: StoreTokenInterceptor,
        @LanguageTag languageTag: String,
        rawJsonInterceptor: RawJsonInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): OauthService {
        // OkHttp runs application interceptors in the order added on the way out and in reverse on
        // the way back. The user-agent interceptor sees the request first, and the maintenance
        // interceptor is the first to see the raw response. Because redirects are off in the base
        // client, that response can still be a redirect. Reordering these calls changes what each
        // interceptor sees.
        val httpClient = client.newBuilder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(oAuthInterceptor)
            .addInterceptor(storeTokenInterceptor)
            .addInterceptor(LanguageInterceptor(languageTag))
            .addInterceptor(rawJsonInterceptor)
            .addInterceptor(maintenanceInterceptor)
            .build()

        // newBuilder keeps the base URL, converters and Rx call adapter and replaces only the
        // client.
        return retrofit.newBuilder()
            .client(httpClient)
            .build()
            .create(OauthService::class.java)
    }

    /**
     * The only service client with a cookie jar. Cookies set by its responses go into the shared
     * CookieManager, and cookies held there are sent on its requests. It adds no language or
     * raw-JSON interceptor.
     */
    @Provides
    @Singleton
    fun webCookieService(client: OkHttpClient,
        retrofit: Retrofit,
        cookieManager: CookieManager,
        userAgentInterceptor: UserAgentInterceptor,
        oauthInterceptor: OAuthInterceptor,
        storeTokenInterceptor: StoreTokenInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): WebCookieService {
        // StoreTokenInterceptor runs after OAuthInterceptor on requests and before it on
        // responses, following the reverse-order rule for responses.
        val httpClient = client.newBuilder()
                .cookieJar(JavaNetCookieJar(cookieManager))
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(oauthInterceptor)
                .addInterceptor(storeTokenInterceptor)
                .addInterceptor(maintenanceInterceptor)
                .build()

        return retrofit.newBuilder()
                .client(httpClient)
                .build()
                .create(WebCookieService::class.java)
    }

    /**
     * All services share this single OAuthInterceptor. It gets the client credentials, the
     * Iron-backed token holder and the OauthStore that StoreTokenInterceptor also uses.
     */
    @Provides
    @Singleton
    fun oAuthInterceptor(
        @Named("ClientId") clientId: String,
        @Named("ClientSecret") clientSecret: String,
        accessTokenIron: Iron<AccessToken>,
        application: Application,
        oauthStore: OauthStore
    ): OAuthInterceptor {
        return OAuthInterceptor(accessTokenIron, clientId, clientSecret, application, oauthStore)
    }

    /**
     * The CUFX service chain (user agent, OAuth, language, raw JSON, maintenance) is identical to
     * the chains of CufxApiService, OrbfxService and OrbfxApiService. A change meant for all of
     * them has to be made in each provider.
     */
    @Provides
    @Singleton
    open fun cufxService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        rawJsonInterceptor: RawJsonInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): CufxService {
        val httpClient = client.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(oAuthInterceptor)
                .addInterceptor(LanguageInterceptor(languageTag))
                .addInterceptor(rawJsonInterceptor)
                .addInterceptor(maintenanceInterceptor)
                .build()

        return retrofit.newBuilder()
                .client(httpClient)
                .build()
                .create(CufxService::class.java)
    }

    /**
     * None of the use case providers is scoped, so each injection gets a new use case object. Each
     * of them wraps the singleton BillPayRepository, so their state lives in the repository.
     */
    @Provides
    fun getBillPayeesUseCase(billPayRepository: BillPayRepository): GetBillPayeesUseCase {
        return GetBillPayeesUseCaseImpl(billPayRepository)
    }

    @Provides
    fun getDefaultPayeeSortUseCase(billPayRepository: BillPayRepository): GetPayeeSortUseCase {
        return GetPayeeSortUseCaseImpl(billPayRepository)
    }

    @Provides
    fun setDefaultPayeeSortUseCase(billPayRepository: BillPayRepository): SetPayeeSortUseCase {
        return SetPayeeSortUseCaseImpl(billPayRepository)
    }

    @Provides
    fun getProviderSettingsBillPayUseCase(billPayRepository: BillPayRepository): GetProviderSettingsBillPayUseCase {
        return GetProviderSettingsBillPayUseCaseImpl(billPayRepository)
    }

    @Provides
    fun getPaymentCalendarUseCase(billPayRepository: BillPayRepository): GetPaymentCalendarUseCase {
        return GetPaymentCalendarUseCaseImpl(billPayRepository)
    }

    @Provides
    fun getBillPayMFAPartyListUseCase(billPayRepository: BillPayRepository): GetBillPayMFAPartyListUseCase {
        return GetBillPayMFAPartyListUseCaseImpl(billPayRepository)
    }
    /**
     * Also unscoped: a new instance per injection, built from the injected Context.
     */
    @Provides
    fun getUpdateGooglePlayServicesUseCase(context: Context): UpdateGooglePlayServicesUseCase {
        return UpdateGooglePlayServicesUseCase(context)
    }

    @Provides
    fun submitPaymentUseCase(billPayRepository: BillPayRepository): SubmitPaymentUseCase {
        return SubmitPaymentUseCaseImpl(billPayRepository)
    }

    /**
     * Provided separately from CufxService but with the same interceptor chain. BillPayRepository
     * and SecureMessageRepository are built on this interface.
     */
    @Provides
    @Singleton
    open fun cufxApiService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        rawJsonInterceptor: RawJsonInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): CufxApiService {
        val httpClient = client.newBuilder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(oAuthInterceptor)
            .addInterceptor(LanguageInterceptor(languageTag))
            .addInterceptor(rawJsonInterceptor)
            .addInterceptor(maintenanceInterceptor)
            .build()

        return retrofit.newBuilder()
            .client(httpClient)
            .build()
            .create(CufxApiService::class.java)
    }

    /**
     * Produces the same interceptor chain as cufxService. Its instance is one of the three passed
     * into ServicesProvider.
     */
    @Provides
    @Singleton
    open fun orbfxService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        rawJsonInterceptor: RawJsonInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): OrbfxService {
        val httpClient = client.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(oAuthInterceptor)
                .addInterceptor(LanguageInterceptor(languageTag))
                .addInterceptor(rawJsonInterceptor)
                .addInterceptor(maintenanceInterceptor)
                .build()

        return retrofit.newBuilder()
                .client(httpClient)
                .build()
                .create(OrbfxService::class.java)
    }

    /**
     * Produces the same interceptor chain as orbfxService, applied to a separate service
     * interface.
     */
    @Provides
    @Singleton
    open fun orbfxApiService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        rawJsonInterceptor: RawJsonInterceptor,
        maintenanceInterceptor: MaintenanceInterceptor
    ): OrbfxApiService {
        val httpClient = client.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(oAuthInterceptor)
                .addInterceptor(LanguageInterceptor(languageTag))
                .addInterceptor(rawJsonInterceptor)
                .addInterceptor(maintenanceInterceptor)
                .build()

        return retrofit.newBuilder()
                .client(httpClient)
                .build()
                .create(OrbfxApiService::class.java)
    }

    /**
     * The AFX chain has no RawJsonInterceptor, and the same is true for NortariaAfxService and
     * DigitalIdService. Responses here reach the converters without passing through it.
     */
    @Provides
    @Singleton
    open fun afxService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        maintenanceInterceptor: MaintenanceInterceptor
    ): AfxService {
        // Order on requests: user agent, OAuth, language, maintenance. Responses pass back in the
        // reverse order.
        val httpClient = client.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(oAuthInterceptor)
                .addInterceptor(LanguageInterceptor(languageTag))
                .addInterceptor(maintenanceInterceptor)
                .build()

        return retrofit.newBuilder()
                .client(httpClient)
                .build()
                .create(AfxService::class.java)
    }

    /**
     * Produces the same chain as afxService, applied to a separate service interface.
     */
    @Provides
    @Singleton
    open fun nortariaAfxService(client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        maintenanceInterceptor: MaintenanceInterceptor
    ): NortariaAfxService {
        val httpClient = client.newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(oAuthInterceptor)
                .addInterceptor(LanguageInterceptor(languageTag))
                .addInterceptor(maintenanceInterceptor)
                .build()
        return retrofit.newBuilder()
                .client(httpClient)
                .build()
                .create(NortariaAfxService::class.java)
    }

    /**
     * A single app-wide instance, so anything that records a post-auth action and anything that
     * reads it later share the same object.
     */
    @Provides
    @Singleton
    fun postAuthActionRepo(): PostAuthActionRepo {
        return PostAuthActionRepo()
    }

    /**
     * Produces the same four-interceptor chain as afxService, with no raw-JSON step.
     */
    @Provides
    @Singleton
    fun digitalIdService(
        client: OkHttpClient,
        retrofit: Retrofit,
        userAgentInterceptor: UserAgentInterceptor,
        oAuthInterceptor: OAuthInterceptor,
        @LanguageTag languageTag: String,
        maintenanceInterceptor: MaintenanceInterceptor
    ): DigitalIdService {
        val httpClient = client.newBuilder()
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(oAuthInterceptor)
            .addInterceptor(LanguageInterceptor(languageTag))
            .addInterceptor(maintenanceInterceptor)
            .build()
        return retrofit.newBuilder()
            .client(httpClient)
            .build()
            .create(DigitalIdService::class.java)
    }

    /**
     * Repositories are singletons built from the singleton services above, so each repository
     * keeps one service instance for the life of the component.
     */
    @Provides
    @Singleton
    fun digitalIdRepository(digitalIdService: DigitalIdService,
                            context: Context): DigitalIdRepository {
        return DigitalIdRepositoryDefault(digitalIdService, context)
    }

    /**
     * The AFX service is shared by this repository, BillPayRepository and AppSettingsRepository.
     */
    @Provides
    @Singleton
    fun contentRepository(afxService: AfxService): ContentRepository {
        return ContentRepositoryDefault(afxService)
    }

    /**
     * Bill payment combines two services: the CUFX API service and the AFX service.
     */
    @Provides
    @Singleton
    fun billPayRepository(cufxApiService: CufxApiService,
                          afxService: AfxService,
                          context: Context): BillPayRepository {
        return BillPayRepositoryDefault(cufxApiService, afxService, context)
    }

    /**
     * Built on OauthService, whose client is the one that also runs StoreTokenInterceptor.
     */
    @Provides
    @Singleton
    fun oauthRepository(oauthService: OauthService, context: Context): OauthRepository {
        return OauthRepositoryDefault(oauthService, context)
    }

    @Provides
    @Singleton
    fun appSettingsRepository(afxService: AfxService,
                              context: Context,
                              configuration: Configuration): AppSettingsRepository {
        return AppSettingsRepositoryDefault(afxService, context, configuration)
    }

    /**
     * A singleton with no dependencies, so every injection point shares one OauthGrantRepo.
     */
    @Provides
    @Singleton
    fun oauthGrantRepo(): OauthGrantRepo {
        return OauthGrantRepo()
    }

    @Provides
    @Singleton
    fun secureMessageRepository(cufxApiService: CufxApiService, application: Application): SecureMessageRepository {
        return SecureMessageRepositoryDefault(cufxApiService, application)
    }

    /**
     * Iron's converter factory wraps the same Gson as the API layer. Stored AccessToken values are
     * therefore serialized with the registered adapters, for example the Date and ZonedDateTime
     * adapters if the token has such fields.
     */
    @Provides
    fun ironConverterFactory(gson: Gson): iron.Converter.Factory {
        return iron.converter.gson.GsonConverterFactory(gson)
    }

    /**
     * Unscoped, so each Iron gets its own AndroidCipher instance. Both are built with the same
     * context and algorithm.
     */
    @Provides
    open fun ironCipher(context: Context): Cipher {
        return AndroidCipher(context, Algorithm.RSA_ECB_PKCS1_PADDING)
    }

    /**
     * Both Iron instances write into the same shared-preferences file, "secure-tokens". The
     * entries are kept apart only by the key strings passed to Iron.
     */
    @Provides
    fun ironStorage(context: Context): Storage {
        return SharedPreferencesStorage(context, "secure-tokens")
    }

    /**
     * Furnace only exposes the converter factory here. Each Iron asks it for a converter for its
     * own value type.
     */
    @Provides
    fun furnace(converterFactory: iron.Converter.Factory): Furnace {
        return Furnace(converterFactory)
    }

    /**
     * Unscoped: every injection builds a new Iron object, but each one points at the same key in
     * the same storage, so they all read and write the same stored token. OAuthInterceptor and
     * StoreTokenInterceptor each receive one.
     */
    @Provides
    open fun accessTokenIron(furnace: Furnace, cipher: Cipher, storage: Storage): Iron<AccessToken> {
        val codec: Codec = Furnace.DefaultCodec()
        // The converter is created for the Kotlin class AccessToken, and through the factory above
        // that means Gson-based serialization.
        val converter = furnace.converterFactory.create(AccessToken::class)
        // The key string names the preferences entry. Changing it would leave previously stored
        // tokens unreachable under the new name.
        return Iron("nortaria-oauth-token-key", converter, codec, cipher, storage)
    }

    /**
     * Stores a PIN as a String through the same codec, cipher and storage file as the token, under
     * a different key.
     */
    @Provides
    fun pinIron(furnace: Furnace, cipher: Cipher, storage: Storage): Iron<String> {
        val codec: Codec = Furnace.DefaultCodec()
        val converter = furnace.converterFactory.create(String::class)
        return Iron("nortaria-pin-key", converter, codec, cipher, storage)
    }

    /**
     * Kept in the companion so that okHttpClient can call it without needing a module instance.
     */
    companion object {
        /**
         * Returns the platform's default X509 trust manager. OkHttp's sslSocketFactory overload
         * used above requires it alongside the socket factory.
         */
        private fun systemDefaultTrustManager(): X509TrustManager {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory load the system's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                // Anything other than exactly one X509TrustManager is rejected with an
                // IllegalStateException that lists what was found. The cast on the next line
                // depends on this check.
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" +
                            Arrays.toString(trustManagers))
                }
                return trustManagers[0] as X509TrustManager
            } catch (e: GeneralSecurityException) {
                // A GeneralSecurityException from getInstance or init surfaces as an
                // AssertionError with no message or cause. That error escapes okHttpClient and
                // fails creation of the whole network graph.
                throw AssertionError()
            }

        }
    }
}
