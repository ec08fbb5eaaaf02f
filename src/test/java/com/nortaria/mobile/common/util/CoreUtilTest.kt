/*
 * Covers extension helpers on Account, String and lists. These are type flags parsed from a
 * pipe-separated custom data value, the balance display switch, the cardless cash type, ID lookup,
 * numeric text, and the Debouncer click filter. Every account comes from one helper that sets the
 * type and the custom data pairs.
 */
package com.nortaria.mobile.common.util

import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Accounts.AccountType
import com.nortaria.api.cufx.data.v3.Generic.AccountTypeFlag
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreUtilTest {

    /**
     * type has a default but comes before the vararg, so a case with pairs passes its type
     * explicitly.
     */
    private fun account(type: AccountType = AccountType.SAVINGS, vararg data: Pair<String, String>) = Account().apply {
        setType(type)
        customData = CustomData(data.map { ValuePair(it.first, it.second) })
    }

    @Test
    fun accountFlagsDecideMaturityLoanDueAndAndroidPay() {
        // Bogus becomes Unknown while CertificateAccount keeps its place, so parsing keeps the
        // order and does not drop unrecognised entries.
        val certificate = account(AccountType.SAVINGS, "AccountTypeFlags" to "Bogus|CertificateAccount")
        assertEquals(listOf(AccountTypeFlag.Unknown, AccountTypeFlag.CertificateAccount), certificate.customData.getAccountTypeFlags())
        assertTrue(certificate.shouldDisplayMaturityDate())
        assertFalse(certificate.shouldDisplayLoanDueDate())
        // A certificate shows a maturity date but no loan due date, and no Android Pay.
        assertFalse(certificate.showAndroidPay())

        // Either a credit card flag or the checking type turns Android Pay on.
        assertTrue(account(AccountType.SAVINGS, "AccountTypeFlags" to "CreditCardAccount").showAndroidPay())
        assertTrue(account(AccountType.CHECKING).showAndroidPay())
        assertTrue(account(AccountType.LOAN, "AccountTypeFlags" to "CreditAccount").shouldDisplayLoanDueDate())
    }

    @Test
    fun balanceIsShownUnlessTheBankSaysFalse() {
        // With no pair the balance is shown. TRUE and false show that the value is compared
        // ignoring case.
        assertTrue(account().displayAccountBalance())
        assertTrue(account(AccountType.SAVINGS, "DisplayAccountBalance" to "TRUE").displayAccountBalance())
        assertFalse(account(AccountType.SAVINGS, "DisplayAccountBalance" to "false").displayAccountBalance())
    }

    @Test
    fun cardlessCashTypeComesFromTheCoreNameInitial() {
        // Both the key and the value are matched ignoring case. The type comes from the first
        // letter, so share draft counts as a share.
        assertEquals(CardlessCashAccountType.SHARE, account(AccountType.SAVINGS, "accounttypecorename" to "share draft").getCardlessCashAccountType())
        assertEquals(CardlessCashAccountType.LOAN, account(AccountType.LOAN, "AccountTypeCoreName" to "Loan").getCardlessCashAccountType())
        // Certificate's initial matches neither type, so it gives NOT_AVAILABLE.
        assertEquals(CardlessCashAccountType.NOT_AVAILABLE, account(AccountType.SAVINGS, "AccountTypeCoreName" to "Certificate").getCardlessCashAccountType())
        // The receiver is nullable, and a null account gives NOT_AVAILABLE.
        assertEquals(CardlessCashAccountType.NOT_AVAILABLE, (null as Account?).getCardlessCashAccountType())
    }

    @Test
    fun accountLookupIgnoresCase() {
        val accounts = listOf(Account().apply { accountId = "AB12" })
        // IDs match ignoring case, and a miss gives null rather than throwing.
        assertEquals(accounts[0], accounts.getAccountWithId("ab12"))
        assertEquals(null, accounts.getAccountWithId("ab13"))
    }

    @Test
    fun numericTextIsAnyParsableNumber() {
        assertTrue("12.50".isNumeric())
        assertTrue("-3".isNumeric())
        // A comma decimal is rejected, and so is empty text.
        assertFalse("12,50".isNumeric())
        assertFalse("".isNumeric())
    }

    @Test
    fun debouncerDropsClicksInsideTheTimeout() {
        var clicks = 0
        // A 1000 ms timeout that counts every click which gets through.
        val debouncer = object : Debouncer(1000) {
            override fun onDebouncedClick(v: android.view.View?) {
                clicks++
            }
        }
        debouncer.onClick(null)
        // The second click falls inside the timeout and is dropped.
        debouncer.onClick(null)
        assertEquals(1, clicks)

        // Moves the last press back past the timeout instead of sleeping, so the next click
        // counts.
        debouncer.mLastPress -= 1001
        debouncer.onClick(null)
        assertEquals(2, clicks)

        // A timeout of 0 falls back to DEFAULT_BOUNCE_TIMEOUT.
        assertEquals(Debouncer.DEFAULT_BOUNCE_TIMEOUT, object : Debouncer(0) {
            override fun onDebouncedClick(v: android.view.View?) {}
        }.mTimeout)
    }
}
