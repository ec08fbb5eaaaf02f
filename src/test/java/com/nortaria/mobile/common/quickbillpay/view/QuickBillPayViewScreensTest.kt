/*
 * Drives quick bill pay through its activities under Robolectric, signed in as the test user
 * against FrameworkBank's local server. The first test works at the view-model level. It takes the
 * payee from QuickBillPayActivityViewModel, gives it an amount and the step-up code as the sheets
 * would, and waits for the success title. The second test starts from the main screen's drawer,
 * using a copy of the bank data whose bill pay document is set to a template, so the disclosure
 * has to be accepted first. It then fills the amount, method and date sheets by clicking views and
 * confirms the code in the MFA sheet. Small helpers walk view trees, wait for sheets and find the
 * next started activity of a given class.
 */
package com.nortaria.mobile.common.quickbillpay.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.waitFor
import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepositoryDefault
import com.nortaria.mobile.common.quickbillpay.model.MoneyModel
import com.nortaria.mobile.common.quickbillpay.view.QuickBillPayActivity.BillPayMFABottomSheetDialogFragment
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.StartTest
import com.nortaria.mobile.orb.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal
import java.nio.file.Files
import java.nio.file.Paths

/**
 * Quick bill pay as Navigator opens it for an account, with alice signed in against the bank
 * server stand-in: a large payment asks for the code in the MFA sheet, and the code schedules it.
 */
@RunWith(RobolectricTestRunner::class)
class QuickBillPayViewScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    /**
     * After each test the bank is closed and the application forgotten, so no session or server
     * state reaches the next test.
     */
    @After
    fun close() {
        bank.close()
        StartTest.forgetApplication()
    }

    @Test
    fun largePaymentAsksForTheCodeInTheMfaSheetThenIsScheduled() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Navigator.showQuickBillPay(host, "CHK-1001")
        // showQuickBillPay starts the activity without asking for a result, so its intent is read
        // as nextStartedActivity.
        val activity = Robolectric.buildActivity(QuickBillPayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val screen = ViewModelProvider(activity)[QuickBillPayActivityViewModel::class.java]
        // The payee list loads asynchronously, and waiting for a non-empty value makes sure PY-1's
        // card model exists.
        waitFor { !screen.payeeListLiveData.value.isNullOrEmpty() }
        val payee = screen.payeeListLiveData.value!!.first { it.getPayeeModel().billPayeeId == "PY-1" }

        // What the amount sheet hands on, then the card's submit button
        payee.setNewPaymentAmount(MoneyModel(BigDecimal("600.00")))
        payee.onSubmitPaymentButtonClick()
        // A 600.00 payment is at or above the step-up threshold, so instead of paying, the screen
        // shows the MFA sheet under this tag.
        waitFor { (activity.supportFragmentManager.findFragmentByTag("bill_pay_mfa_bottom_sheet_fragment") as? BillPayMFABottomSheetDialogFragment)?.dialog != null }

        // Giving the code to the card model submits the payment again with it. The success title
        // appears only after the server schedules the payment.
        payee.setNewPaymentMFACode("246810")
        waitFor { payee.payeeCardSuccessViewTitleLiveData.value != null }
        assertEquals(app.getString(R.string.quick_bill_pay_submit_payment_success_message_title), payee.payeeCardSuccessViewTitleLiveData.value)
        // Exactly one one-time payment of 600 shows that the card's payments were refreshed with
        // the new one. compareTo ignores the amount's scale.
        assertEquals(1, payee.getPayeeModel().oneTimePayments.count { it.amount?.value?.compareTo(BigDecimal("600")) == 0 })
    }

    /**
     * Walks the tree depth-first, parent before children, so lists come out in layout order. A
     * view that is not a group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches the whole text exactly and returns the first such view in tree order, or null.
     */
    private fun withText(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /**
     * Waits until the dialog fragment with this tag is showing, then returns its window's root
     * view so the sheet's own views can be searched.
     */
    private fun sheet(activity: QuickBillPayActivity, tag: String): View {
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /**
     * Takes intents started from the given activity until one of the wanted class appears, and the
     * intents skipped on the way are used up. The found intent is kept across waitFor rounds, so
     * later polls do not use up more. The activity is then built from that intent.
     */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        var intent: Intent? = null
        waitFor {
            intent = intent ?: generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun payABillFromTheDrawerAfterTheDisclosure() {
        // A temp copy of the bank data changes only the bill pay document's status from Returned
        // to Template. For this run the bill pay terms then count as not yet accepted, and the
        // shared file is left unchanged.
        val data = Files.createTempFile("bank-data", ".json")
        Files.writeString(data, Files.readString(Paths.get("stubs/bankserver/bank-data.json"))
            .replace("\"documentStatus\": \"Returned\", \"requiredFor\": \"BillPay\"", "\"documentStatus\": \"Template\", \"requiredFor\": \"BillPay\""))
        // This test runs its own FrameworkBank over the edited data, and use closes it even if an
        // assertion fails.
        FrameworkBank(app, data).use { bank ->
            ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
            runBlocking { bank.signIn("alice", "alice-pass-1") }
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator.showMain(from, null)
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
            StartTest.drawerRow(main, "Pay bills").performClick()

            // The bill pay terms are not yet accepted: the disclosure comes first, then quick bill pay
            val first = next(main, QuickBillPayActivity::class.java)
            val disclosure = next(first, QuickBillPayDisclosureActivity::class.java)
            // The accept item exists only once the options menu has been built, so it is awaited
            // before clicking.
            waitFor { shadowOf(disclosure).optionsMenu.findItem(R.id.accept_item) != null }
            shadowOf(disclosure).clickMenuItem(R.id.accept_item)
            // Accepting starts a new QuickBillPayActivity, and the rest of the test uses that one,
            // not the first.
            val screen = next(disclosure, QuickBillPayActivity::class.java)
            val list = screen.findViewById<View>(R.id.quick_bill_pay_payees_list)
            waitFor { withText(list, "Electric") != null }
            println("   " + views(list).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.map { it.text })
            (list as RecyclerView).scrollToPosition(1) // the payee with no bill due
            // Scrolling lets the RecyclerView bind the second card, whose name text is then
            // awaited.
            waitFor { withText(list, "Lakeside Water") != null }
            var card: View = withText(list, "Lakeside Water")!!
            // Climbs from the name text to the card that is a direct child of the list, so the
            // card's own buttons can be found by id.
            while (card.parent !is RecyclerView) card = card.parent as View
            card.performClick() // a recurring payment is set up: the options, then another payment
            card.findViewById<View>(R.id.payee_schedule_another_payment_button).performClick()
            val submit = card.findViewById<TextView>(R.id.payee_submit_payment_button)
            // The date text being shown and filled in means the card's payment form is ready.
            waitFor { card.findViewById<TextView>(R.id.payee_payment_date_action_text).let { it.isShown && it.text.isNotEmpty() } }
            // No amount: the payment can't be sent, nor can the amount sheet confirm $0.00
            assertFalse(submit.isEnabled)
            card.findViewById<View>(R.id.payment_amount_action_click_area).performClick()
            val amount = sheet(screen, "bill_pay_amount_bottom_sheet_fragment")
            val confirm = amount.findViewById<View>(R.id.confirm_amount_button)
            assertFalse(confirm.isShown)
            // The keys 6, 0, 0 and 00 enter 600.00, which the card then shows as $600.00. The
            // confirm button appears only once an amount is entered.
            listOf(R.id.numpad_6, R.id.numpad_0, R.id.numpad_0, R.id.numpad_00).forEach { amount.findViewById<View>(it).performClick() }
            waitFor { confirm.isShown }
            confirm.performClick()
            waitFor { withText(card, "$600.00") != null }

            // The method, and a date on the calendar (the last one offered)
            card.findViewById<View>(R.id.payment_method_and_date_action_click_area).performClick()
            val method = sheet(screen, "bill_pay_method_and_date_bottom_sheet_fragment")
            val methods = method.findViewById<ViewGroup>(R.id.payment_method_recycler_view)
            waitFor { methods.childCount > 0 }
            // The last payment method in the list is picked.
            methods.getChildAt(methods.childCount - 1).performClick()
            // This is a lambda, so each call reads the calendar again, since it may redraw after
            // the method is picked. The filter keeps only enabled, visible days with click
            // listeners.
            val days = { views(method.findViewById(R.id.payment_calendar_view)).filterIsInstance<TextView>().filter { it.hasOnClickListeners() && it.isEnabled && it.visibility == View.VISIBLE } }
            waitFor { days().isNotEmpty() }
            val day = days().last()
            day.performClick()
            println("   method " + (methods.getChildAt(methods.childCount - 1) as ViewGroup).let { views(it).filterIsInstance<TextView>().map { t -> t.text } } + ", day " + day.text)
            // The first clickable text in the sheet is the one clicked to close it with the chosen
            // method and day.
            views(method).filterIsInstance<TextView>().first { it.hasOnClickListeners() }.performClick()
            // The submit button is awaited until enabled, after the amount, method and date have
            // all been set.
            waitFor { submit.isEnabled }
            submit.performClick()

            // From the step-up threshold on, the code first
            val mfa = sheet(screen, "bill_pay_mfa_bottom_sheet_fragment")
            println("   " + views(mfa).filterIsInstance<TextView>().filter { it.isShown }.map { it.text })
            // The code is set directly in the field and then confirmed.
            mfa.findViewById<EditText>(R.id.mfa_code_edit_text).setText("246810")
            mfa.findViewById<View>(R.id.confirm_mfa_code_button).performClick()
            waitFor { withText(card, app.getString(R.string.quick_bill_pay_submit_payment_success_message_title)) != null }
            println("   " + views(card).filterIsInstance<TextView>().filter { it.isShown }.map { it.text })

            // A new repository reads the occurrences from the server, so the check sees what was
            // stored rather than the screen's state.
            val stored = runBlocking { BillPayRepositoryDefault(bank.service(CufxApiService::class.java), bank.service(AfxService::class.java), app).getBillPaymentOccurrenceList(null) }
            assertTrue((stored as DataResult.Success).data.any { it.billPayeeId == "PY-2" && it.occurrenceAmount?.value?.compareTo(BigDecimal("600")) == 0 })
        }
    }
}
