/*
 * Exercises quick bill pay's use cases directly, with no screens involved. They run on a
 * BillPayRepositoryDefault wired to the services of a ScreensServer signed in as the test user.
 * The payee test checks what GetBillPayeesUseCaseImpl returns and how later calls re-sort and
 * filter it. The payment test drives SubmitPaymentUseCaseImpl through a refused amount, a step-up
 * request, a rejected code and an accepted one. Refusals come back as DataResult.Success carrying
 * a PostPaymentErrorModel, so each result is cast twice.
 */
package com.nortaria.mobile.common.quickbillpay

import android.content.Context
import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.mobile.common.ScreensServer
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentOccurrenceModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentOccurrenceStatusModel
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepositoryDefault
import com.nortaria.mobile.common.quickbillpay.model.MoneyModel
import com.nortaria.mobile.common.quickbillpay.model.NewPaymentModel
import com.nortaria.mobile.common.quickbillpay.model.PostPaymentErrorModel
import com.nortaria.mobile.common.quickbillpay.model.StepUpMessageModel
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCaseImpl
import com.nortaria.mobile.common.quickbillpay.usecase.PayeeSort
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCaseImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal
import java.util.TimeZone

/**
 * Quick bill pay's use cases over BillPayRepositoryDefault and the bank server stand-in: the payee
 * list with its sorts and search, and submitting a payment (limit, step-up code).
 */
@RunWith(RobolectricTestRunner::class)
class QuickBillPayScreensTest {
    private lateinit var bank: ScreensServer
    private lateinit var repository: BillPayRepositoryDefault
    /**
     * The default zone is saved when the instance is built, so tearDown can restore it after setUp
     * switches to GMT.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // threetenbp carries no zone rules here (the app loads them on the device); GMT needs none
        TimeZone.setDefault(TimeZone.getTimeZone("GMT"))
        bank = ScreensServer("alice", "alice-pass-1")
        val context: Context = RuntimeEnvironment.getApplication()
        repository = BillPayRepositoryDefault(bank.service(CufxApiService::class.java), bank.service(AfxService::class.java), context)
    }

    @After
    fun tearDown() {
        bank.close()
        // TimeZone.setDefault is process-wide, so restoring the zone keeps GMT from leaking into
        // other tests.
        TimeZone.setDefault(zone)
    }

    @Test
    fun payeesAreActiveSortedSearchedAndCarryTheirBillsAndPayments() = runBlocking {
        val getPayees = GetBillPayeesUseCaseImpl(repository)
        // With an empty search string the full active list comes back, sorted ascending.
        val result = getPayees(PayeeSort.ALPHA_ASC, "") as DataResult.Success
        assertEquals(false, result.data.isError)
        // The inactive payee is left out; a nickname sorts before another payee's name
        assertEquals(listOf("PY-1", "PY-2"), result.data.payeeList.map { it.billPayeeId })
        assertNotNull(result.data.payeeList[0].paymentDue)
        assertEquals(1, result.data.payeeList[1].recurringPayments.size)

        // Later calls sort and search the cached list
        val desc = getPayees(PayeeSort.ALPHA_DESC, "") as DataResult.Success
        assertEquals(listOf("PY-2", "PY-1"), desc.data.payeeList.map { it.billPayeeId })
        // Searching for "lake" keeps only PY-2, and the sort still applies to what remains.
        val search = getPayees(PayeeSort.ALPHA_ASC, "lake") as DataResult.Success
        assertEquals(listOf("PY-2"), search.data.payeeList.map { it.billPayeeId })
    }

    @Test
    fun paymentOverTheLimitIsRefusedAndLargePaymentsAskForTheCode() = runBlocking {
        val submit = SubmitPaymentUseCaseImpl(repository)
        // Every payment goes to PY-1 from CHK-1001. Only the amount and the optional step-up code
        // vary.
        fun payment(amount: String, code: String? = null) = NewPaymentModel(
            billPayeeId = "PY-1", occurrenceFromAccountId = "CHK-1001",
            occurrenceAmount = MoneyModel(BigDecimal(amount)), stepUpCode = code)

        // An amount far beyond what the account holds is refused with code 400, and no step-up
        // code is asked for.
        val overBalance = (submit(payment("99999999.00")) as DataResult.Success).data as PostPaymentErrorModel
        assertEquals("400", overBalance.code)

        // From the step-up threshold on, the code is asked for, then checked
        val asked = (submit(payment("600.00")) as DataResult.Success).data as PostPaymentErrorModel
        assertEquals(StepUpMessageModel.SMS_CODE, asked.message)
        // The step-up error's sub-code names a contact, so it must be one of the contacts in the
        // MFA party list.
        val contacts = (GetBillPayMFAPartyListUseCaseImpl(repository)() as DataResult.Success).data.flatMap { it.contactList.orEmpty() }
        assertTrue(contacts.any { it.contactId == asked.subCode })
        // A code the server does not accept gives the invalid-token message instead of a payment.
        val wrong = (submit(payment("600.00", "000000")) as DataResult.Success).data as PostPaymentErrorModel
        assertEquals(StepUpMessageModel.STEP_UP_INVALID_TOKEN, wrong.message)

        // With the accepted code, the same amount is scheduled as a payment occurrence.
        val paid = (submit(payment("600.00", "246810")) as DataResult.Success).data as BillPaymentOccurrenceModel
        assertEquals(BillPaymentOccurrenceStatusModel.SCHEDULED, paid.occurrenceStatus)
        // BigDecimal.equals also compares scale, so the amount is brought to two decimals before
        // it is compared with 600.00.
        assertEquals(BigDecimal("600.00"), paid.occurrenceAmount?.value?.setScale(2))
    }
}
