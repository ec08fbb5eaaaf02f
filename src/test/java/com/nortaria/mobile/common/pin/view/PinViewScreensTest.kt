/*
 * Runs the PIN opt-in, creation and prompt screens end to end under Robolectric, signed in as the
 * test user against FrameworkBank's local server. Each test points ConfigHelper at the server and
 * signs in. It then starts screens through Navigator from a host activity and builds each next
 * activity from the intent its shadow recorded. PINs are entered by clicking keypad views found by
 * resource name. Progress is awaited with waitFor on titles, dialogs and finishing state rather
 * than fixed delays. The second test only gathers the texts of the opt-in offers and a style-guide
 * dialog and compares them with the expected wording.
 */
package com.nortaria.mobile.common.pin.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.nortaria.android.FrameworkBank
import com.nortaria.android.biometrics.BiometricOptInActivity
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.texts
import com.nortaria.android.waitFor
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.StartTest
import com.nortaria.mobile.orb.activity.StyleGuideActivity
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
import java.time.Duration

/** The PIN screens as Navigator starts them, with alice signed in against the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PinViewScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * JUnit builds a new instance for each test, so each test gets its own FrameworkBank.
     */
    private val bank = FrameworkBank(app)

    /**
     * Closing the bank and forgetting the application after each test keeps sign-in and server
     * state from reaching the next test.
     */
    @After
    fun close() {
        bank.close()
        StartTest.forgetApplication()
    }

    /**
     * Each digit maps to a view id named key_pad_button plus the digit, looked up at run time. The
     * key is awaited until clickable, then clicked, and the looper is advanced 50 ms so the screen
     * handles one digit before the next. For "1357" that is clicks on key_pad_button1, 3, 5 and 7.
     */
    private fun type(activity: Activity, pin: String) = pin.forEach { digit ->
        val key = activity.findViewById<View>(activity.resources.getIdentifier("key_pad_button$digit", "id", activity.packageName))
        waitFor { key.isClickable }
        key.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Null until the screen has added its error dialog fragment under this tag.
     */
    private fun errorDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("PIN_ERROR_DIALOG_TAG") as DialogFragment?

    @Test
    fun optInCreatesAndConfirmsAPinThatThePromptThenChecks() {
        // Points the app at the local server before anything calls it. Signing in then gives the
        // PIN screens a session.
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        Navigator.showPinOptIn(host, 1)
        // showPinOptIn starts the opt-in for a result, so its intent is read as
        // nextStartedActivityForResult from the host.
        val optIn = Robolectric.buildActivity(PinOptInActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        optIn.findViewById<View>(R.id.pin_opt_in_enroll_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The enroll button also starts the PIN prompt for a result, so this intent comes from the
        // opt-in activity's shadow.
        val create = Robolectric.buildActivity(PinPromptActivity::class.java,
            shadowOf(optIn).nextStartedActivityForResult.intent).setup().get()

        // A confirmation that differs shows the mismatch error, and dismissing it starts over
        type(create, "1357")
        // The title changing to the confirm text shows that the first entry was taken as the new
        // PIN.
        waitFor { create.findViewById<TextView>(R.id.pin_prompt_title_text).text == app.getString(R.string.pin_opt_in_confirm_pin_title) }
        type(create, "1358")
        // The test waits for both the fragment and its dialog before reading the dialog's texts,
        // since the dialog exists only once the fragment has been shown.
        waitFor { errorDialog(create)?.dialog != null }
        val mismatch = errorDialog(create)!!.dialog!!
        assertTrue(texts(mismatch.window!!.decorView).contains(app.getString(R.string.pin_opt_in_confirm_error_msg)))
        mismatch.findViewById<View>(R.id.dialog_positive_button).performClick()
        // Dismissing returns the screen to the create title, so the next four digits are a new
        // first entry.
        waitFor { create.findViewById<TextView>(R.id.pin_prompt_title_text).text == app.getString(R.string.pin_opt_in_create_pin_title) }

        type(create, "1357")
        waitFor { create.findViewById<TextView>(R.id.pin_prompt_title_text).text == app.getString(R.string.pin_opt_in_confirm_pin_title) }
        type(create, "1357")
        waitFor { create.findViewById<TextView>(R.id.pin_prompt_title_text).text == app.getString(R.string.pin_opt_in_confirm_success_title) }
        // The view model comes from the activity's own ViewModelProvider, so this is the same
        // PinRepo the screen saved into.
        val pinRepo = ViewModelProvider(create)[PinPromptActivityViewModel::class.java].pinRepo
        assertTrue(pinRepo.verifyPin("1357"))

        // The prompt: a wrong PIN shows its error; the right one refreshes the session and closes it
        Navigator.showPinPrompt(host, 2)
        // A second request code keeps this prompt's result separate from the opt-in's.
        val prompt = Robolectric.buildActivity(PinPromptActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        type(prompt, "2468")
        waitFor { prompt.findViewById<TextView>(R.id.pin_incorrect_text).text == app.getString(R.string.pin_auth_error_msg) }
        assertFalse(prompt.isFinishing)
        type(prompt, "1357")
        waitFor { prompt.isFinishing }
        // Finishing with RESULT_OK is how the prompt reports a correct PIN to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(prompt).resultCode)
    }

    @Test
    fun theOffersAfterSignInAndTheStyleGuideShowTheirWords() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Navigator.showPinOptIn(host, 1)
        val pin = Robolectric.buildActivity(PinOptInActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        Navigator.showBiometricOptIn(host, 2)
        val bio = Robolectric.buildActivity(BiometricOptInActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // The style guide shows a dialog under the tag fragment_dialog once the looper idles. Its
        // texts are read from the dialog's window because they are not in the activity's content
        // view.
        val guide = Robolectric.buildActivity(StyleGuideActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val modal = (guide.supportFragmentManager.findFragmentByTag("fragment_dialog") as DialogFragment).dialog!!
        // Texts are collected per screen in view order. Empty strings are filtered out before
        // comparing, so only visible wording counts.
        val shown = listOf(pin, bio, guide).map { texts(it.findViewById(android.R.id.content)) } + listOf(texts(modal.window!!.decorView))
        println(shown)
        assertEquals(listOf(
            listOf("Create a PIN", "Not now", "Sign in with a PIN", "Use a 4-digit PIN instead of your password to sign in faster.",
                "You can turn this off anytime in Settings."),
            listOf("Use fingerprint", "Sign in faster with your fingerprint instead of your password.", "Not now"),
            listOf("Show dialog"),
            listOf("OK")), shown.map { it.filter { text -> text.isNotEmpty() } })
    }
}
