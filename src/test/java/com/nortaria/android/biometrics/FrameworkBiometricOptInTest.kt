/*
 * Drives the biometric opt-in screen two ways against the shared user store. In the first test it
 * is wired into a real activity: clicks on the bound views reach the presenter, its models switch
 * which of two view groups is shown, and its Finish view event ends the activity. In the second
 * test, events go straight into a started presenter, which must have produced a model before Skip
 * is sent. Both tests read the stored permission and denial count afterwards, so each starts from
 * a reset store.
 */
package com.nortaria.android.biometrics

import com.nortaria.android.biometrics.BiometricOptInPresenter.Event
import com.nortaria.android.biometrics.BiometricOptInPresenter.ViewEvent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.presentation.bindTo
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.viewmodel.presenters
import com.nortaria.mobile.orb.databinding.BiometricOptInActivityBinding
import com.nortaria.android.user.data.model.BiometricPermission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Biometric opt-in: the screen's presenter and binder, with the app's user store. */
@RunWith(RobolectricTestRunner::class)
class FrameworkBiometricOptInTest {
    private lateinit var users: UserRepository

    @Before
    fun setUp() {
        users = UserRepository.getInstance(RuntimeEnvironment.getApplication())
        // getInstance hands back one repository for the application, so without this reset the
        // permission or denial count left by one test would carry into the next.
        users.reset()
    }

    /** Joined as BiometricOptInActivity joins them: the presenter kept by a view model, the binder on its layout. */
    @Test
    fun enrollGrantsBiometricsAndAcknowledgeFinishes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val presenter by activity.presenters { BiometricOptInPresenter(users) }
        val binding = BiometricOptInActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        // launchWhenStarted holds both collectors until the activity is started; setup() has
        // already started it, so they begin as soon as the main looper runs.
        activity.lifecycleScope.launchWhenStarted {
            // Only Finish is acted on, and finishing the activity is what the last assertion sees
            // through isFinishing.
            launch { for (event in presenter.viewEvents) if (event == ViewEvent.Finish) activity.finish() }
            launch { BiometricOptInUiBinder(binding, activity).bindTo(presenter) }
        }
        // Queued main-thread work, including the launched coroutines and the first render of the
        // model, runs only when the looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.optingGroup.visibility)
        assertEquals(View.GONE, binding.acknowledgingGroup.visibility)

        // Acknowledge is clicked while its group is still hidden; the activity is still not
        // finishing after enroll, so that early click had no effect.
        binding.acknowledge.performClick()
        binding.enroll.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, binding.optingGroup.visibility)
        assertEquals(View.VISIBLE, binding.acknowledgingGroup.visibility)
        assertEquals(BiometricPermission.GRANTED, users.userStatus().biometricPermission())
        assertFalse(activity.isFinishing)

        // Only in the acknowledging state does acknowledge produce Finish.
        binding.acknowledge.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipCountsADenialUntilTheOptInStopsBeingOffered() = runBlocking {
        assertEquals(true, users.shouldShowBioOptIn())
        // Each round uses a new presenter over the same store, so the denials add up: three skips
        // leave a count of 3, and the opt-in is then no longer offered.
        repeat(3) {
            val presenter = BiometricOptInPresenter(users)
            val job = launch { presenter.start() }
            // Waiting for the first model shows that start() is running before Skip is sent.
            presenter.models.first()
            presenter.events.send(Event.Skip)
            assertEquals(ViewEvent.Finish, withTimeout(5000) { presenter.viewEvents.receive() })
            // start() keeps running, so it is cancelled, or runBlocking would wait for it forever.
            job.cancel()
        }
        assertEquals(3, users.userStatus().biometricDeniedCount())
        assertEquals(false, users.shouldShowBioOptIn())
    }
}
