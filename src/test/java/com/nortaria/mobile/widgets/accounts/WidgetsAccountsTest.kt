/*
 * Tests the account repository and TransactionAdapter against a local bank server, using Retrofit
 * services built here with the Gson adapters the app registers for the CUFX types. The first test
 * signs in, loads the accounts and one account's details through AccountRepo, and checks that an
 * account outside the user's set is refused. The second fetches a checking account two
 * transactions at a time and feeds each page into TransactionAdapter. It checks that binding the
 * last row asks for more and that a click hands on that row's transaction. The third checks the
 * adapter's single error row when there is nothing to list.
 */
package com.nortaria.mobile.widgets.accounts

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.nortaria.android.FrameworkBank
import com.nortaria.api.DataResult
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
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.CufxService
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
import com.nortaria.api.data.OrbTransaction
import com.nortaria.api.data.OrbTransactionResponse
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase
import com.nortaria.api.orbfx.AccountSettingsRepo
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.api.services.OrbfxService
import com.nortaria.mobile.common.ui.ErrorView
import com.nortaria.mobile.common.user.accounts.AccountRepo
import com.nortaria.mobile.orb.R
import java.math.BigInteger
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Accounts widget against the bank server stand-in: the signed-in user's accounts and details as
 * the account screens load them, and the transaction list's adapter paging through the server's
 * transactions.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsAccountsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The server is created with each test instance, and JUnit makes a new instance per test, so
     * every test gets its own server, closed in tearDown.
     */
    private val bank = FrameworkBank(context)
    /**
     * This service is built before sign-in, but its interceptor reads the token on every request,
     * so calls made after signIn still carry it.
     */
    private val orbfxService = service(OrbfxService::class.java)

    /** The app's services as ApiModule builds them (its Gson adapters for the CUFX types). */
    private fun <T> service(type: Class<T>): T = Retrofit.Builder()
        .baseUrl(bank.server.baseUrl() + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // With no token stored, no Authorization header is added and the request goes out
            // without one.
            bank.oauthStore.accessToken?.let { request.header("Authorization", "Bearer ${it.accessToken}") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .registerTypeAdapter(ByteArray::class.java, GsonByteArrayTypeAdapter())
            .registerTypeAdapter(AccountIdList::class.java, GsonAccountIdListDeserializer())
            .registerTypeAdapter(AccountIdList::class.java, GsonAccountIdListSerializer())
            .registerTypeAdapter(ActivityList::class.java, GsonActivityListDeserializer())
            .registerTypeAdapter(ArtifactIdList::class.java, GsonArtifactIdListTypeAdapter())
            .registerTypeAdapter(BigInteger::class.java, GsonBigIntegerTypeAdapter())
            .registerTypeAdapter(CustomData::class.java, GsonCustomDataTypeAdapter())
            .registerTypeAdapter(Date::class.java, GsonDateTypeAdapter())
            .registerTypeAdapter(ZonedDateTime::class.java, GsonZonedDateTimeTypeAdapter())
            .registerTypeAdapter(DocumentIdList::class.java, GsonDocumentIdListDeserializer())
            .registerTypeAdapter(DocumentList::class.java, GsonDocumentListTypeAdapter())
            .registerTypeAdapter(DocumentSignatureList::class.java, GsonDocumentSignatureListDeserializer())
            .registerTypeAdapter(DocumentSignatureTypeList::class.java, GsonDocumentSignatureTypeListDeserializer())
            .registerTypeAdapter(DocumentStatusList::class.java, GsonDocumentStatusTypeAdapter())
            .registerTypeAdapter(DocumentSubTypeList::class.java, GsonDocumentSubTypeListDeserializer())
            .registerTypeAdapter(DocumentTitleList::class.java, GsonDocumentTitleListTypeAdapter())
            .registerTypeAdapter(DocumentTypeList::class.java, GsonDocumentTypeListTypeAdapter())
            .registerTypeAdapter(PartyIdList::class.java, GsonPartyIdListDeserializer())
            .registerTypeAdapter(RelationshipIdList::class.java, GsonRelationshipIdListDeserializer())
            .registerTypeAdapter(SubstitutionList::class.java, GsonSubstitutionListDeserializer())
            .registerTypeAdapter(TransactionList::class.java, GsonTransactionListDeserializer())
            .registerTypeAdapter(RemoteDepositList::class.java, GsonRemoteDepositListTypeAdapter())
            .create()))
        .build().create(type)

    @After
    fun tearDown() = bank.close()

    @Test
    fun accountListAndDetailsShowTheSignedInUsersAccounts() = runBlocking {
        // Sign-in comes first, and the services below read its token on each request.
        bank.signIn("alice", "alice-pass-1")
        val orbfxApi = service(OrbfxApiService::class.java)
        val repo = AccountRepo(service(CufxService::class.java), service(CufxApiService::class.java),
            orbfxService, orbfxApi, AccountListPaymentInfoAccountTypesUseCase(AccountSettingsRepo(orbfxApi)))

        val loaded = repo.loadAccountsAsync(context)
        // The result itself is the failure message, so an Error result shows what it held.
        assertTrue(loaded.toString(), loaded is DataResult.Success)
        val accounts = (loaded as DataResult.Success).data
        // The order of the list is checked too, not just which accounts are in it.
        assertEquals(listOf("CHK-1001", "SAV-1002", "CC-1003"), accounts.map { it.accountId })

        val details = (repo.loadAccountDetailsAsync("CHK-1001") as DataResult.Success).data
        // Detail fields can sit in sections or in the flat detailFields list, which may be null.
        // Both are joined before checking that at least one field has a value.
        val fields = details.detailSections.flatMap { it.fieldList } + details.detailFields.orEmpty()
        assertTrue(fields.any { !it.value.isNullOrEmpty() })
        assertTrue(details.maskedAccountNumber.endsWith("1001"))
        // another user's account is refused
        assertTrue(repo.loadAccountDetailsAsync("CHK-2001") is DataResult.Error)
    }

    @Test
    fun transactionListPagesThroughTheAccountAndHandsOnTheTappedRow() {
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // page(null) asks for the first page, and the response splits it into pending and posted
        // transactions.
        val first = page(null)
        // A LinkedHashMap keeps the sections in insertion order, pending before posted, and the
        // row positions used below depend on that order.
        val sections = linkedMapOf(
            context.getString(R.string.transaction_list_header_pending) to ArrayList(first.pendingTransactions),
            context.getString(R.string.transaction_list_header_posted) to ArrayList(first.postedTransactions))
        val adapter = TransactionAdapter(sections)
        val asked = mutableListOf<Long>()
        val tapped = mutableListOf<OrbTransaction>()
        adapter.setMoreDataCallback { asked += it }
        adapter.setTransactionSelectedCallback { tapped += it }
        // pending header + 1, posted header + 2
        assertEquals(5, adapter.itemCount)

        val parent = FrameLayout(context)
        // Position 4 is the last posted row: 0 is the pending header, 1 the pending row, 2 the
        // posted header, and 3 and 4 the posted rows. Its view type later stands for "transaction
        // row".
        val last = adapter.onCreateViewHolder(parent, adapter.getItemViewType(4))
        // Binding the final row is what fires the more-data callback, passing the id of the last
        // transaction shown.
        adapter.onBindViewHolder(last, 4)
        assertEquals(listOf(first.postedTransactions.last().id), asked)
        last.itemView.performClick()
        assertEquals(first.postedTransactions.last(), tapped.single())
        assertEquals(first.postedTransactions.last().description,
            last.itemView.findViewById<TextView>(R.id.transaction_description).text.toString())

        // That id is the cursor for fetching the next page.
        val next = page(asked.single())
        adapter.appendTransactions(context.getString(R.string.transaction_list_header_posted), ArrayList(next.postedTransactions))
        // Only rows of the transaction-row type are bound. Each one is clicked so the selection
        // callback reveals its transaction, which gives the ids in display order.
        val ids = (0 until adapter.itemCount).mapNotNull { position ->
            if (adapter.getItemViewType(position) != adapter.getItemViewType(4)) return@mapNotNull null
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.performClick()
            tapped.last().id
        }
        // The ids run from 504 down to 501, so the rows appended under the posted header come
        // after the first page's rows.
        assertEquals(listOf(504L, 503L, 502L, 501L), ids)
    }

    @Test
    fun emptyTransactionListShowsTheMessageItWasGiven() {
        // With an empty posted section and an error message set, the adapter reduces to a single
        // row that holds an ErrorView.
        val adapter = TransactionAdapter(linkedMapOf("Posted" to ArrayList()))
        adapter.setErrorMessage("No transactions match your search", "")
        assertEquals(1, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.itemView is ErrorView)
    }

    /**
     * Fetches up to two transactions of CHK-1001 after lastTransactionId, which is null for the
     * first page. The body is forced non-null, so a non-successful response throws here.
     */
    private fun page(lastTransactionId: Long?): OrbTransactionResponse =
        orbfxService.transactions("CHK-1001", 2, lastTransactionId, "", false).execute().body()!!
}
