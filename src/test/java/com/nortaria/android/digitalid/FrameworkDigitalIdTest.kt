/*
 * Runs the digital ID onboarding and verification presenters against a local bank server. The
 * server's data is a copy of the stub file with one more, expired request added. Each test starts
 * a presenter in the runBlocking scope, waits with reaches until its model shows the wanted state,
 * and then sends click events. It then checks the next state, what the repository reports from the
 * server, and the one-shot view events that open other screens. The verification tests first
 * enroll the device through the repository, and every started presenter is cancelled at the end so
 * that runBlocking can return.
 */
package com.nortaria.android.digitalid

import android.app.Application
import android.app.NotificationManager as SystemNotifications
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.configuration.Configuration
import com.nortaria.android.app.configuration.FraudReportingMethod
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.Event
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.Model.Error.VerificationError
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.Model.State
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.ViewEvent
import com.nortaria.android.notifications.NotificationManager
import com.nortaria.android.presentation.Presenter
import com.nortaria.android.user.data.UserRepository
import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.DigitalIdRepository
import com.nortaria.api.digitalid.DigitalIdRepositoryDefault
import com.nortaria.api.digitalid.DigitalIdService
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Digital ID onboarding and verification: the presenters behind DigitalIdOnboardingFragment and
 * DigitalIdVerificationFragment, over the app's repository and the bank server stand-in, signed
 * in as alice (whose request VR-1 is pending, VR-2 approved and VR-3 expired).
 */
@RunWith(RobolectricTestRunner::class)
class FrameworkDigitalIdTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own started activity; the
     * user repository comes from getInstance and is not reset in this class.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app: Application = activity.application
    private val users = UserRepository.getInstance(app)
    private lateinit var bank: FrameworkBank
    private lateinit var repository: DigitalIdRepository

    @Before
    fun setUp() {
        // The stub path is relative, so the tests must run from the directory that holds stubs/.
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs/bankserver/bank-data.json"))).asJsonObject
        val alice = data.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("username").asString == "alice" }
        // The request is added only to the parsed copy; the stub file on disk stays as it is.
        alice.getAsJsonObject("digitalId").getAsJsonArray("requests").add(JsonObject().apply {
            addProperty("id", "VR-3"); addProperty("requestorUserIdentifier", "EMP-5"); addProperty("requestor", "Lee")
            addProperty("createDate", "2026-12-01T09:00:00Z"); addProperty("status", "Expired")
        })
        // The server is given this temporary copy, so it serves the data with the added expired
        // request.
        val file = Files.createTempFile("bank-data", ".json").also { Files.writeString(it, data.toString()) }
        bank = FrameworkBank(app, file)
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // The push channel id is the digital ID device id
        UAirship.takeOff(app, AirshipConfigOptions.Builder().build())
        // Idling the main looper lets the takeoff work queued on the main thread finish before the
        // repository is built and enrollment reads the channel id.
        shadowOf(Looper.getMainLooper()).idle()
        repository = DigitalIdRepositoryDefault(bank.service(DigitalIdService::class.java), app)
    }

    @After
    fun tearDown() = bank.close()

    /**
     * The job is a child of the caller's scope, so it must be cancelled, or the surrounding
     * runBlocking never returns.
     */
    private fun CoroutineScope.started(presenter: Presenter<*, *>) = launch { presenter.start() }

    /**
     * Returns the first model that passes the test, or fails with TimeoutCancellationException
     * after ten seconds.
     */
    private suspend fun <M : Any> Presenter<M, *>.reaches(test: (M) -> Boolean): M =
        withTimeout(10000) { models.first(test) }

    /**
     * Defaults to no fraud reporting method; tests of the declined screen pass one in.
     */
    private fun verification(requestId: String, method: FraudReportingMethod = FraudReportingMethod.None) =
        DigitalIdVerificationPresenter(Configuration(fraudReportingMethod = method), repository, requestId)

    /**
     * The cast goes straight to Success, so a failed lookup fails the test with a
     * ClassCastException.
     */
    private suspend fun status(requestId: String) =
        (repository.getRequest(requestId) as DataResult.Success).data.verificationStatus

    private fun enroll() = runBlocking { repository.enroll() }

    @Test
    fun onboardingEnrollsThisDevice() = runBlocking {
        // The onboarding flag is set first so that the test can show that enrolling clears it.
        users.showDigitalIdOnboarding(true)
        val presenter = DigitalIdOnboardingPresenter(repository, users, NotificationManager(activity, activity))
        val job = started(presenter)
        // The click is sent only once the offer is showing.
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingDigitalId }

        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnrollClick)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.AcknowledgingSuccess }
        // Enrollment is checked on the server, not only in the model.
        assertEquals(DigitalIdEnrollmentStatusModel.Enrolled, (repository.getEnrollmentStatus() as DataResult.Success).data)
        assertFalse(users.userStatus().showDigitalIdOnboarding())
        presenter.events.send(DigitalIdOnboardingPresenter.Event.DismissClick)
        // DismissClick produces Finish on viewEvents, which receive waits for for up to five
        // seconds.
        assertEquals(DigitalIdOnboardingPresenter.ViewEvent.Finish, withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun onboardingWithNotificationsOffGoesThroughTheSettings() = runBlocking {
        // With notifications turned off, enrolling stops to offer them instead of going straight
        // to success.
        val notifications = shadowOf(app.getSystemService(SystemNotifications::class.java))
        notifications.setNotificationsEnabled(false)
        val presenter = DigitalIdOnboardingPresenter(repository, users, NotificationManager(activity, activity))
        val job = started(presenter)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingDigitalId }

        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnrollClick)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingNotifications }
        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnableNotificationsClick)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.EnablingNotifications }
        // Enabling them starts the app notification settings screen, which Robolectric records on
        // the application.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Back from the settings without turning them on: offered once more
        presenter.events.send(DigitalIdOnboardingPresenter.Event.Foregrounded)
        // This state also needs a Foregrounded event before it changes.
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingNotificationsAgain }
        // Notifications are switched on before the second click, so the Foregrounded event after
        // it finds them enabled and the flow completes.
        notifications.setNotificationsEnabled(true)
        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnableNotificationsClick)
        presenter.events.send(DigitalIdOnboardingPresenter.Event.Foregrounded)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.AcknowledgingSuccess }
        job.cancel()
    }

    @Test
    fun acceptingAPendingRequestApprovesIt() = runBlocking {
        // Enrolls through the server, so the presenter starts with an enrolled device.
        enroll()
        val presenter = verification("VR-1")
        val job = started(presenter)
        // The pending model carries the requestor's name from the server data.
        assertEquals("Dana", presenter.reaches { it.state == State.PendingVerification }.name)

        presenter.events.send(Event.VerifyClick)
        presenter.reaches { it.state == State.AcknowledgingAcceptedVerification }
        // The accept reached the server, which now reports VR-1 as approved.
        assertEquals(DigitalIdVerificationStatusModel.Approved, status("VR-1"))
        presenter.events.send(Event.ViewRecentRequestsClick)
        // From the acknowledgement, the recent-requests button opens the digital ID settings.
        assertEquals(ViewEvent.OpenDigitalIdSettings, withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun denyingARequestOffersTheConfiguredFraudReport() = runBlocking {
        enroll()
        // The phone method given in the configuration is carried into the denied model and then
        // into the dialer event.
        val presenter = verification("VR-1", FraudReportingMethod.Phone("555-0100"))
        val job = started(presenter)
        presenter.reaches { it.state == State.PendingVerification }

        presenter.events.send(Event.DeclineClick)
        val denied = presenter.reaches { it.state == State.AcknowledgingDeniedVerification }
        assertEquals(DigitalIdVerificationStatusModel.Denied, status("VR-1"))
        assertEquals(VerificationFraudReportingMethod.Phone("555-0100"), denied.method)
        presenter.events.send(Event.PhoneNumberClick)
        assertEquals(ViewEvent.OpenDialer("555-0100"), withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun answeredExpiredAndUnknownRequestsAreAcknowledged() = runBlocking {
        // All five presenters share one repository and are started before any is waited on, so
        // their loads overlap.
        enroll()
        val expired = verification("VR-3")
        val approved = verification("VR-2")
        val unknown = verification("VR-404")
        val first = verification("VR-1")
        val second = verification("VR-1")
        val jobs = listOf(expired, approved, unknown, first, second).map { started(it) }
        // A request that has already expired on the server is acknowledged as expired as soon as
        // it loads.
        expired.reaches { it.state == State.AcknowledgingExpiredAcceptedVerification }
        // An approved request reports a prior accept, and an id the server does not hold reports
        // WrongUserError.
        assertEquals(VerificationError.PriorAcceptError, approved.reaches { it.state == State.AcknowledgingPriorVerification }.error)
        assertEquals(VerificationError.WrongUserError, unknown.reaches { it.state == State.AcknowledgingVerificationError }.error)

        // Answered on another screen first: the bank refuses the second answer
        first.reaches { it.state == State.PendingVerification }
        // Both presenters show VR-1 as pending before either answers, so the second still shows it
        // pending after the first has accepted it.
        second.reaches { it.state == State.PendingVerification }
        first.events.send(Event.VerifyClick)
        first.reaches { it.state == State.AcknowledgingAcceptedVerification }
        second.events.send(Event.DeclineClick)
        // Declining the already approved VR-1 is refused, and that refusal is shown as
        // PriorDeclineError in the prior-verification state.
        assertEquals(VerificationError.PriorDeclineError, second.reaches { it.state == State.AcknowledgingPriorVerification }.error)
        jobs.forEach { it.cancel() }
    }

    @Test
    fun aRequestThatExpiresWhileOpenIsAcknowledgedAsExpired() = runBlocking {
        enroll()
        // The bank answers 410 Gone for a request that expired while the screen was open
        val expiring = object : DigitalIdRepository by repository {
            override suspend fun acceptRequest(requestId: String) = DataResult.Error(Exception("410"))
            override suspend fun denyRequest(requestId: String) = DataResult.Error(Exception("410"))
        }
        val accepting = DigitalIdVerificationPresenter(Configuration(), expiring, "VR-1")
        // The message center method set here must survive into the expired-denied model.
        val denying = DigitalIdVerificationPresenter(Configuration(fraudReportingMethod = FraudReportingMethod.MessageCenter), expiring, "VR-1")
        val jobs = listOf(started(accepting), started(denying))
        accepting.reaches { it.state == State.PendingVerification }
        denying.reaches { it.state == State.PendingVerification }

        accepting.events.send(Event.VerifyClick)
        accepting.reaches { it.state == State.AcknowledgingExpiredAcceptedVerification }
        denying.events.send(Event.DeclineClick)
        assertEquals(VerificationFraudReportingMethod.MessageCenter,
            denying.reaches { it.state == State.AcknowledgingExpiredDeniedVerification }.method)
        denying.events.send(Event.ReportFraudMessageCenterClick)
        // The report click on the expired-denied screen produces OpenMessageCenter.
        assertEquals(ViewEvent.OpenMessageCenter, withTimeout(5000) { denying.viewEvents.receive() })
        jobs.forEach { it.cancel() }
    }
}
