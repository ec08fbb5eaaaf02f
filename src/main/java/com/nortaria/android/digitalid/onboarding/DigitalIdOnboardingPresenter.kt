/*
 * Runs a digital ID onboarding screen as a state machine: handle reads the current model state,
 * reacts to a user or lifecycle event, and either moves to another State through update or closes
 * the screen by sending ViewEvent.Finish on viewEvents. Enrolling needs notifications enabled, so
 * when they are off the flow goes through the system notification settings and waits for a
 * Foregrounded event to check them again. UserRepository.showDigitalIdOnboarding records whether
 * onboarding should appear again, and enroll makes the repository call and picks the success or
 * error state.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nortaria.android.digitalid.onboarding

import com.nortaria.android.notifications.NotificationManager
import com.nortaria.android.presentation.AbstractPresenter
import com.nortaria.android.user.data.UserRepository
import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.DigitalIdRepository
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * notificationManager is supplied through Factory when the presenter is created, while the two
 * repositories come from injection.
 */
class DigitalIdOnboardingPresenter @AssistedInject constructor(
	private val digitalIdRepository: DigitalIdRepository,
	private val userRepository: UserRepository,
	@Assisted private val notificationManager: NotificationManager
) : AbstractPresenter<DigitalIdOnboardingPresenter.Model, DigitalIdOnboardingPresenter.Event>() {

	override val initialModel = Model(state = Model.State.OfferingDigitalId)

	data class Model(val state: State) {
		sealed class State {
			object OfferingDigitalId : State()
			object EnablingDigitalId : State()
			object OfferingNotifications : State()
			object EnablingNotifications : State()
			object AcknowledgingSuccess : State()
			object AcknowledgingDigitalIdError : State()
			object OfferingNotificationsAgain : State()
			object EnablingNotificationsAgain : State()
		}
	}

	sealed class Event {
		object EnrollClick : Event()
		object RemindMeClick : Event()
		object EnableNotificationsClick : Event()
		object DismissClick : Event()
		object Foregrounded : Event()
	}

	sealed class ViewEvent {
		object Finish : ViewEvent()
	}

	/**
	 * Buffered so Finish can be queued with no receiver waiting; viewEvents subscribes at
	 * construction, so events sent afterwards are kept for that one receiver up to the buffer
	 * size.
	 */
	private val _viewEvents = BroadcastChannel<ViewEvent>(Channel.BUFFERED)
	val viewEvents: ReceiveChannel<ViewEvent> = _viewEvents.openSubscription()

	/**
	 * Events that the current state does not handle are ignored; for example, EnrollClick while
	 * AcknowledgingSuccess changes nothing.
	 */
	override suspend fun handle(event: Event) {
		val state = model.state
		if (state == Model.State.OfferingDigitalId) {
			// Runs for every event received in this state, including ones not handled below,
			// before the event is checked.
			userRepository.updateLoginCountForLastDigitalIdOnboarding()
			if (event == Event.EnrollClick) {
				// Notifications must be on before enrolling; if they are off, the user is offered
				// notifications first.
				if (notificationManager.areNotificationsEnabled) {
					update(model.copy(state = Model.State.EnablingDigitalId))
					enroll()
				} else {
					update(model.copy(state = Model.State.OfferingNotifications))
				}
			} else if (event == Event.RemindMeClick) {
				// Passing true keeps onboarding to be shown later, while the dismiss paths pass
				// false.
				userRepository.showDigitalIdOnboarding(true)
				send(ViewEvent.Finish)
			} else if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		} else if (state == Model.State.EnablingDigitalId) {
			if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		} else if (state == Model.State.OfferingNotifications) {
			if (event == Event.EnableNotificationsClick) {
				update(model.copy(state = Model.State.EnablingNotifications))
				notificationManager.showNotificationSettings()
			} else if (event == Event.DismissClick) {
				// The first dismissal of the notification offer leads to a second offer rather
				// than closing; dismissing OfferingNotificationsAgain finishes the screen.
				update(model.copy(state = Model.State.OfferingNotificationsAgain))
			}
		} else if (state == Model.State.EnablingNotifications) {
			// Foregrounded arrives when the user comes back from the settings screen opened above,
			// so the notification setting is read again here.
			if (event == Event.Foregrounded) {
				if (notificationManager.areNotificationsEnabled) {
					// enroll is called directly, so the state stays EnablingNotifications until
					// the result sets success or error.
					enroll()
				} else {
					update(model.copy(state = Model.State.OfferingNotificationsAgain))
				}
			} else if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		} else if (state == Model.State.AcknowledgingSuccess) {
			if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		} else if (state == Model.State.AcknowledgingDigitalIdError) {
			if (event == Event.RemindMeClick) {
				userRepository.showDigitalIdOnboarding(true)
				send(ViewEvent.Finish)
			} else if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		} else if (state == Model.State.OfferingNotificationsAgain) {
			if (event == Event.EnableNotificationsClick) {
				update(model.copy(state = Model.State.EnablingNotificationsAgain))
				notificationManager.showNotificationSettings()
			} else if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		} else if (state == Model.State.EnablingNotificationsAgain) {
			if (event == Event.Foregrounded) {
				if (notificationManager.areNotificationsEnabled) {
					enroll()
				} else {
					update(model.copy(state = Model.State.OfferingNotificationsAgain))
				}
			} else if (event == Event.DismissClick) {
				userRepository.showDigitalIdOnboarding(false)
				send(ViewEvent.Finish)
			}
		}
	}

	private suspend fun enroll() {
		val result = digitalIdRepository.enroll()
		// Only a Success carrying Enrolled counts; a failure or any other status leads to the
		// error state, where the user can still choose remind-me.
		if (result is DataResult.Success && result.data == DigitalIdEnrollmentStatusModel.Enrolled) {
			userRepository.showDigitalIdOnboarding(false)
			update(model.copy(state = Model.State.AcknowledgingSuccess))
		} else {
			update(model.copy(state = Model.State.AcknowledgingDigitalIdError))
		}
	}

	// Non-suspending; the event is dropped if the channel cannot take it.
	private fun send(viewEvent: ViewEvent) {
		_viewEvents.offer(viewEvent)
	}

	/**
	 * Dagger generates this factory, and callers pass the NotificationManager to use for this
	 * screen.
	 */
	@AssistedFactory
	interface Factory {
		fun create(notificationManager: NotificationManager): DigitalIdOnboardingPresenter
	}

}
