/*
 * Checks that shouldDisplayInterstitial suspends while the digital ID state is Pending. It resumes
 * with true on Done, and with false on Open or on a reset. Each waiting call is started
 * UNDISPATCHED, so on the single runBlocking thread it runs up to its suspension before the state
 * changes.
 */
package com.nortaria.mobile.common.util

import com.nortaria.mobile.common.util.PostAuthActionRepo.PostAuthActionState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CorePostAuthActionRepoTest {

    @Test
    fun interstitialWaitsForTheDigitalIdStep() = runBlocking {
        val repo = PostAuthActionRepo()

        // Pending: the caller waits; finishing the digital ID step lets the interstitial show.
        val afterDone = async(start = CoroutineStart.UNDISPATCHED) { repo.shouldDisplayInterstitial() }
        repo.updateDigitalIdState(PostAuthActionState.Done)
        assertTrue(afterDone.await())
        // Once the state is Done, later calls return true at once without waiting.
        assertTrue(repo.shouldDisplayInterstitial())

        // Reset goes back to Pending; opening the digital ID screen instead releases the caller
        // with false, and so does a reset.
        repo.reset()
        // reset also clears the earlier Done.
        assertEquals(PostAuthActionState.Pending, repo.digitalIdState)
        val afterOpen = async(start = CoroutineStart.UNDISPATCHED) { repo.shouldDisplayInterstitial() }
        repo.updateDigitalIdState(PostAuthActionState.Open)
        assertFalse(afterOpen.await())
        assertFalse(repo.shouldDisplayInterstitial())

        repo.reset()
        val afterReset = async(start = CoroutineStart.UNDISPATCHED) { repo.shouldDisplayInterstitial() }
        // A reset while a call is waiting releases that call with false, even though the state is
        // Pending again.
        repo.reset()
        assertFalse(afterReset.await())
    }
}
