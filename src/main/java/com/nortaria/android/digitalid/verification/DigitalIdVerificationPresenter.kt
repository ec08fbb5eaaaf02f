/*
 * Drives the screen for one digital ID verification request, identified by the id passed to the
 * factory. onStart loads the request and maps its status, or the failure, into a Model state and
 * error. handle then routes each user event by the current state. Accepting or denying sets a
 * transient state, calls the repository, and maps success or the HTTP code read from the exception
 * message into an acknowledgement state. Navigation goes out as ViewEvents on a buffered broadcast
 * channel, not through the Model.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nortaria.android.digitalid.verification

import com.nortaria.android.app.configuration.Configuration
import com.nortaria.android.app.configuration.FraudReportingMethod
import com.nortaria.android.presentation.AbstractPresenter
import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.DigitalIdRepository
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Dagger injects the configuration and repository, while the caller supplies requestId through
 * Factory.create; every repository call below uses that one id.
 */
class DigitalIdVerificationPresenter @AssistedInject constructor(
    private val configuration: Configuration,
    private val digitalIdRepository: DigitalIdRepository,
    @Assisted private val requestId: String
) : AbstractPresenter<
    DigitalIdVerificationPresenter.Model,
    DigitalIdVerificationPresenter.Event>() {

    /**
     * The screen starts as loading with no error, name or fraud method; getRequest replaces this
     * once the repository answers.
     */
    override val initialModel = Model(
        state = Model.State.LoadingVerification,
        error = Model.Error.None,
        name = null,
        method = null
    )

    /**
     * These are user actions; handle drops any event that the current state does not accept, so a
     * tap on a button that is no longer relevant does nothing.
     */
    sealed class Event {
        object VerifyClick : Event()
        object DeclineClick : Event()
        object ViewRecentRequestsClick : Event()
        object ReportFraudMessageCenterClick : Event()
        object ReportFraudPhoneClick : Event()
        object PhoneNumberClick : Event()
    }

    /**
     * Only the Sent path of getRequest sets name, and method is set only by the denial paths and
     * the phone-report transition; every other update keeps both through copy.
     */
    data class Model(
        val state: State,
        val error: Error,
        val name: String?,
        val method: VerificationFraudReportingMethod?
    ) {
        /**
         * None covers both a missing configured method and a configured type that
         * getFraudReportingMethod does not map.
         */
        sealed class VerificationFraudReportingMethod {
            object None : VerificationFraudReportingMethod()
            object MessageCenter : VerificationFraudReportingMethod()
            data class Phone(val phoneNumber: String) : VerificationFraudReportingMethod()
        }

        /**
         * AcceptingVerification and DenyingVerification exist only while a repository call is
         * running. The Acknowledging states are the outcomes, and only some of them accept further
         * events in handle.
         */
        sealed class State {
            object LoadingVerification : State()
            object PendingVerification : State()
            object AcceptingVerification : State()
            object DenyingVerification : State()
            object AcknowledgingAcceptedVerification : State()
            object AcknowledgingDeniedVerification : State()
            object AcknowledgingPriorVerification : State()
            object AcknowledgingExpiredAcceptedVerification : State()
            object AcknowledgingExpiredDeniedVerification : State()
            object ReportingFraudPhoneNumber : State()
            object AcknowledgingVerificationError : State()
        }

        /**
         * Because updates use copy, an error set once stays in the model until a later update sets
         * error explicitly.
         */
        sealed class Error {
            object None : Error()
            sealed class VerificationError : Error() {
                object PriorAcceptError : VerificationError()
                object PriorDeclineError : VerificationError()
                object WrongUserError : VerificationError()
                object GenericError : VerificationError()
            }
        }
    }

    /**
     * One-off commands for the view; they are delivered through viewEvents, so a new model does
     * not repeat them.
     */
    sealed class ViewEvent {
        object Finish : ViewEvent()
        object OpenDigitalIdSettings : ViewEvent()
        object OpenMessageCenter : ViewEvent()
        data class OpenDialer(val phoneNumber: String) : ViewEvent()
    }

    /**
     * With BUFFERED capacity, send can queue events without suspending while the buffer has room.
     */
    private val _viewEvents: BroadcastChannel<ViewEvent> = BroadcastChannel(Channel.BUFFERED)
    /**
     * One subscription is opened at construction, so events sent before the view starts reading
     * are held in it.
     */
    val viewEvents: ReceiveChannel<ViewEvent> = _viewEvents.openSubscription()

    /**
     * The request is loaded after the base class has started with the initial model.
     */
    override suspend fun onStart(initialModel: Model) {
        super.onStart(initialModel)
        getRequest(requestId)
    }

    /**
     * The state is checked before the event, so the same event can act or be ignored. For example,
     * VerifyClick while AcceptingVerification matches no branch, which means a second tap sends no
     * second accept.
     */
    override suspend fun handle(event: Event) {
        when (model.state) {
            is Model.State.PendingVerification -> {
                when (event) {
                    is Event.VerifyClick -> acceptRequest(requestId)
                    is Event.DeclineClick -> denyRequest(requestId)
                    else -> Unit
                }
            }
            is Model.State.AcknowledgingAcceptedVerification -> {
                when (event) {
                    is Event.ViewRecentRequestsClick -> {
                        // After an accepted verification, the only action is opening the digital
                        // ID settings.
                        send(ViewEvent.OpenDigitalIdSettings)
                    }
                    else -> Unit
                }
            }
            is Model.State.AcknowledgingDeniedVerification -> {
                when (event) {
                    is Event.ReportFraudMessageCenterClick -> {
                        send(ViewEvent.OpenMessageCenter)
                    }
                    is Event.PhoneNumberClick -> {
                        // The dialer opens only when the configuration holds a Phone method; with
                        // a null method or MessageCenter, this click does nothing.
                        configuration.fraudReportingMethod?.let { method ->
                            if (method is FraudReportingMethod.Phone) {
                                send(ViewEvent.OpenDialer(method.phoneNumber))
                            }
                        }
                    }
                    else -> Unit
                }
            }
            is Model.State.AcknowledgingExpiredDeniedVerification -> {
                when (event) {
                    is Event.ReportFraudMessageCenterClick -> {
                        send(ViewEvent.OpenMessageCenter)
                    }
                    is Event.ReportFraudPhoneClick -> {
                        // Moves to the phone-number screen only when Phone is configured; the
                        // model's method then becomes Phone with that number.
                        configuration.fraudReportingMethod?.let { method ->
                            if (method is FraudReportingMethod.Phone) {
                                val fraudReportingMethod = getFraudReportingMethod()
                                update(
                                    model.copy(
                                        state = Model.State.ReportingFraudPhoneNumber,
                                        method = fraudReportingMethod
                                    )
                                )
                            }
                        }
                    }
                    else -> Unit
                }
            }
            is Model.State.ReportingFraudPhoneNumber -> {
                // In this state, every event is ignored unless the configuration holds a Phone
                // method.
                configuration.fraudReportingMethod?.let { method ->
                    if (method is FraudReportingMethod.Phone) {
                        when (event) {
                            is Event.ReportFraudPhoneClick -> {
                                // Repeating the click applies the same state and method again.
                                val fraudReportingMethod = getFraudReportingMethod()
                                update(
                                    model.copy(
                                        state = Model.State.ReportingFraudPhoneNumber,
                                        method = fraudReportingMethod
                                    )
                                )
                            }
                            is Event.PhoneNumberClick -> {
                                // The number for the dialer comes straight from the configuration,
                                // not from model.method.
                                send(ViewEvent.OpenDialer(method.phoneNumber))
                            }
                            else -> Unit
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private suspend fun getRequest(requestId: String) {
        // A result that is neither Success nor Error leaves the model in LoadingVerification.
        val result = digitalIdRepository.getRequest(requestId)
        if (result is DataResult.Success) {
            when (result.data.verificationStatus) {
                // Only a request that is still Sent can be verified, and only this branch records
                // the requester's first name.
                DigitalIdVerificationStatusModel.Sent -> {
                    update(
                        model.copy(
                            state = Model.State.PendingVerification,
                            name = result.data.requesterFirstName
                        )
                    )
                }
                // An already approved request is shown as a prior verification with
                // PriorAcceptError.
                DigitalIdVerificationStatusModel.Approved -> {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingPriorVerification,
                            error = Model.Error.VerificationError.PriorAcceptError
                        )
                    )
                }
                DigitalIdVerificationStatusModel.Denied -> {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingPriorVerification,
                            error = Model.Error.VerificationError.PriorDeclineError
                        )
                    )
                }
                // An expired request goes to the expired-accepted acknowledgement and leaves error
                // unchanged, which is still None after loading.
                DigitalIdVerificationStatusModel.Expired -> {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingExpiredAcceptedVerification
                        )
                    )
                }
            }
        } else if (result is DataResult.Error) {
            // The error message carries the HTTP status code
            try {
                // The exception message is parsed as the status code. "404" gives WrongUserError
                // and "500" gives GenericError. A null or non-numeric message throws
                // NumberFormatException, which the catch turns into GenericError.
                if (Integer.parseInt(result.exception.message) == 404) {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingVerificationError,
                            error = Model.Error.VerificationError.WrongUserError
                        )
                    )
                } else {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingVerificationError,
                            error = Model.Error.VerificationError.GenericError
                        )
                    )
                }
            } catch (e: Exception) {
                update(
                    model.copy(
                        state = Model.State.AcknowledgingVerificationError,
                        error = Model.Error.VerificationError.GenericError
                    )
                )
            }
        }
    }

    private suspend fun acceptRequest(requestId: String) {
        // Leaving PendingVerification before the network call makes handle ignore Verify and
        // Decline taps until the call resolves.
        update(
            model.copy(state = Model.State.AcceptingVerification)
        )
        val result = digitalIdRepository.acceptRequest(requestId)
        if (result is DataResult.Success) {
            update(
                model.copy(state = Model.State.AcknowledgingAcceptedVerification)
            )
        } else if (result is DataResult.Error) {
            try {
                // The message is parsed up to twice. For "410", the first parse fails the 409
                // check and the second matches the expired branch. For "409", the request was
                // already accepted.
                if (Integer.parseInt(result.exception.message) == 409) {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingPriorVerification,
                            error = Model.Error.VerificationError.PriorAcceptError
                        )
                    )
                } else if (Integer.parseInt(result.exception.message) == 410) {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingExpiredAcceptedVerification
                        )
                    )
                } else {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingVerificationError,
                            error = Model.Error.VerificationError.GenericError
                        )
                    )
                }
            } catch (e: Exception) {
                update(
                    model.copy(
                        state = Model.State.AcknowledgingVerificationError,
                        error = Model.Error.VerificationError.GenericError
                    )
                )
            }
        }
    }

    private suspend fun denyRequest(requestId: String) {
        // As in acceptRequest, leaving PendingVerification first blocks repeated taps during the
        // call.
        update(
            model.copy(state = Model.State.DenyingVerification)
        )
        val result = digitalIdRepository.denyRequest(requestId)
        if (result is DataResult.Success) {
            // The fraud method is resolved so the denied acknowledgement can offer message center
            // or phone reporting.
            val fraudReportingMethod = getFraudReportingMethod()
            update(
                model.copy(
                    state = Model.State.AcknowledgingDeniedVerification,
                    method = fraudReportingMethod
                )
            )
        } else if (result is DataResult.Error) {
            try {
                // Here 409 means the request was already declined, so the error is
                // PriorDeclineError rather than PriorAcceptError.
                if (Integer.parseInt(result.exception.message) == 409) {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingPriorVerification,
                            error = Model.Error.VerificationError.PriorDeclineError
                        )
                    )
                } else if (Integer.parseInt(result.exception.message) == 410) {
                    // An expired denial also carries the method; this is the only state from which
                    // ReportFraudPhoneClick moves to the phone-number screen.
                    val fraudReportingMethod = getFraudReportingMethod()
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingExpiredDeniedVerification,
                            method = fraudReportingMethod
                        )
                    )
                } else {
                    update(
                        model.copy(
                            state = Model.State.AcknowledgingVerificationError,
                            error = Model.Error.VerificationError.GenericError
                        )
                    )
                }
            } catch (e: Exception) {
                update(
                    model.copy(
                        state = Model.State.AcknowledgingVerificationError,
                        error = Model.Error.VerificationError.GenericError
                    )
                )
            }
        }
    }

    /**
     * Translates the configuration's method into the Model's type: MessageCenter and Phone map
     * directly, and a null or any other configured type gives None.
     */
    private fun getFraudReportingMethod(): Model.VerificationFraudReportingMethod {
        configuration.fraudReportingMethod?.let { method ->
            if (method is FraudReportingMethod.MessageCenter) {
                return Model.VerificationFraudReportingMethod.MessageCenter
            } else if (method is FraudReportingMethod.Phone) {
                return Model.VerificationFraudReportingMethod.Phone(method.phoneNumber)
            }
        }
        return Model.VerificationFraudReportingMethod.None
    }

    private fun send(viewEvent: ViewEvent) {
        // offer does not suspend, so send can be called from handle's branches; its boolean result
        // is not checked.
        _viewEvents.offer(viewEvent)
    }

    /**
     * Dagger creates the presenter through this factory, taking requestId from the caller and the
     * other constructor parameters from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(requestId: String): DigitalIdVerificationPresenter
    }
}
