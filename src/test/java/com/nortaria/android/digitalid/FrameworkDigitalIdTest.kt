package com.nortaria.android.digitalid

import android.app.Application
import android.app.NotificationManager as SystemNotifications
import android.content.Context
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.nortaria.android.app.configuration.Configuration
import com.nortaria.android.app.configuration.FraudReportingMethod
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.Model.State
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod
import com.nortaria.android.notifications.NotificationManager
import com.nortaria.android.presentation.Presenter
import com.nortaria.android.user.data.UserRepository
import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.DigitalIdRepository
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationRequestModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel.*
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime

/**
 * Digital ID onboarding and verification: the presenters behind DigitalIdOnboardingFragment and
 * DigitalIdVerificationFragment, over a repository that keeps requests the way the bank does.
 */
@RunWith(RobolectricTestRunner::class)
class FrameworkDigitalIdTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app: Application = activity.application
    private val users = UserRepository.getInstance(app)
    private val bank = Bank()

    /** The bank's side: each request has a status; answering one that is no longer sent fails. */
    private class Bank : DigitalIdRepository {
        val requests = mutableMapOf<String, DigitalIdVerificationStatusModel>()
        var enrolled = false

        override suspend fun areNotificationsEnabled() = DataResult.Success(true)
        override suspend fun enroll(): DataResult<DigitalIdEnrollmentStatusModel> {
            enrolled = true
            return DataResult.Success(DigitalIdEnrollmentStatusModel.Enrolled)
        }
        override suspend fun unenroll() = DataResult.Success(DigitalIdEnrollmentStatusModel.UnEnrolled)
        override suspend fun getEnrollmentStatus() = DataResult.Success(DigitalIdEnrollmentStatusModel.Enrolled)
        override suspend fun getRequests(size: Int?, page: Int?, startDate: Date?, endDate: Date?) =
            DataResult.Success(requests.keys.map { model(it) })
        override suspend fun getRequest(requestId: String): DataResult<DigitalIdVerificationRequestModel> =
            if (requestId in requests) DataResult.Success(model(requestId)) else DataResult.Error(Exception("404"))
        override suspend fun acceptRequest(requestId: String) = answer(requestId, Approved)
        override suspend fun denyRequest(requestId: String) = answer(requestId, Denied)

        private fun answer(id: String, status: DigitalIdVerificationStatusModel): DataResult<DigitalIdVerificationStatusModel> =
            when (requests[id]) {
                null -> DataResult.Error(Exception("404"))
                Sent -> { requests[id] = status; DataResult.Success(status) }
                Expired -> DataResult.Error(Exception("410"))
                else -> DataResult.Error(Exception("409"))
            }

        private fun model(id: String) = DigitalIdVerificationRequestModel(id, "u1", ZonedDateTime.of(2026, 12, 14, 10, 0, 0, 0, ZoneOffset.UTC), requests.getValue(id), "Avery")
    }

    private fun <M : Any> CoroutineScope.started(presenter: Presenter<M, *>) =
        launch { presenter.start() }

    private suspend fun <M : Any> Presenter<M, *>.reaches(test: (M) -> Boolean): M =
        withTimeout(5000) { models.first(test) }

    private fun verification(requestId: String, method: FraudReportingMethod = FraudReportingMethod.None) =
        DigitalIdVerificationPresenter(Configuration(fraudReportingMethod = method), bank, requestId)

    @Test
    fun onboardingEnrollsWhenNotificationsAreOn() = runBlocking {
        users.showDigitalIdOnboarding(true)
        val presenter = DigitalIdOnboardingPresenter(bank, users, NotificationManager(activity, activity))
        val job = started(presenter)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingDigitalId }

        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnrollClick)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.AcknowledgingSuccess }
        assertEquals(true, bank.enrolled)
        assertFalse(users.userStatus().showDigitalIdOnboarding())
        presenter.events.send(DigitalIdOnboardingPresenter.Event.DismissClick)
        assertEquals(DigitalIdOnboardingPresenter.ViewEvent.Finish, withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun onboardingWithNotificationsOffSendsTheUserToSettingsFirst() = runBlocking {
        val systemNotifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as SystemNotifications
        shadowOf(systemNotifications).setNotificationsEnabled(false)
        val presenter = DigitalIdOnboardingPresenter(bank, users, NotificationManager(activity, activity))
        val job = started(presenter)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingDigitalId }

        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnrollClick)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingNotifications }
        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnableNotificationsClick)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.EnablingNotifications }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        presenter.events.send(DigitalIdOnboardingPresenter.Event.Foregrounded)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.OfferingNotificationsAgain }
        shadowOf(systemNotifications).setNotificationsEnabled(true)
        presenter.events.send(DigitalIdOnboardingPresenter.Event.EnableNotificationsClick)
        presenter.events.send(DigitalIdOnboardingPresenter.Event.Foregrounded)
        presenter.reaches { it.state == DigitalIdOnboardingPresenter.Model.State.AcknowledgingSuccess }
        assertEquals(true, bank.enrolled)
        job.cancel()
    }

    @Test
    fun acceptingAPendingRequestApprovesIt() = runBlocking {
        bank.requests["r1"] = Sent
        val presenter = verification("r1")
        val job = started(presenter)
        assertEquals("Avery", presenter.reaches { it.state == State.PendingVerification }.name)

        presenter.events.send(DigitalIdVerificationPresenter.Event.VerifyClick)
        presenter.reaches { it.state == State.AcknowledgingAcceptedVerification }
        assertEquals(Approved, bank.requests["r1"])
        presenter.events.send(DigitalIdVerificationPresenter.Event.ViewRecentRequestsClick)
        assertEquals(DigitalIdVerificationPresenter.ViewEvent.OpenDigitalIdSettings, withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun denyingARequestOffersTheConfiguredFraudReport() = runBlocking {
        bank.requests["r2"] = Sent
        val presenter = verification("r2", FraudReportingMethod.Phone("555-0100"))
        val job = started(presenter)
        presenter.reaches { it.state == State.PendingVerification }

        presenter.events.send(DigitalIdVerificationPresenter.Event.DeclineClick)
        val denied = presenter.reaches { it.state == State.AcknowledgingDeniedVerification }
        assertEquals(Denied, bank.requests["r2"])
        assertEquals(VerificationFraudReportingMethod.Phone("555-0100"), denied.method)
        presenter.events.send(DigitalIdVerificationPresenter.Event.PhoneNumberClick)
        assertEquals(DigitalIdVerificationPresenter.ViewEvent.OpenDialer("555-0100"), withTimeout(5000) { presenter.viewEvents.receive() })
        job.cancel()
    }

    @Test
    fun expiredAnsweredAndUnknownRequestsAreAcknowledged() = runBlocking {
        bank.requests["r3"] = Sent
        val accepting = verification("r3")
        val denying = verification("r3", FraudReportingMethod.MessageCenter)
        val jobs = listOf(started(accepting), started(denying))
        accepting.reaches { it.state == State.PendingVerification }
        denying.reaches { it.state == State.PendingVerification }

        bank.requests["r3"] = Expired
        accepting.events.send(DigitalIdVerificationPresenter.Event.VerifyClick)
        accepting.reaches { it.state == State.AcknowledgingExpiredAcceptedVerification }
        denying.events.send(DigitalIdVerificationPresenter.Event.DeclineClick)
        assertEquals(VerificationFraudReportingMethod.MessageCenter,
            denying.reaches { it.state == State.AcknowledgingExpiredDeniedVerification }.method)

        bank.requests["r4"] = Denied
        val prior = verification("r4")
        val unknown = verification("nope")
        val more = listOf(started(prior), started(unknown))
        assertEquals(DigitalIdVerificationPresenter.Model.Error.VerificationError.PriorDeclineError,
            prior.reaches { it.state == State.AcknowledgingPriorVerification }.error)
        assertEquals(DigitalIdVerificationPresenter.Model.Error.VerificationError.WrongUserError,
            unknown.reaches { it.state == State.AcknowledgingVerificationError }.error)
        (jobs + more).forEach { it.cancel() }
    }
}
