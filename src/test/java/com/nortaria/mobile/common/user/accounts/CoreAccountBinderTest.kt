/*
 * Inflates the real account row layout, binds a loan account through AccountBinder.bindViews, and
 * reads back the text of each field. The bind helper fixes the nickname, type, available balance,
 * masked number and ledger balance. Each case therefore varies only the extra custom data pairs,
 * the list of core names and the payment-info flag. A field that is GONE reads as null, so a
 * hidden field can be asserted directly.
 */
package com.nortaria.mobile.common.user.accounts

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Accounts.AccountType
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money
import com.nortaria.mobile.orb.R
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account row's rules: masked number, US currency balances by the bank's balance setting, loan payment due. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreAccountBinderTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Extra pairs come after the masked number and the ledger balance. The default ledger of
     * 1234.5 checks that amounts are padded to two decimals.
     */
    private fun bind(vararg data: Pair<String, String>, cores: List<String>? = null, paymentInfo: Boolean = false, ledger: String = "1234.5"): View {
        val account = Account().apply {
            accountNickName = "Bills"
            setType(AccountType.LOAN)
            availableBalance = Money().apply { value = BigDecimal("80") }
            customData = CustomData(listOf("MaskedAccountNumber" to "*1001", "LedgerBalance" to ledger, *data)
                .map { ValuePair(it.first, it.second) })
            paymentInfoEnabled = paymentInfo
        }
        // The row is inflated with no parent, so root layout params are not applied; only text and
        // visibility are checked.
        val row = LayoutInflater.from(context).inflate(R.layout.account_item, null)
        // The view holder wraps the inflated row, and cores is passed through unchanged, so null
        // means no list of core names was given.
        AccountBinder.bindViews(AccountBinder.AccountViewHolder(row), account, cores)
        return row
    }

    /**
     * Returns null for a GONE view, so a hidden field reads as absent rather than as leftover
     * text.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.GONE) null else it.text.toString() }

    @Test
    fun balancesFollowTheBankSettingAndAreFormattedInDollars() {
        // With no DisplayedBalance pair, the ledger balance is primary and the secondary line
        // carries the as-of date.
        val current = bind("BalanceAsOfDate" to "Mar 4")
        // This ID comes from a different R class than the other fields.
        assertEquals("*1001", current.text(com.allianceccu.android.R.id.account_number))
        assertEquals("$1,234.50", current.text(R.id.account_value_primary))
        assertEquals("Balance as of Mar 4", current.text(R.id.account_value_secondary))

        // The available-preferred mode puts the available 80 first and the ledger 1234.5 second.
        val availableFirst = bind("DisplayedBalance" to "BothWithAvailablePreferred")
        assertEquals("$80.00", availableFirst.text(R.id.account_value_primary))
        assertEquals("$1,234.50", availableFirst.text(R.id.account_value_secondary))

        // DisplayAccountBalance false hides the primary balance outright.
        assertEquals(View.GONE, bind("DisplayAccountBalance" to "false").findViewById<View>(R.id.account_value_primary).visibility)
        // An account whose ledger balance is left empty shows zero.
        assertEquals("$0.00", bind(ledger = "").text(R.id.account_value_primary))
    }

    @Test
    fun loanPaymentDueIsShownForTheListedCores() {
        // The credit flag, the Loan core name and the next payment date make up a loan with
        // payment info. The time of day in the date is not shown.
        val loan = arrayOf("AccountTypeFlags" to "CreditAccount", "AccountTypeCoreName" to "Loan",
            "NextPaymentDate" to "03/04/2021 02:30:00 PM")
        // The listed core name Loan matches, so "$125.5" is shown as $125.50 and the date as Mar
        // 04, 2021.
        assertEquals("Payment due $125.50 on Mar 04, 2021",
            bind(*loan, "NextPaymentAmountDue" to "$125.5", cores = listOf("Loan"), paymentInfo = true).text(R.id.account_loan_due_date))
        // The account's core name Loan is not in the listed cores, so the due line is GONE.
        assertEquals(null, bind(*loan, "NextPaymentAmountDue" to "$125.5", cores = listOf("Share"), paymentInfo = true).text(R.id.account_loan_due_date))
        // An amount of -1 shows the not-available text instead of an amount.
        assertEquals("Payment information not available",
            bind(*loan, "NextPaymentAmountDue" to "-1", cores = listOf("Loan"), paymentInfo = true).text(R.id.account_loan_due_date))
    }
}
