/*
 * Runs the biometric opt-in flow as a two-state machine. From Opting, Skip records a denial and
 * finishes, while Enroll grants permission and moves to Acknowledging. From Acknowledging,
 * Acknowledge finishes. Events that do not fit the current state are ignored. Finish reaches the
 * view through a buffered broadcast channel whose only subscription is opened at construction.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nortaria.android.biometrics

import com.nortaria.android.presentation.AbstractPresenter
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission
import javax.inject.Inject
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

class BiometricOptInPresenter @Inject internal constructor(private val userRepository: UserRepository) : AbstractPresenter<BiometricOptInPresenter.Model, BiometricOptInPresenter.Event>() {
  override val initialModel: Model = Model(state = Model.State.Opting)

  private val _viewEvents = BroadcastChannel<ViewEvent>(Channel.BUFFERED)
  /**
   * Subscribing at construction means events sent before the view starts collecting are buffered
   * rather than lost.
   */
  val viewEvents: ReceiveChannel<ViewEvent> = _viewEvents.openSubscription()

  override suspend fun handle(event: Event) {
    when (model.state) {
      is Model.State.Opting -> when (event) {
        is Event.Skip -> {
          userRepository.incrementBiometricDeniedCount()
          send(ViewEvent.Finish)
        }
        is Event.Enroll -> {
          userRepository.biometricPermission(BiometricPermission.GRANTED)
          update(model.copy(state = Model.State.Acknowledging))
        }
        else -> Unit
      }
      is Model.State.Acknowledging -> when (event) {
        Event.Acknowledge -> send(ViewEvent.Finish)
        else -> Unit
      }
    }
  }

  private fun send(viewEvent: ViewEvent) {
    // offer does not suspend; if the buffer is full, it returns false and the event is dropped.
    _viewEvents.offer(viewEvent)
  }

  sealed class ViewEvent {
    object Finish : ViewEvent()
  }

  data class Model(val state: State) {
    sealed class State {
      object Opting : State()
      object Acknowledging : State()
    }
  }

  sealed class Event {
    object Skip : Event()
    object Enroll : Event()
    object Acknowledge : Event()
  }
}
