/*
 * Tracks the post-login digital ID step and lets one coroutine wait on it through a single stored
 * Continuation. shouldDisplayInterstitial answers at once for Open (false) or Done (true) and
 * suspends while Pending. updateDigitalIdState or reset later resumes the waiter, passing true
 * only on a Pending-to-Done change.
 */
package com.nortaria.mobile.common.util

import com.nortaria.mobile.common.util.PostAuthActionRepo.PostAuthActionState.Done
import com.nortaria.mobile.common.util.PostAuthActionRepo.PostAuthActionState.Open
import com.nortaria.mobile.common.util.PostAuthActionRepo.PostAuthActionState.Pending
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Singleton
class PostAuthActionRepo {
    enum class PostAuthAction {
        DigitalID,
        Interstitial
    }

    enum class PostAuthActionState {
        Pending,
        Open,
        Done
    }

    var interstitialContinuation: Continuation<Boolean>? = null

    private val _digitalIdState = Pending
    var digitalIdState: PostAuthActionState = _digitalIdState
        private set

    fun reset() {
        digitalIdState = _digitalIdState
        // Any coroutine still waiting is released with false so it does not stay suspended after a
        // reset.
        cancelContinuation()
    }

    private fun cancelContinuation() {
        interstitialContinuation?.resume(false)
        // Clearing the field after resuming keeps the same continuation from being resumed twice,
        // which would throw.
        interstitialContinuation = null
    }

    fun updateDigitalIdState(newState: PostAuthActionState) {
        when {
            // Only the Pending-to-Done transition answers true; a change such as Pending to Open
            // resumes the waiter with false.
            digitalIdState == Pending && newState == Done -> {
                interstitialContinuation?.resume(true)
                interstitialContinuation = null
            }
            else -> cancelContinuation()
        }
        digitalIdState = newState
    }

    suspend fun shouldDisplayInterstitial(): Boolean {
        // An earlier waiter is released with false first, so at most one continuation is held.
        cancelContinuation()
        return when (digitalIdState) {
            Pending -> suspendCoroutine {
                interstitialContinuation = it
            }
            Open -> false
            Done -> true
        }
    }
}
