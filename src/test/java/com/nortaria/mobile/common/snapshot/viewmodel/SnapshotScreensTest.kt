/*
 * Builds a real AccountRepo over the server's service interfaces and steps
 * SnapshotAccountViewModel through its collapsed, loading and expanded states, then back to
 * collapsed. After each step the test runs the main looper by hand, because updates posted to it
 * only show in snapshotAccountUIState after that. The default time zone is switched to GMT before
 * the server starts and restored afterwards, since it is JVM-wide. A last case gives the account
 * an unrecognised balance mode and checks which balance it falls back to.
 */
package com.nortaria.mobile.common.snapshot.viewmodel

import android.content.Context
import android.os.Looper
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.CufxService
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase
import com.nortaria.api.orbfx.AccountSettingsRepo
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.api.services.OrbfxService
import com.nortaria.mobile.common.ScreensServer
import com.nortaria.mobile.common.user.accounts.AccountRepo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * The snapshot account card over AccountRepo and the bank server stand-in: its balance, and a
 * click that loads the latest transactions and a second click that collapses them.
 */
@RunWith(RobolectricTestRunner::class)
class SnapshotScreensTest {
    /**
     * Created in setUp after the time zone switch and closed in tearDown, so it is lateinit.
     */
    private lateinit var bank: ScreensServer
    /**
     * Captured at construction, before setUp changes the default, so tearDown can put back the
     * zone later tests expect.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // threetenbp carries no zone rules here (the app loads them on the device); GMT needs none
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        bank = ScreensServer("alice", "alice-pass-1")
    }

    @After
    fun tearDown() {
        bank.close()
        // Restored after the server is closed, leaving the JVM default as it was before this test.
        TimeZone.setDefault(zone)
    }

    @Test
    fun accountShowsItsBalanceAndExpandsToItsLatestTransactions() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val orbfxApiService = bank.service(OrbfxApiService::class.java)
        val accountRepo = AccountRepo(bank.service(CufxService::class.java), bank.service(CufxApiService::class.java),
            bank.service(OrbfxService::class.java), orbfxApiService,
            AccountListPaymentInfoAccountTypesUseCase(AccountSettingsRepo(orbfxApiService)))
        // Any result other than Success makes this cast throw, which fails the test at the load
        // step.
        val accounts = (accountRepo.loadAccountsAsync(context) as DataResult.Success).data
        // single throws unless exactly one loaded account has this ID.
        val checking = SnapshotAccountViewModel(accountRepo, accounts.single { it.accountId == "CHK-1001" }, CompositeDisposable(), context)
        // Runs the work the view model posted while it was being constructed, so its initial
        // collapsed state is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val collapsed = checking.snapshotAccountUIState.value as SnapshotAccountUIState.TransactionsCollapsed
        // The balance is formatted as US dollars with a thousands separator and two decimals.
        assertEquals("$2,450.12", collapsed.balance)

        checking.clickAccount()
        shadowOf(Looper.getMainLooper()).idle()
        // Straight after the click the state is loading; the transactions only arrive later from
        // the server.
        assertTrue(checking.snapshotAccountUIState.value is SnapshotAccountUIState.TransactionsLoading)
        // Polls for up to ten seconds, sleeping 50 ms and running the main looper on each pass,
        // because the result comes back off the test thread. If the deadline passes, the cast
        // below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (checking.snapshotAccountUIState.value !is SnapshotAccountUIState.TransactionsExpanded && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val expanded = checking.snapshotAccountUIState.value as SnapshotAccountUIState.TransactionsExpanded
        assertEquals(4, expanded.transactions.size)
        // The last entry in the expanded list is the payroll deposit, which fixes the order the
        // transactions are listed in.
        assertEquals("Payroll ACME Corp", expanded.transactions.last().description)

        // Clicking an expanded card collapses it again, after the card animation time
        Thread.sleep(300)
        // The 300 ms sleep above must pass first; a click before then is not checked here.
        checking.clickAccount()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(checking.snapshotAccountUIState.value is SnapshotAccountUIState.TransactionsCollapsed)

        // A balance mode that the app does not know shows the ledger balance.
        val account = accounts.single { it.accountId == "CHK-1001" }
        // Appends the DisplayedBalance pair to the account's existing pairs. The object is the one
        // in accounts, so the change stays on it for the rest of the test.
        account.customData = CustomData(account.customData.valuePair + ValuePair("DisplayedBalance", "Pending"))
        val unknownMode = SnapshotAccountViewModel(accountRepo, account, CompositeDisposable(), context)
        shadowOf(Looper.getMainLooper()).idle()
        // The unrecognised mode gives the same formatted ledger balance as the default case above.
        assertEquals("$2,450.12", (unknownMode.snapshotAccountUIState.value as SnapshotAccountUIState.TransactionsCollapsed).balance)
    }
}
