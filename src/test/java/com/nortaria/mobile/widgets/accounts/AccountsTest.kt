/*
 * Runs the account list and transaction detail screens against a local bank server. Before each
 * test it signs the test user in and points the app's base URL at that server. waitFor drives the
 * main looper until asynchronous loads finish, and texts flattens a row's visible text. memoRow
 * opens the detail screen for one fixed transaction and returns its memo adapter and edit field,
 * so the test can save a memo and then reopen the screen to read it back.
 */
package com.nortaria.mobile.widgets.accounts

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.OrbTransaction
import com.nortaria.mobile.widgets.accounts.transaction.details.TransactionDetailActivity
import com.nortaria.mobile.widgets.accounts.transaction.details.TransactionDetailEditableMemoAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.FrameworkBank
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Account jobs as the app starts them, with alice signed in against the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var bank: FrameworkBank

    @Before
    fun signIn() {
        bank = FrameworkBank(app)
        // The base URL is set before any activity is built, so the screens load their data from
        // this server.
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
    }

    @After
    fun close() = bank.close()

    /**
     * Polls the condition for at most 10 seconds, idling the main looper and sleeping 20 ms
     * between checks. On timeout it returns quietly and leaves the next assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A depth-first walk that returns every TextView's text in child order. Other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun memoRow(account: Account): Pair<TransactionDetailEditableMemoAdapter, EditText> {
        // Transaction 502, a debit of 82.45, is the row whose memo is written and then read back.
        val transaction = OrbTransaction().apply { id = 502; amount = java.math.BigDecimal("82.45"); isDebit = true }
        val activity = Robolectric.buildActivity(TransactionDetailActivity::class.java,
            TransactionDetailActivity.newIntent(app, account, transaction)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.transaction_details)
        val memo = (list.adapter as ConcatAdapter).adapters.filterIsInstance<TransactionDetailEditableMemoAdapter>().single()
        // Binding before showMemo is true could read the row before its memo has loaded. waitFor
        // gives that load up to 10 seconds.
        waitFor { memo.showMemo }
        val holder = memo.createViewHolder(list, 0).also { memo.bindViewHolder(it, 0) }
        return memo to holder.itemView.findViewById(R.id.transaction_details_memo_edit_text)
    }

    /** One app start a class, unless the test calls StartTest.forgetApplication() after it. */
    @Test
    fun accountListShowsTheUsersAccountsAndATransactionMemoSavedIsReadBack() {
        val listActivity = Robolectric.buildActivity(AccountListActivity::class.java, AccountListActivity.newIntent(app)).setup().get()
        val list = listActivity.findViewById<RecyclerView>(R.id.account_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Each position is bound into a fresh holder of its own view type and its texts are
        // collected, so alert and account rows end up in one flat list.
        val shown = (0 until adapter.itemCount).flatMap { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                .let { texts(it.itemView) }
        }
        // Alice's three accounts below her actionable alert
        assertEquals(4, adapter.itemCount)
        assertTrue(shown.toString(), shown.contains("Payment of $96.40 due soon"))
        assertTrue(shown.toString(), shown.contains("Bills"))
        // The accounts come from the fragment's view model, not the adapter, so the test gets real
        // Account objects to pass to memoRow.
        val accounts = ViewModelProvider(listActivity.supportFragmentManager.fragments.filterIsInstance<AccountListFragment>().single())[AccountListFragmentViewModel::class.java]
            .accountsLiveData
        val account = accounts.value!!.first { it.accountId == "CHK-1001" }
        val (_, field) = memoRow(account)
        field.setText("Lunch with Bob")
        // Calling the focus listener with false mimics leaving the field, which is what starts the
        // save checked below.
        field.onFocusChangeListener.onFocusChange(field, false)
        var memo: String? = null
        // The save runs asynchronously. There are up to five tries, 200 ms apart, each reopening
        // the detail screen and reading its memo; once the memo matches, the remaining tries do
        // nothing.
        repeat(5) { if (memo != "Lunch with Bob") { Thread.sleep(200); memo = memoRow(account).first.memo } }
        assertEquals("Lunch with Bob", memo)
    }
}
