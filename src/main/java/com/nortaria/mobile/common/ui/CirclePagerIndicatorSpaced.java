package com.nortaria.mobile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The row of page dots under the account pager on the account detail screen.
 */
public class CirclePagerIndicatorSpaced extends View
{
    public CirclePagerIndicatorSpaced(Context context)
    {
        super(context);
    }

    public CirclePagerIndicatorSpaced(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CirclePagerIndicatorSpaced(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
