/*
 * Checks the content card views against a card fetched from the test bank server.
 * ContentRepositoryDefault requests the Snapshot page's body card, which is shown through
 * ContentCardViewModel in a ContentCard, and a tap hands on the card's popover as its
 * interstitial. A second test joins a TopRibbonAdapter and a ContentCardAdapter in a ConcatAdapter
 * and replaces each model twice. The main looper is idled after each change so bindings and layout
 * can run.
 */
package com.nortaria.mobile.common.content.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.mobile.common.ScreensServer
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentCardModel
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.model.ContentRepositoryDefault
import com.nortaria.mobile.common.content.model.TopRibbonModel
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.orb.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A snapshot body card from the bank server stand-in shown in a ContentCard: its labels, and a
 * tap that hands on the card's interstitial.
 */
@RunWith(RobolectricTestRunner::class)
class ContentCardScreensTest {
    /**
     * A new server is started before each test and closed after it.
     */
    private lateinit var bank: ScreensServer

    @Before
    fun setUp() {
        bank = ScreensServer("alice", "alice-pass-1")
    }

    @After
    fun tearDown() = bank.close()

    /**
     * Fails with a ClassCastException if the repository returns anything other than Success, and
     * single fails if the page has no body card, or more than one, or more than one payload.
     */
    private suspend fun bodyCard(): ContentCardModel {
        val repository = ContentRepositoryDefault(bank.service(AfxService::class.java))
        // ContentArea.BODY_CARD to 1 asks for a single body card.
        return (repository.getContent("/mobile/Snapshot", ContentArea.BODY_CARD to 1) as DataResult.Success).data
            .single { it.area == ContentArea.BODY_CARD }.payloads.single().content as ContentCardModel
    }

    @Test
    fun cardShowsItsLabelsAndATapOpensItsInterstitial() = runBlocking {
        val body = bodyCard()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = ContentCard(activity)
        val model = ContentCardViewModel(activity, body, ContentArea.BODY_CARD)
        card.viewModel = model
        var opened: ContentInterstitialModel? = null
        // The activity is resumed, so the observer gets the value posted when the card is tapped.
        model.cardClickedAction.observe(activity) { opened = it }
        // Idled so the card binds its view model and draws its labels first.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Open a holiday savings account", card.findViewById<TextView>(R.id.content_card_title_label).text.toString())
        val category = card.findViewById<TextView>(R.id.content_card_category_label)
        // The category label is shown only when there is text for it, here "Save".
        assertEquals(View.VISIBLE, category.visibility)
        assertEquals("Save", category.text.toString())

        card.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap hands on the card's popover, the very object held in the fetched model.
        assertEquals(body.popover, opened)
    }

    /** A ribbon and a card, as the settings list joins them, each replaced by another as new content comes. */
    @Test
    fun aRibbonOrCardReplacedByAnotherStaysOneRow() = runBlocking {
        val body = bodyCard()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val ribbons = TopRibbonAdapter(ContentActivityViewModel(activity.application))
        val cards = ContentCardAdapter()
        val list = RecyclerView(activity).apply {
            // Without a layout manager the RecyclerView lays out no rows.
            layoutManager = LinearLayoutManager(activity)
            // The ribbon adapter comes first, so the ribbon row sits above the card row.
            adapter = ConcatAdapter(ribbons, cards)
        }
        // Set as the content view, so the list is attached and laid out as the looper is idled.
        activity.setContentView(list)
        for (text in listOf("Branch hours change", "Branch closed Monday")) {
            ribbons.topRibbonModel = TopRibbonModel("ribbon", text, "Info", text, true, null, null)
            // A copy of the fetched card with only its headline changed, so each round shows new
            // content.
            cards.contentCardViewModel = ContentCardViewModel(activity, body.copy(headline = text), ContentArea.BODY_CARD)
            // Advancing the clock a second lets the posted layout passes run after each change.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // Each replacement takes the place of its row, so one ribbon and one card give 2 rows.
        assertEquals(2, list.childCount)
    }
}
