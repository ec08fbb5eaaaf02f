package com.nortaria.mobile.common.quickbillpay.view

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.quickbillpay.model.MoneyModel
import com.nortaria.mobile.common.quickbillpay.view.QuickBillPayActivity.BillPayMFABottomSheetDialogFragment
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.time.Duration

/**
 * Quick bill pay as Navigator opens it for an account, with alice signed in against the bank
 * server stand-in: a large payment asks for the code in the MFA sheet, and the code schedules it.
 */
@RunWith(RobolectricTestRunner::class)
class QuickBillPayViewScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun largePaymentAsksForTheCodeInTheMfaSheetThenIsScheduled() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Navigator.showQuickBillPay(host, "CHK-1001")
        val activity = Robolectric.buildActivity(QuickBillPayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val screen = ViewModelProvider(activity)[QuickBillPayActivityViewModel::class.java]
        waitFor { !screen.payeeListLiveData.value.isNullOrEmpty() }
        val payee = screen.payeeListLiveData.value!!.first { it.getPayeeModel().billPayeeId == "PY-1" }

        // What the amount sheet hands on, then the card's submit button
        payee.setNewPaymentAmount(MoneyModel(BigDecimal("600.00")))
        payee.onSubmitPaymentButtonClick()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("bill_pay_mfa_bottom_sheet_fragment") as? BillPayMFABottomSheetDialogFragment)?.dialog != null }

        payee.setNewPaymentMFACode("246810")
        waitFor { payee.payeeCardSuccessViewTitleLiveData.value != null }
        assertEquals(app.getString(R.string.quick_bill_pay_submit_payment_success_message_title), payee.payeeCardSuccessViewTitleLiveData.value)
        assertEquals(1, payee.getPayeeModel().oneTimePayments.count { it.amount?.value?.compareTo(BigDecimal("600")) == 0 })
    }
}
