/*
 * Runs ContentRepositoryDefault against the bank server through an AfxService signed in by
 * ScreensServer. It covers reading content areas, finding a cached payload again, and posting
 * interactions. Each test gets a new server and repository in setUp, and tearDown stops the
 * server, so no session or repository cache carries over.
 */
package com.nortaria.mobile.common.content.model

import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.mobile.common.ScreensServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Content areas and interactions through ContentRepositoryDefault and the bank server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    private lateinit var bank: ScreensServer
    private lateinit var repository: ContentRepositoryDefault

    @Before
    fun setUp() {
        bank = ScreensServer("alice", "alice-pass-1")
        // The repository is built on a Retrofit service whose requests already carry the signed-in
        // token.
        repository = ContentRepositoryDefault(bank.service(AfxService::class.java))
    }

    @After
    fun tearDown() = bank.close()

    @Test
    fun interstitialAndRibbonAreReadAndADelayIsSaved() = runBlocking {
        // Each pair is an area and the number of payloads asked for, here one each. The cast fails
        // the test if the result is an Error.
        val areas = (repository.getContent("/mobile/MyAccountsV2", ContentArea.INTERSTITIAL to 1, ContentArea.TOP_RIBBON to 1)
            as DataResult.Success).data
        // single() checks that exactly one payload came back for the area.
        val interstitialPayload = areas.single { it.area == ContentArea.INTERSTITIAL }.payloads.single()
        val interstitial = interstitialPayload.content as ContentInterstitialModel
        assertEquals("Deposit checks from your phone", interstitial.headline)
        val ribbon = areas.single { it.area == ContentArea.TOP_RIBBON }.payloads.single().content as TopRibbonModel
        // The ribbon carries its payload's ids, which its dismiss is posted with
        assertEquals("i-200", ribbon.instanceId)
        assertTrue(ribbon.dismissible)

        // The cached payload is found again by area and uid, as the interstitial screen looks it up
        val found = repository.getContentPayloadModel("/mobile/MyAccountsV2", "interstitial", "c-100") as DataResult.Success
        assertEquals(interstitialPayload, found.data)

        // The button whose interaction kind is "delay" is the not-now choice. Its interaction is
        // posted as JSON.
        val notNow = interstitial.buttons!!.single { it.interaction.kind == "delay" }
        val posted = repository.postInteraction(interstitialPayload.instanceId, interstitialPayload.contentUid,
            notNow.interaction.toJson(), null, "AndroidPhone") as DataResult.Success
        // A delay posts successfully but gives no destination to go to.
        assertNull(posted.data.destinationUrl)
        val ribbonClosed = repository.postInteraction(ribbon.instanceId, ribbon.contentUid,
            DismissInteractionModel("interaction", "close").toJson(), null, "AndroidPhone")
        assertTrue(ribbonClosed is DataResult.Success)
    }

    @Test
    fun unknownInstanceAndEmptyAreaListAreErrors() = runBlocking {
        // Asking with no areas at all is an error, not an empty success.
        assertTrue(repository.getContent("/mobile/Accounts") is DataResult.Error)
        // Unknown instance and content ids come back as an Error rather than throwing.
        assertTrue(repository.postInteraction("nope", "nope", "{}", null, "AndroidPhone") is DataResult.Error)
    }
}
