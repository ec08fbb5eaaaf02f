/*
 * Drives the digital ID settings screen: it holds one immutable Model, replaces it through
 * update() in response to each Event, and pushes one-off navigation requests to the view as
 * ViewEvents. loadData resets the model, fetches the enrollment status, then the first page of
 * verification history, and publishes both in one update. The Model's Loading states act as a
 * lock: most events are dropped while enrollment is Loading, and refreshes are skipped while
 * either section is Loading unless the screen load failed. Enrollment toggles are applied
 * optimistically and reverted on error. History paging keeps its position in the model's page and
 * requests fields.
 */
package com.nortaria.mobile.common.settings.digitalid

import com.nortaria.android.app.configuration.Configuration
import com.nortaria.android.app.configuration.FraudReportingMethod
import com.nortaria.android.notifications.NotificationManager
import com.nortaria.android.presentation.AbstractPresenter
import com.nortaria.android.user.data.UserRepository
import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.DigitalIdRepository
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationRequestModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber

/**
 * Only the notification manager is supplied per instance through Factory; configuration and both
 * repositories come from injection.
 */
class DigitalIdSettingsPresenter @AssistedInject constructor(
    private val configuration: Configuration,
    private val digitalIdRepository: DigitalIdRepository,
    private val userRepository: UserRepository,
    @Assisted private val notificationManager: NotificationManager
) : AbstractPresenter<DigitalIdSettingsPresenter.Model, DigitalIdSettingsPresenter.Event>() {
    /**
     * Used both as the request limit and as the threshold for deciding that a page was the last
     * one.
     */
    private val HISTORY_PAGE_SIZE = 10

    // region Sub Models
    private val initialEnrollmentModel = Model.EnrollmentModel(
        state = Model.EnrollmentModel.State.Loading,
        error = Model.EnrollmentModel.Error.None,
        isEnrolling = false
    )
    /**
     * Reads the fraud reporting method from configuration once, when the presenter is constructed.
     */
    private val initialActivityModel = Model.ActivityModel(
        state = Model.ActivityModel.State.Loading,
        fraudReportingMethod = configuration.fraudReportingMethod,
        error = Model.ActivityModel.Error.None
    )
    // endregion

    // region Init and Overrides
    override val initialModel = Model(
        loadingError = Model.LoadingError.None,
        enrollmentModel = initialEnrollmentModel,
        areNotificationsEnabled = false,
        activityModel = initialActivityModel
    )

    /**
     * Loads the whole screen as soon as the presenter starts with its initial model.
     */
    override suspend fun onStart(initialModel: Model) {
        loadData()
    }

    /**
     * Events are split into three groups: always-handled ones (up arrow, notifications, refresh),
     * and the rest, which are ignored while enrollment is still Loading.
     */
    override suspend fun handle(event: Event) {
        when (event) {
            Event.UpArrowClick -> {
                send(ViewEvent.Finish)
            }
            Event.EnablePushNotificationsClick -> {
                // Only an Enabled result sets the flag; any other result leaves the model
                // unchanged.
                when (notificationManager.enableNotifications()) {
                    NotificationManager.EnableResult.Enabled -> {
                        update(model.copy(areNotificationsEnabled = true))
                    }
                    else -> {
                        //no-op
                    }
                }
            }
            // Foregrounding reloads the same way as a manual refresh, with the same guard.
            Event.Foregrounded,
            Event.RefreshClick -> {
                // Skip refreshing while the screen or more history items are still loading, unless
                // the screen load failed.
                if (model.loadingError is Model.LoadingError.Error ||
                    (model.enrollmentModel.state !is Model.EnrollmentModel.State.Loading &&
                    model.activityModel.state !is Model.ActivityModel.State.Loading)
                ) {
                    // A reload resets to the initial model, so any loaded history pages and the
                    // enrollment state are discarded and fetched again from the first page.
                    loadData()
                }
            }
            else -> {
                // Prevents any of the following events interrupting the loading of the entire screen.
                if (model.enrollmentModel.state is Model.EnrollmentModel.State.Loading) return@handle

                when (event) {
                    // The first update marks activity Loading while keeping page and requests,
                    // which also makes a concurrent refresh skip itself; loadActivityHistory then
                    // reads that page and requests to build the next state.
                    Event.LoadMoreButtonClick -> {
                        // Show the spinner for now.
                        update(model.copy(activityModel = model.activityModel.copy(state = Model.ActivityModel.State.Loading)))

                        // Then make the request and update state with the response.
                        update(model.copy(activityModel = loadActivityHistory()))
                    }
                    Event.EnableEnrollmentClick,
                    Event.DisableEnrollmentClick -> {
                        // Enable passes true and Disable passes false.
                        handleEnrollment(event != Event.DisableEnrollmentClick)
                    }
                    Event.HelpButtonClick -> {
                        // Show the digital ID onboarding screen whenever the user clicks the help button.
                        userRepository.showDigitalIdOnboarding(false)
                        send(ViewEvent.ShowOnboarding)
                    }
                    is Event.ViewRequestClick -> {
                        send(ViewEvent.ShowVerification(event.requestId))
                    }
                    is Event.RequestWasntMeClick -> {
                        // Only MessageCenter and Phone react; any other reporting method leaves
                        // the screen unchanged.
                        when (val method = configuration.fraudReportingMethod) {
                            is FraudReportingMethod.MessageCenter -> {
                                send(ViewEvent.ShowReportFraudMessageCenter)
                            }
                            is FraudReportingMethod.Phone -> {
                                // The phone number is stored in the model so the view can show it
                                // while the activity section is in ReportingFraud.
                                update(
                                    model.copy(
                                        activityModel = model.activityModel.copy(
                                            state = Model.ActivityModel.State.ReportingFraud,
                                            phoneNumber = method.phoneNumber
                                        )
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                    is Event.PhoneNumberClick -> {
                        // The number comes from configuration at click time, not from the
                        // phoneNumber stored in the model.
                        when (val method = configuration.fraudReportingMethod) {
                            is FraudReportingMethod.Phone -> {
                                send(ViewEvent.ShowReportFraudPhoneNumber(method.phoneNumber))
                            }
                            else -> {}
                        }
                    }
                    // Only the state returns to Idle; the stored phoneNumber stays in the model.
                    Event.DismissReportFraud -> {
                        update(
                            model.copy(
                                activityModel = model.activityModel.copy(
                                    state = Model.ActivityModel.State.Idle
                                )
                            )
                        )
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    /**
     * Runs in a fixed order: reset, enrollment status, history, then a single update, so the
     * enrollment section stays Loading until both calls finish.
     */
    private suspend fun loadData() {
        // The reset must come first: it sets page back to 0 and requests to empty, which
        // loadActivityHistory reads to request the first page.
        update(initialModel)

        when (val result = digitalIdRepository.getEnrollmentStatus()) {
            is DataResult.Success -> {
                // History is loaded only when the status call succeeds.
                val activityModel = loadActivityHistory()

                update(
                    model.copy(
                        enrollmentModel = model.enrollmentModel.copy(
                            state = when (result.data) {
                                DigitalIdEnrollmentStatusModel.Enrolled -> Model.EnrollmentModel.State.Enrolled
                                else -> Model.EnrollmentModel.State.Unenrolled
                            }
                        ),
                        areNotificationsEnabled = notificationManager.areNotificationsEnabled,
                        activityModel = activityModel
                    )
                )
            }
            is DataResult.Error -> {
                Timber.e(result.exception)
                // Enrollment and activity both stay Loading here, so the guarded events stay
                // ignored; the LoadingError.Error value is what lets a refresh or foreground retry
                // the load.
                update(model.copy(loadingError = Model.LoadingError.Error))
            }
        }
    }

    /**
     * Builds the next activity model from the current model's page and requests rather than
     * changing the model itself; callers publish the result.
     */
    private suspend fun loadActivityHistory(): Model.ActivityModel {
        val method = configuration.fraudReportingMethod
        // Requests HISTORY_PAGE_SIZE items of the page stored in the model, which counts the pages
        // already loaded.
        return when (val result = digitalIdRepository.getRequests(HISTORY_PAGE_SIZE, model.activityModel.page)) {
            is DataResult.Success -> {
                when {
                    // An empty first page gives a fresh model with default requests, page 0,
                    // phoneNumber null and areMoreAvailable true.
                    result.data.isEmpty() && model.activityModel.page == 0 -> Model.ActivityModel(
                        state = Model.ActivityModel.State.Idle,
                        fraudReportingMethod = method,
                        error = Model.ActivityModel.Error.None
                    )
                    // Example: page 2 with 20 loaded requests returning 7 items gives 27 requests,
                    // page 3 and no more pages; an empty later page also lands here, keeping
                    // requests and advancing page.
                    result.data.size < HISTORY_PAGE_SIZE -> Model.ActivityModel(
                        state = Model.ActivityModel.State.Idle,
                        requests = model.activityModel.requests + result.data,
                        page = model.activityModel.page + 1,
                        areMoreAvailable = false, // if we got less history items than our request limit, we know that's all there is
                        fraudReportingMethod = method,
                        error = Model.ActivityModel.Error.None
                    )
                    else -> Model.ActivityModel(
                        state = Model.ActivityModel.State.Idle,
                        requests = model.activityModel.requests + result.data,
                        page = model.activityModel.page + 1,
                        fraudReportingMethod = method,
                        error = Model.ActivityModel.Error.None
                    )
                }
            }
            is DataResult.Error -> {
                // The exception message is treated as a status code: "403" clears the history
                // without an error, any other number keeps the loaded requests and page and flags
                // GenericError.
                try {
                    // A null message skips toInt and falls to the else branch; a non-numeric
                    // message throws NumberFormatException and is caught below.
                    when (result.exception.message?.toInt()) {
                        403 -> Model.ActivityModel(
                            state = Model.ActivityModel.State.Idle,
                            requests = listOf(),
                            fraudReportingMethod = method,
                            error = Model.ActivityModel.Error.None
                        )
                        else -> Model.ActivityModel(
                            state = Model.ActivityModel.State.Idle,
                            requests = model.activityModel.requests,
                            page = model.activityModel.page,
                            fraudReportingMethod = method,
                            error = Model.ActivityModel.Error.GenericError
                        )
                    }
                } catch (e: Exception) {
                    // Same result as a non-403 code: loaded history kept, GenericError shown.
                    Model.ActivityModel(
                        state = Model.ActivityModel.State.Idle,
                        requests = model.activityModel.requests,
                        page = model.activityModel.page,
                        fraudReportingMethod = method,
                        error = Model.ActivityModel.Error.GenericError
                    )
                }
            }
        }
    }

    /**
     * The isEnrolling parameter is the target direction; the model's isEnrolling field instead
     * marks that either call is in flight.
     */
    private suspend fun handleEnrollment(isEnrolling: Boolean) {
        // Show the spinner and clear any existing error condition.
        update(
            model.copy(
                enrollmentModel = model.enrollmentModel.copy(
                    state = if (isEnrolling) {
                        // The switch moves to the requested position before the call completes.
                        Model.EnrollmentModel.State.Enrolled
                    } else {
                        Model.EnrollmentModel.State.Unenrolled
                    },
                    error = Model.EnrollmentModel.Error.None,
                    isEnrolling = true
                )
            )
        )

        // The call's data decides the final state, so a successful enroll call that reports
        // anything other than Enrolled ends up Unenrolled.
        val enrollmentResult: DataResult<DigitalIdEnrollmentStatusModel> =
            if (!isEnrolling) digitalIdRepository.unenroll() else digitalIdRepository.enroll()

        when (enrollmentResult) {
            is DataResult.Success -> {
                // The onboarding flag is updated only when the call reports Enrolled, so a
                // successful unenroll skips it.
                if (enrollmentResult.data == DigitalIdEnrollmentStatusModel.Enrolled) {
                    // Update the onboarding since the user has now completed the digital ID onboarding flow.
                    userRepository.showDigitalIdOnboarding(false)
                }
                // Update the header and remove the spinner.
                update(
                    model.copy(
                        enrollmentModel = model.enrollmentModel.copy(
                            state = when (enrollmentResult.data) {
                                DigitalIdEnrollmentStatusModel.Enrolled -> Model.EnrollmentModel.State.Enrolled
                                else -> Model.EnrollmentModel.State.Unenrolled
                            },
                            error = Model.EnrollmentModel.Error.None,
                            isEnrolling = false
                        )
                    )
                )
            }
            is DataResult.Error -> {
                Timber.e(enrollmentResult.exception)
                // Make the toggle switch the other way again on error.
                // Set the enroll or unenroll error for it to show an error message and remove the spinner.
                update(
                    model.copy(
                        enrollmentModel = model.enrollmentModel.copy(
                            state = if (isEnrolling) {
                                // On failure the state flips to the opposite of the request, which
                                // is the position the switch had before the click.
                                Model.EnrollmentModel.State.Unenrolled
                            } else {
                                Model.EnrollmentModel.State.Enrolled
                            },
                            error = if (isEnrolling) {
                                Model.EnrollmentModel.Error.EnrollingError
                            } else {
                                Model.EnrollmentModel.Error.UnenrollingError
                            },
                            isEnrolling = false
                        )
                    )
                )
            }
        }
    }
    // endregion

    // region Communications
    private val _viewEvents: BroadcastChannel<ViewEvent> = BroadcastChannel(Channel.BUFFERED)
    /**
     * The single subscription is opened when the presenter is constructed, so events sent before
     * the view starts reading wait in its buffer.
     */
    val viewEvents: ReceiveChannel<ViewEvent> = _viewEvents.openSubscription()
    /**
     * The trySend result is ignored, so an event the channel rejects is not retried.
     */
    private fun send(viewEvent: ViewEvent) {
        // Sending doesn't suspend; trySend returns immediately, whatever the result.
        _viewEvents.trySend(viewEvent)
    }
    // endregion

    // region External-facing Stuff
    sealed class Event {
        /**
         * Handled the same as RefreshClick.
         */
        object Foregrounded : Event()
        object RefreshClick : Event()
        object UpArrowClick : Event()

        object EnableEnrollmentClick : Event()
        object DisableEnrollmentClick : Event()
        object LoadMoreButtonClick : Event()

        object EnablePushNotificationsClick : Event()
        object HelpButtonClick : Event()

        /**
         * Carries the id of the tapped history request, passed unchanged to ShowVerification.
         */
        data class ViewRequestClick(val requestId: String) : Event()

        /**
         * Its effect depends on the configured fraud reporting method.
         */
        object RequestWasntMeClick : Event()
        object PhoneNumberClick : Event()
        object DismissReportFraud : Event()
    }

    /**
     * One-off requests to the view, delivered through viewEvents rather than kept in the model.
     */
    sealed class ViewEvent {
        object Finish : ViewEvent()
        object ShowOnboarding : ViewEvent()
        data class ShowVerification(val requestId: String) : ViewEvent()

        object ShowReportFraudMessageCenter : ViewEvent()
        data class ShowReportFraudPhoneNumber(val phoneNumber: String) : ViewEvent()
    }

    /**
     * The complete screen state; every change replaces it with a copy through update().
     */
    data class Model(
        val loadingError: LoadingError,
        val enrollmentModel: EnrollmentModel,
        val areNotificationsEnabled: Boolean,
        val activityModel: ActivityModel
    ) {
        /**
         * Error marks a failed enrollment status call; history failures are reported in
         * ActivityModel.error instead.
         */
        sealed class LoadingError {
            object None : LoadingError()
            object Error : LoadingError()
        }

        /**
         * state drives the enrollment toggle, error names which call failed, and isEnrolling is
         * true while an enroll or unenroll call is running.
         */
        data class EnrollmentModel(
            val state: State,
            val error: Error,
            val isEnrolling: Boolean
        ) {
            sealed class State {
                object Loading : State()
                object Enrolled : State()
                object Unenrolled : State()
            }

            sealed class Error {
                object None : Error()
                object EnrollingError : Error()
                object UnenrollingError : Error()
            }
        }

        /**
         * page is the next page to request and also the count of pages loaded; requests holds
         * every loaded item in page order; areMoreAvailable turns false once a page comes back
         * short.
         */
        data class ActivityModel(
            val state: State,
            val requests: List<DigitalIdVerificationRequestModel> = listOf(),
            val phoneNumber: String? = null,
            val page: Int = 0,
            val areMoreAvailable: Boolean = true,
            val fraudReportingMethod: FraudReportingMethod,
            val error: Error
        ) {
            /**
             * ReportingFraud is entered only through the Phone reporting method and left through
             * DismissReportFraud or any new activity model.
             */
            sealed class State {
                object Loading : State()
                object Idle : State()
                object ReportingFraud : State()
            }

            sealed class Error {
                object None : Error()
                object GenericError : Error()
            }
        }
    }
    // endregion

    // region Assisted Injection Stuff
    @AssistedFactory
    interface Factory {
        /**
         * Callers pass the notification manager; the other constructor arguments are injected.
         */
        fun create(notificationManager: NotificationManager): DigitalIdSettingsPresenter
    }
    // endregion
}
