/*
 * Loads a body card from the bank server through ContentRepositoryDefault and binds it to a
 * ContentCard inside a bare ComponentActivity. It checks the title and category labels and that a
 * tap emits the card's popover. The main looper is drained after binding and again after the
 * click, so posted work has run before each check.
 */
package com.nortaria.mobile.common.content.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.mobile.common.ScreensServer
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentCardModel
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.model.ContentRepositoryDefault
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.orb.R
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
    private lateinit var bank: ScreensServer

    @Before
    fun setUp() {
        bank = ScreensServer("alice", "alice-pass-1")
    }

    @After
    fun tearDown() = bank.close()

    @Test
    fun cardShowsItsLabelsAndATapOpensItsInterstitial() = runBlocking {
        val repository = ContentRepositoryDefault(bank.service(AfxService::class.java))
        // Asks for one body card and takes its only payload. A wrong area or count fails at
        // single().
        val body = (repository.getContent("/mobile/Snapshot", ContentArea.BODY_CARD to 1) as DataResult.Success).data
            .single { it.area == ContentArea.BODY_CARD }.payloads.single().content as ContentCardModel

        // A plain ComponentActivity is enough to host the card and to act as the observer's
        // lifecycle owner.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = ContentCard(activity)
        val model = ContentCardViewModel(activity, body, ContentArea.BODY_CARD)
        // Setting viewModel binds the card. The labels are read only after the looper has been
        // idled.
        card.viewModel = model
        var opened: ContentInterstitialModel? = null
        // Records the interstitial sent when the card is clicked.
        model.cardClickedAction.observe(activity) { opened = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Open a holiday savings account", card.findViewById<TextView>(R.id.content_card_title_label).text.toString())
        val category = card.findViewById<TextView>(R.id.content_card_category_label)
        // The category label is visible because this card has a category.
        assertEquals(View.VISIBLE, category.visibility)
        assertEquals("Save", category.text.toString())

        // Clicks the card's view. The event is checked only after the next idle.
        card.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The emitted value equals the card's popover, so the tap forwards the model's own
        // interstitial.
        assertEquals(body.popover, opened)
    }
}
