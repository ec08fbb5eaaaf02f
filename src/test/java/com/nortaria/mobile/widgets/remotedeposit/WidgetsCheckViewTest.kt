/*
 * Starts CheckViewActivity from its newIntent factory with two solid-colour bitmaps and checks the
 * flip. At first the front image is visible and the back is invisible but already holds the blue
 * back bitmap. After a tap on the front and enough looper time for the animation, the visibilities
 * swap and the tab bar selects its second tab.
 */
package com.nortaria.mobile.widgets.remotedeposit

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.nortaria.mobile.orb.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The check viewer as Navigator.showCheck starts it: the front first, a tap flips to the back.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsCheckViewTest {
    @Test
    fun showsTheFrontThenFlipsToTheBackOnTap() {
        val context = RuntimeEnvironment.getApplication()
        // Distinct solid colours let a single pixel prove which bitmap reached which view.
        val front = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val back = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val activity = Robolectric.buildActivity(CheckViewActivity::class.java,
            CheckViewActivity.newIntent(context, front, back)).setup().get()
        val frontView = activity.findViewById<ImageView>(R.id.check_front_image)
        val backView = activity.findViewById<ImageView>(R.id.check_back_image)
        assertEquals(View.VISIBLE, frontView.visibility)
        assertEquals(View.INVISIBLE, backView.visibility)
        assertEquals(Color.BLUE, (backView.drawable as BitmapDrawable).bitmap.getPixel(1, 1))

        frontView.performClick()
        // Advances the looper by two half-flip durations plus a 100 ms margin, so both halves of
        // the animation have finished.
        ShadowLooper.idleMainLooper(2L * CheckViewActivity.CARD_FLIP_HALF + 100, TimeUnit.MILLISECONDS)

        assertEquals(View.INVISIBLE, frontView.visibility)
        assertEquals(View.VISIBLE, backView.visibility)
        assertEquals(1, activity.findViewById<TabLayout>(R.id.check_tabs).selectedTabPosition)
    }
}
