/*
 * Inflates a KeypadButton under the app theme with number and letters attributes, then checks that
 * both reach its property and its child text views.
 */
package com.nortaria.mobile.widgets.authentication.ui

import android.view.ContextThemeWrapper
import android.widget.TextView
import com.nortaria.mobile.orb.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeypadButtonResTest {

    @Test
    fun numberAndLettersComeFromTheirStyleableAttributes() {
        // The theme wrapper supplies AppTheme, which the button's styled attributes are resolved
        // against.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.keypadNumber, "5")
            .addAttribute(R.attr.keypadLetters, "JKL")
            .build()

        val button = KeypadButton(context, attrs)

        assertEquals("5", button.number)
        assertEquals("5", button.findViewById<TextView>(R.id.number).text.toString())
        // Non-letters are filtered out before comparing, so any spacing characters placed between
        // the letters are ignored.
        assertEquals("JKL", button.findViewById<LetterSpacingTextView>(R.id.letters).text.toString().filter { it.isLetter() })
    }
}
