/*
 * Runs the transaction detail screen end to end under Robolectric against the FrameworkBank
 * server. The test signs in, lets Navigator build the detail intent from a bare activity, and
 * starts TransactionDetailActivity with that intent. It then pulls the check-image and
 * dispute-link adapters out of the screen's ConcatAdapter and pumps the main looper until both
 * have rows. Finally it checks the image bitmap, the dispute URL handed to
 * ExternalWebViewActivity, and that a recreated screen still builds its adapter. The base URL is
 * pointed at the bank's server first so the screen's requests reach it.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.api.data.OrbTransaction
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.webview.ExternalWebViewActivity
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

/** Transaction details as Navigator starts them, for alice's check 1042 on the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTransactionDetailTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Built on the test application and closed in close() after each test.
     */
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    @Test
    fun checkImagesShowAndTheDisputeLinkOpensTheBanksPage() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val account = Account().apply {
            accountId = "CHK-1001"; accountNickName = "Bills"
            // The masked number travels as a CustomData value pair named MaskedAccountNumber
            // rather than as a plain field.
            customData = CustomData().apply { add(ValuePair().apply { name = "MaskedAccountNumber"; value = "*1001" }) }
        }
        // Id 503 and account CHK-1001 are the values the dispute URL must carry at the end of the
        // test.
        val check = OrbTransaction().apply { id = 503; amount = java.math.BigDecimal("300.00"); isDebit = true; description = "Check 1042" }
        // The transaction list's activity starts it
        val listActivity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.showTransactionDetails(listActivity, account, check)
        // nextStartedActivity hands back the intent Navigator started on the shadow, so the detail
        // screen gets exactly the extras Navigator put in.
        val intent = shadowOf(listActivity).nextStartedActivity
        val screen = Robolectric.buildActivity(TransactionDetailActivity::class.java, intent).setup()
        val activity = screen.get()
        val list = activity.findViewById<RecyclerView>(R.id.transaction_details)
        val adapters = (list.adapter as ConcatAdapter).adapters
        // single() fails the test if the ConcatAdapter holds none, or more than one, of each
        // adapter type.
        val images = adapters.filterIsInstance<TransactionDetailCheckImageAdapter>().single()
        val dispute = adapters.filterIsInstance<TransationDetailMobileDisputeLinkAdapter>().single()
        val end = System.currentTimeMillis() + 10_000
        // Rows arrive asynchronously, so the loop runs posted main-thread work and sleeps 20 ms
        // until both adapters have items. After 10 seconds it gives up and leaves the assertions
        // below to report what is missing.
        while ((images.itemCount == 0 || dispute.itemCount == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // front and back, each in its own row
        assertEquals(2, images.itemCount)
        // Binds position 1, the second of the two image rows, into a fresh holder, with view type
        // 0 passed for creation.
        val row = images.createViewHolder(list, 0).also { images.bindViewHolder(it, 1) }
        val shown = row.itemView.findViewById<ImageView>(R.id.transaction_details_check_image).drawable as BitmapDrawable
        assertTrue(shown.bitmap.width > 0)

        val link = dispute.createViewHolder(list, 0).also { dispute.bindViewHolder(it, 0) }
        link.itemView.findViewById<android.view.View>(R.id.mobile_dispute_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dispute page is started for a result, so it is read from
        // nextStartedActivityForResult rather than nextStartedActivity.
        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ExternalWebViewActivity::class.java.name, opened.component!!.className)
        // Expected URL: the server's base URL plus /mobile/Dispute, with accountId and
        // transactionId taken from the account and transaction built above.
        assertEquals(bank.server.baseUrl() + "/mobile/Dispute?accountId=CHK-1001&transactionId=503", opened.getStringExtra("url"))

        // Recreated, as on a change of configuration, the screen gets its details back
        screen.recreate()
        // screen.get() now returns the new instance, so this checks the recreated screen and not
        // the old one.
        assertTrue(screen.get().findViewById<RecyclerView>(R.id.transaction_details).adapter is ConcatAdapter)
    }
}
