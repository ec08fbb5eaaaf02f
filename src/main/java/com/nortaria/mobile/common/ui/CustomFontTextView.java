package com.nortaria.mobile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the app's text font; the font comes from the text appearance or style that the layout sets.
 */
public class CustomFontTextView extends AppCompatTextView
{
    public CustomFontTextView(Context context)
    {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
