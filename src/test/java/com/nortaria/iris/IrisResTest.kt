/*
 * Checks under Robolectric that the Iris components take their look and behaviour from the app
 * theme: a button's style and its loading swap, a bottom sheet dialog that needs the theme, and a
 * Lottie animation's branded fill layers. Every view is built on one ContextThemeWrapper over the
 * test application with R.style.AppTheme, so theme attributes resolve as they do in the app.
 */
package com.nortaria.iris

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.button.MaterialButton
import com.nortaria.iris.bottomsheet.IrisBottomSheetDialog
import com.nortaria.iris.button.IrisButton
import com.nortaria.iris.lottie.BrandedLottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IrisResTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared by all three tests. The bottom sheet test shows that a context without this theme
     * makes the dialog throw.
     */
    private val themed = ContextThemeWrapper(app, R.style.AppTheme)

    @Test
    fun buttonStyledByItsStyleableSwapsToLoadingTextAndBack() {
        // The attribute set carries only loadingText, so every other look of the button must come
        // from the theme's default button style.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.loadingText, "Paying…").build()
        val button = IrisButton(themed, attrs)
        button.text = "Pay"

        // The theme's irisButtonStyle gives the high-emphasis style
        assertEquals(
            ContextCompat.getColor(app, R.color.primaryButton),
            button.backgroundTintList!!.defaultColor
        )
        assertEquals("Paying…", button.loadingText)

        // Loading swaps the text to loadingText and shows an icon at the end. Turning it off must
        // bring back the earlier text "Pay", so the button has to keep what was set before the
        // swap.
        button.isLoading = true
        assertEquals("Paying…", button.text.toString())
        assertNotNull(button.icon)
        assertEquals(MaterialButton.ICON_GRAVITY_END, button.iconGravity)

        button.isLoading = false
        assertEquals("Pay", button.text.toString())
        assertEquals(MaterialButton.ICON_GRAVITY_START, button.iconGravity)
    }

    @Test
    fun bottomSheetTakesItsThemeFromTheAppTheme() {
        IrisBottomSheetDialog(themed)

        val plain = ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light)
        // A plain Material Components theme lacks the app's attributes, and the dialog refuses it
        // at construction with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { IrisBottomSheetDialog(plain) }
    }

    @Test
    fun lottieAnimationsLoadAndTheirFillsAreBranded() {
        val view = BrandedLottieAnimationView(themed)
        // Loaded synchronously so the composition is ready before the key path lookup.
        // result.value is null when parsing fails, and the !! then fails the test.
        val result = LottieCompositionFactory.fromRawResSync(themed, R.raw.digital_id_verification_confirmation_success)
        view.setComposition(result.value!!)

        // The "**" wildcard matches layers at any depth, so this passes if any layer anywhere
        // carries a fill named .colorBrandedGuidance500Fill.
        assertTrue(view.resolveKeyPath(KeyPath("**", ".colorBrandedGuidance500Fill")).isNotEmpty())
    }
}
