/*
 * Shows FixableConfirmableDialogFragment in a bare FragmentActivity with issue lists for a check's
 * front and back, then reads its issues list back as text lines. show returns the fragment
 * together with those lines, so each test checks the text order and which buttons are offered. The
 * first test also installs a click listener to see what a submit-anyway tap reports.
 */
package com.nortaria.mobile.widgets.remotedeposit

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.nortaria.api.afx.data.v1.rdc.ValidationAfx
import com.nortaria.mobile.orb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A rejected deposit's validation issues as the deposit screen shows them: confirmable-only issues
 * offer "submit anyway" for the same deposit, a fixable one only "try again".
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsDepositIssuesTest {
    /**
     * Created per test instance, so each test shows its dialog in a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(front: List<ValidationAfx>, back: List<ValidationAfx>): Pair<FixableConfirmableDialogFragment, List<String>> {
        // Front issues come first and back issues second; the other arguments are left null or
        // empty.
        val dialog = FixableConfirmableDialogFragment.newInstance("CHK-1001", "RD-7", null, null,
            ArrayList(front), ArrayList(back), arrayListOf())
        dialog.show(activity.supportFragmentManager, "issues")
        // DialogFragment.show commits its transaction asynchronously, so the main looper is idled
        // before the dialog and its views are read.
        ShadowLooper.idleMainLooper()
        val list = dialog.dialog!!.findViewById<LinearLayout>(R.id.fixable_confirmable_dialog_issues_list)
        // Every child of the issues list is taken as a TextView: a side heading followed by one
        // line per issue.
        return dialog to (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun confirmableIssueShowsItsMessageAndCanBeSubmittedAnyway() {
        val (dialog, lines) = show(listOf(ValidationAfx(isConfirmable = true, issue = RdcValidationIssue.AmountMismatch,
            message = "Amount differs from the check")), listOf())
        // For a confirmable issue, the message given with it is shown as is, after the front
        // heading.
        assertEquals(listOf(activity.getString(R.string.rdc_fixable_confirmable_dialog_front_msg), "Amount differs from the check"), lines)
        val submitted = mutableListOf<String>()
        dialog.setDialogClickListener(object : FixableConfirmableDialogFragment.DialogClickedCallBack {
            override fun onTryAgain() {}
            override fun onSubmitAnyway(accountId: String, remoteDepositId: String) {
                submitted += "$accountId/$remoteDepositId"
            }
        })
        val submitAnyway = dialog.dialog!!.findViewById<View>(R.id.fixable_confirmable_dialog_submit_anyway_button)
        assertEquals(View.VISIBLE, submitAnyway.visibility)
        submitAnyway.performClick()
        // The callback receives the first two newInstance arguments, joined here as
        // accountId/remoteDepositId.
        assertEquals(listOf("CHK-1001/RD-7"), submitted)
    }

    @Test
    fun fixableIssueShowsTheAppsTextAndOnlyTryAgain() {
        val (dialog, lines) = show(listOf(), listOf(ValidationAfx(isFixable = true, issue = RdcValidationIssue.TooDark, message = null)))
        // The fixable TooDark issue has no message, so the app's own text for it is shown after
        // the back heading.
        assertEquals(listOf(activity.getString(R.string.rdc_fixable_confirmable_dialog_back_msg),
            activity.getString(R.string.rdc_confirmable_issue_too_dark)), lines)
        assertTrue(dialog.dialog!!.findViewById<View>(R.id.fixable_confirmable_dialog_submit_anyway_button).visibility != View.VISIBLE)
    }
}
