/*
 * A keypad label text view whose only addition over AppCompatTextView is a spacing setter that
 * takes hundredths.
 */
package com.nortaria.mobile.widgets.authentication.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with extra room between its letters, used for the letters under the keypad digits.
 */
public class LetterSpacingTextView extends AppCompatTextView
{
    public LetterSpacingTextView(Context context)
    {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param spacing the extra room between letters, in hundredths of the text size (0 is none).
     */
    public void setSpacing(float spacing)
    {
        // Converts hundredths to the em fraction that setLetterSpacing expects, so setSpacing(25)
        // gives 0.25, a quarter of the text size between letters; negative values pass through
        // unchanged.
        setLetterSpacing(spacing / 100f);
    }
}
