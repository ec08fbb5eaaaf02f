/*
 * Runs the whole remote deposit flow in a real MainActivity against a bank server loaded from a
 * modified copy of the bank data. The test opens the main screen and the deposit widget through
 * Navigator, then runs deposit twice. Inside deposit, capture answers each camera request with a
 * JPEG in a colour chosen per amount, so history rows can later be matched to their deposit by
 * pixel colour. await polls the main looper and, on timeout, reports through shownNow which
 * fragments, texts and sticky load events were current. Each deposit waits for the success dialog
 * before the next step.
 */
package com.nortaria.mobile.widgets.remotedeposit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.texts
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.misnap.MisnapCaptureActivity
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.activity.MainActivity
import java.io.ByteArrayOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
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

/**
 * Remote deposit as the navigation opens it in the main screen, for alice (deposit terms accepted)
 * on the bank server stand-in: choose the account, capture both sides, enter the amount, submit,
 * twice; both deposits show in the history tab, whose first row opens its check images and, from
 * the front, the check view.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsRemoteDepositTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * The bank loads a temporary copy of the data with one RemoteDeposit document's status changed
     * from Template to Returned; the file under stubs is never modified. The replacement only
     * happens if that exact text, spacing included, is present.
     */
    private val bank = FrameworkBank(app, Files.createTempFile("bank-data", ".json").also {
        Files.writeString(it, Files.readString(Paths.get("stubs/bankserver/bank-data.json"))
            .replace("\"documentStatus\": \"Template\", \"requiredFor\": \"RemoteDeposit\"", "\"documentStatus\": \"Returned\", \"requiredFor\": \"RemoteDeposit\""))
    })

    @After
    fun close() = bank.close()

    /**
     * Up to 200 rounds of 50 ms looper time plus a 50 ms sleep, about 10 s of waiting. On timeout
     * the message includes shownNow.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out; shown: " + shownNow())
    }

    /**
     * Set once the main screen exists; a timeout before that reports null.
     */
    private var current: MainActivity? = null
    /**
     * Lists fragment class names with their child fragments, all texts of the screen and of any
     * dialog fragments, and the status of four sticky load-completed events from the default
     * EventBus. The status is null when no such event was posted.
     */
    private fun shownNow(): String = current?.let { m ->
        m.supportFragmentManager.fragments.map { it.javaClass.simpleName + it.childFragmentManager.fragments.map { c -> c.javaClass.simpleName } } +
            texts(m.window.decorView) + m.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { d -> d.dialog?.window?.decorView?.let { texts(it) } } +
            listOf(com.nortaria.mobile.common.sec.PermissionManager.LoadPermissionsCompletedEvent::class.java, com.nortaria.mobile.common.user.accounts.AccountManager.LoadAccountsCompletedEvent::class.java,
                com.nortaria.mobile.common.managers.DisclosureManager.LoadDisclosureCompletedEvent::class.java, RemoteDepositManager.LoadNoticeCompletedEvent::class.java)
                .map { c -> c.simpleName + "=" + (org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(c) as com.nortaria.mobile.common.logs.LoadDataCompletedEvent?)?.status }
    }.toString()

    /**
     * Searches top-level fragments and one level of their children. It returns the first of type F
     * that is resumed and has a view, so fragments left in the back stack are skipped.
     */
    private inline fun <reified F : Fragment> shown(main: MainActivity): F? =
        main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Taps a capture placeholder and expects the capture activity to be started for a result. It
     * answers with a one-colour 120×50 JPEG, Base64-encoded in EXTRA_IMAGE, then waits until the
     * matching image view turns visible.
     */
    private fun capture(main: MainActivity, placeholder: View, image: View, color: Int) {
        placeholder.performClick()
        val asked = await { shadowOf(main).nextStartedActivityForResult }
        assertEquals(MisnapCaptureActivity::class.java.name, asked.intent.component!!.className)
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(120, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }.toByteArray()
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra(MisnapCaptureActivity.EXTRA_IMAGE, Base64.encodeToString(jpeg, Base64.DEFAULT)))
        await { image.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun depositACheckToTheChosenAccountAndSeeItInTheHistory() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The main screen as the sign-in opens it, then the deposit widget as the navigation opens it
        Navigator.showMain(from, null)
        // The controller is kept so the widget intent can be delivered to this same MainActivity
        // through newIntent instead of starting a second one.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val main = controller.get()
        Navigator.showWidget(from, MainFragment::class.java.name, "native://RDCV2", "Deposit a check")
        controller.newIntent(shadowOf(from).nextStartedActivity)
        current = main

        // Two deposits to Bills, each with its own check colours; the second after "deposit another check"
        deposit(main, "$25.00").findViewById<View>(R.id.deposit_another_check_button).performClick()
        // Only the second success dialog is checked for its amount, then closed with OK before the
        // history is awaited.
        val success = deposit(main, "$40.00")
        assertEquals("$40.00", success.findViewById<TextView>(R.id.dollar_amount).text.toString())
        success.findViewById<View>(R.id.ok).performClick()

        // History tab, as laid out: a heading, then both deposits
        val history = await { shown<HistoryFragment>(main)?.requireView()?.findViewById<RecyclerView>(R.id.history_recycler_view)?.takeIf { it.adapter?.itemCount == 3 } }
        println("   history: " + texts(history))
        // The first row opens its check section with the deposit's front and back
        val row = history.getChildAt(1)
        // The row's dollar amount selects the colours its images were captured in, so the test
        // does not depend on which deposit is listed first.
        val (front, back) = colors.getValue(texts(row).first { it.startsWith("$") })
        val section = row.findViewById<View>(R.id.check_layout)
        assertEquals(View.GONE, section.visibility)
        row.performClick()
        val images = listOf(R.id.check_front_image, R.id.check_back_image).map { section.findViewById<ImageView>(it) }
        await { images.takeIf { i -> i.all { it.isShown && it.drawable is BitmapDrawable } } }
        // JPEG shifts colours slightly, so pixels are compared after near rounds them. Pixel (5,
        // 5) lies well inside the captured images.
        assertEquals(listOf(front, back).map(::near), images.map { near((it.drawable as BitmapDrawable).bitmap.getPixel(5, 5)) })
        // The front opens the check view, with both sides
        images[0].performClick()
        // The tap only records an intent; CheckViewActivity is built from it to check the images
        // it was given.
        val check = Robolectric.buildActivity(CheckViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val sides = listOf(R.id.check_front_image, R.id.check_back_image).map { (check.findViewById<ImageView>(it).drawable as BitmapDrawable).bitmap.getPixel(5, 5) }
        println("== CheckViewActivity " + texts(check.window.decorView) + ", front and back: " + sides.map(Integer::toHexString))
        assertEquals(listOf(front, back).map(::near), sides.map(::near))
        // Back from it, the row tapped again closes the section
        check.onBackPressed()
        assertTrue(check.isFinishing)
        row.performClick()
        assertEquals(View.GONE, section.visibility)
    }

    /** A colour to the nearest 16th of each channel, as JPEG keeps it. */
    private fun near(color: Int) = listOf(16, 8, 0).map { ((color shr it and 0xFF) + 8) / 16 }

    /**
     * Front and back colours per amount; the near values of all four differ. For example,
     * 0xFF3060C0 becomes [(0x30+8)/16, (0x60+8)/16, (0xC0+8)/16] = [3, 6, 12], and 0xFFE8F0E0
     * becomes [15, 15, 14].
     */
    private val colors = mapOf("$25.00" to (0xFFE8F0E0.toInt() to 0xFFE0E0E8.toInt()), "$40.00" to (0xFF3060C0.toInt() to 0xFFC03030.toInt()))

    /** Chooses Bills, captures both sides in the amount's colours, enters the amount and submits: the success dialog. */
    private fun deposit(main: MainActivity, amount: String): android.app.Dialog {
        // Choose the account: the deposit accounts are listed
        val deposit = await { shown<DepositCheckFragment>(main) }
        deposit.requireView().findViewById<View>(R.id.deposit_account_card).performClick()
        val select = await { shown<SelectAccountFragment>(main) }
        val accounts = select.requireView().findViewById<RecyclerView>(R.id.account_selection_list)
        @Suppress("UNCHECKED_CAST")
        val adapter = accounts.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Rows are bound by hand through the adapter, with view type 0 for all, so every item is
        // checked even if not laid out. Exactly two deposit accounts are expected.
        val rows = (0 until adapter.itemCount).map { adapter.createViewHolder(accounts, 0).also { h -> adapter.bindViewHolder(h, it) } }
        assertEquals(2, rows.size)
        rows.first { "Bills" in texts(it.itemView) }.itemView.performClick()
        // The chooser returns to the form
        val form = await { shown<DepositCheckFragment>(main)?.requireView()?.takeIf { "Bills" in texts(it) } }

        capture(main, form.findViewById(R.id.check_front_placeholder), form.findViewById(R.id.check_front_image), colors.getValue(amount).first)
        capture(main, form.findViewById(R.id.check_back_placeholder), form.findViewById(R.id.check_back_image), colors.getValue(amount).second)
        // Only the digits are typed, 2500 for $25.00. The next assertion proves the field formats
        // them back into the dollar text.
        form.findViewById<EditText>(R.id.amount).setText(amount.filter(Char::isDigit))
        assertEquals(amount, form.findViewById<EditText>(R.id.amount).text.toString())
        val submit = form.findViewById<TextView>(R.id.deposit_check_button)
        // The submit button is awaited until enabled, so the tap only happens once the form allows
        // it.
        await { submit.takeIf { it.isEnabled } }
        submit.performClick()
        // The success dialog is found by its fragment tag once it is showing; callers read it and
        // tap its buttons.
        return await { (main.supportFragmentManager.findFragmentByTag("fragment_success") as DialogFragment?)?.dialog?.takeIf { it.isShowing } }
    }
}
