/*
 * Opens the card-control widgets from the main screen's drawer. Each test signs in, starts
 * MainActivity via Navigator and taps a drawer row through StartTest. It then feeds the emitted
 * route intent, one whose data scheme ends in _ROUTE, back into MainActivity through onNewIntent.
 * The tests check which app launch, store link or sign-on extras follow, with the card app either
 * registered in the shadow package manager or absent. Each test closes the bank and calls
 * StartTest.forgetApplication afterwards.
 */
package com.nortaria.mobile.widgets.cardnav

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.installations.FirebaseInstallations
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.services.OrbfxService
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.StartTest
import com.nortaria.mobile.orb.activity.MainActivity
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
import org.robolectric.shadows.ShadowDialog

/** Card controls as the drawer opens them in the main screen, with and without the card app installed. */
@RunWith(RobolectricTestRunner::class)
class WidgetsCardNavTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)
    private val cardApp = app.getString(R.string.widget_cardnav_package_name)
    /**
     * The launcher activity's class name is the package name from resources plus ".Launcher".
     */
    private val launcher = ComponentName(cardApp, "$cardApp.Launcher")

    @After
    fun close() {
        bank.close()
        StartTest.forgetApplication()
    }

    /**
     * Registers the package, its launcher activity and a MAIN/LAUNCHER intent filter on the shadow
     * package manager. Without the filter the package manager could not resolve a launch intent
     * for the package.
     */
    private fun installCardApp() = shadowOf(app.packageManager).apply {
        installPackage(PackageInfo().apply { packageName = cardApp; applicationInfo = ApplicationInfo().apply { packageName = cardApp } })
        addActivityIfNotPresent(launcher)
        addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Polls up to 200 times, advancing the looper 50 ms and sleeping 50 ms each round, and throws
     * AssertionError if nothing non-null turns up.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /**
     * Flattens a view tree depth-first, each view before its children, so that dialog text can be
     * searched in one list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Alice's main screen with the drawer row tapped and the widget route it sends handed to the screen. */
    private fun openFromTheDrawer(row: String): MainActivity {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator.showMain(from, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        StartTest.drawerRow(main, row).performClick()
        // generateSequence drains started intents until the shadow returns null, keeping the first
        // route intent. Any intents before it are discarded.
        val route = await { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.data?.scheme?.endsWith("_ROUTE") == true } }
        // Delivers the route as a new intent to the running MainActivity, which is how the widget
        // gets opened in the main screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, route)
        return main
    }

    /**
     * Matches either an explicit component in the package or data whose string contains the
     * package name, so both a direct launch and a store URI count.
     */
    private fun started(main: Activity, packageName: String) =
        await { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.packageName == packageName || it.data?.toString()?.contains(packageName) == true } }

    @Test
    fun cardControlsOpenTheInstalledCardApp() {
        installCardApp()
        val main = openFromTheDrawer("Card controls")
        assertEquals(launcher, started(main, cardApp).component)
    }

    @Test
    fun withoutTheCardAppTheWidgetOffersTheStore() {
        val main = openFromTheDrawer("Card controls")
        // lastOrNull picks the most recently shown AlertDialog, which is the widget's prompt when
        // no earlier one is showing.
        val prompt = await { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull() }
        val texts = views(prompt.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        println("   prompt: $texts")
        assertTrue(app.getString(R.string.widget_cardnav_dialog_text) in texts)
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(Uri.parse("market://details?id=$cardApp"), started(main, cardApp).data)
    }

    @Test
    fun signOnCardControlsAskTheBankForTheLinkWithTheInstallationId() {
        installCardApp()
        var installationId: String? = null
        // The id arrives asynchronously through the listener and is only read after the launch,
        // when it must have been set.
        FirebaseInstallations.getInstance().id.addOnSuccessListener { installationId = it }
        val main = openFromTheDrawer("Card controls sign-on")
        // Waits until the button exists and is enabled before tapping it.
        val button = await { main.findViewById<TextView>(R.id.cardnav_button)?.takeIf { it.isEnabled } }
        button.performClick()

        val launch = started(main, cardApp)
        println("   card app launched with " + launch.extras!!.keySet().associateWith { launch.getStringExtra(it) })
        assertEquals(launcher, launch.component)
        // Asks the bank directly for the same sign-on link with the installation id and page
        // reference. The body is a JSON string, so its surrounding quotes are trimmed before
        // parsing.
        val link = Uri.parse(bank.service(OrbfxService::class.java).getGenericSso(installationId!!, "cardcontrols").execute().body()!!.string().trim('"'))
        assertEquals(installationId, launch.getStringExtra("iid"))
        assertTrue(link.getQueryParameter("sessionId")!!.isNotEmpty())
        // The session id the card app received must be the one in the bank's link.
        assertEquals(link.getQueryParameter("sessionId"), launch.getStringExtra("sessionId"))
        assertEquals("orb://?pageReferenceId=cardcontrols", launch.getStringExtra("pageReferenceId"))
    }

    @Test
    fun signOnCardControlsLeftBeforeTheInstallationIdComesEndQuietly() {
        val main = openFromTheDrawer("Card controls sign-on")
        // Runs pending transactions so the sign-on fragment is attached before it is looked up.
        main.supportFragmentManager.executePendingTransactions()
        val cards = main.supportFragmentManager.fragments.filterIsInstance<CardNavSSOAppFragment>().single()
        // commitNow removes the fragment synchronously, before the installation id has been
        // delivered.
        main.supportFragmentManager.beginTransaction().remove(cards).commitNow()

        // The id then comes to a fragment that has no context any more, and nothing throws
        var idCame = false
        FirebaseInstallations.getInstance().id.addOnCompleteListener { idCame = true }
        // takeIf yields null until the listener has run, so await keeps polling until the id task
        // completes.
        await { idCame.takeIf { it } }
        // Runs whatever the id's arrival posted to the main thread; the test passes as long as
        // none of it throws.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
