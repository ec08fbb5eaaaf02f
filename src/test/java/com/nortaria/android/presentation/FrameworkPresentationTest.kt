/*
 * Checks how presenters and UI binders work together under Robolectric. A binder sends events to a
 * presenter obtained through the activity's presenters delegate. The presenter handles them one
 * after another and pushes each new model back through the binder's render. The main looper is
 * idled after each step so the coroutines launched in lifecycleScope can run.
 */
package com.nortaria.android.presentation

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.biometrics.BiometricOptInPresenter
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.viewmodel.presenters
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The presenters and binders that the biometric and digital ID screens are joined with. */
@RunWith(RobolectricTestRunner::class)
class FrameworkPresentationTest {
    /** Handles an event only when the test lets it go on, as a presenter waiting for the bank does. */
    class SlowPresenter : AbstractPresenter<List<String>, String>() {
        /**
         * An unlimited channel, so trySend always succeeds and each item lets exactly one handle
         * call finish.
         */
        val proceed = Channel<Unit>(Channel.UNLIMITED)
        override val initialModel = emptyList<String>()

        override suspend fun handle(event: String) {
            proceed.receive()
            // Appends the event to the current model, so the model lists the events in the order
            // they were handled.
            update(model + event)
        }
    }

    class ListBinder : AbstractUiBinder<List<String>, String>() {
        var shown = emptyList<String>()

        /**
         * Keeps the last rendered model so the test can read what the screen would show.
         */
        override fun render(model: List<String>, previousModel: List<String>?) {
            shown = model
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aSecondTapWhileTheFirstIsHandledIsHandledAfterIt() {
        // The presenters delegate returns the presenter that belongs to this activity.
        val presenter by activity.presenters { SlowPresenter() }
        val binder = ListBinder()
        // bindTo suspends while it stays bound, so it is launched in lifecycleScope rather than
        // called directly.
        activity.lifecycleScope.launch { binder.bindTo(presenter) }
        idle()

        binder.send("first")
        idle()
        binder.send("second")
        idle()
        // The first release lets "first" be handled, and the second lets "second" be handled; both
        // are queued while handle waits.
        repeat(2) {
            presenter.proceed.trySend(Unit)
            idle()
        }
        // The model lists "second" after "first", so the second send was handled after the first
        // finished.
        assertEquals(listOf("first", "second"), binder.shown)
    }

    @Test
    fun anActivityKeepsOnePresenterOfEachType() {
        val users = UserRepository.getInstance(RuntimeEnvironment.getApplication())
        val slow by activity.presenters { SlowPresenter() }
        val optIn by activity.presenters { BiometricOptInPresenter(users) }
        // The second call asks for the same type, so it gets the first instance, as assertSame
        // checks.
        val slowAgain by activity.presenters { SlowPresenter() }
        assertSame(slow, slowAgain)
        assertEquals(BiometricOptInPresenter::class.java, optIn.javaClass)
    }
}
