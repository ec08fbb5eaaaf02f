package com.nortaria.mobile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows icon glyphs (such as the account and transaction status icons) as its text.
 */
public class FontIconTextView extends AppCompatTextView
{
    public FontIconTextView(Context context)
    {
        super(context);
    }

    public FontIconTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FontIconTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
