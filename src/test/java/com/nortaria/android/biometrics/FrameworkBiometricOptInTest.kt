package com.nortaria.android.biometrics

import com.nortaria.android.biometrics.BiometricOptInPresenter.Event
import com.nortaria.android.biometrics.BiometricOptInPresenter.Model.State
import com.nortaria.android.biometrics.BiometricOptInPresenter.ViewEvent
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Biometric opt-in: the presenter behind BiometricOptInActivity, with the app's user store. */
@RunWith(RobolectricTestRunner::class)
class FrameworkBiometricOptInTest {
    private lateinit var users: UserRepository

    @Before
    fun setUp() {
        users = UserRepository.getInstance(RuntimeEnvironment.getApplication())
        users.reset()
    }

    @Test
    fun enrollGrantsBiometricsAndAcknowledgeFinishes() = runBlocking {
        val presenter = BiometricOptInPresenter(users)
        val job = launch { presenter.start() }
        presenter.models.first { it.state == State.Opting }

        presenter.events.send(Event.Acknowledge)
        presenter.events.send(Event.Enroll)
        presenter.models.first { it.state == State.Acknowledging }
        assertEquals(BiometricPermission.GRANTED, users.userStatus().biometricPermission())
        assertNull(presenter.viewEvents.tryReceive().getOrNull())

        presenter.events.send(Event.Acknowledge)
        assertEquals(ViewEvent.Finish, withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun skipCountsADenialUntilTheOptInStopsBeingOffered() = runBlocking {
        assertEquals(true, users.shouldShowBioOptIn())
        repeat(3) {
            val presenter = BiometricOptInPresenter(users)
            val job = launch { presenter.start() }
            presenter.models.first()
            presenter.events.send(Event.Skip)
            assertEquals(ViewEvent.Finish, withTimeout(5000) { presenter.viewEvents.receive() })
            job.cancel()
        }
        assertEquals(3, users.userStatus().biometricDeniedCount())
        assertEquals(false, users.shouldShowBioOptIn())
    }
}
