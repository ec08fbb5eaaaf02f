package com.nortaria.mobile.common.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Height animations for showing and hiding a view in place; the caller starts the returned
 * animation.
 */
public final class NortariaAnimationUtils
{
    private static final float DURATION_PER_PIXEL = 1f;

    private NortariaAnimationUtils()
    {
    }

    /**
     * Grows the view from 0 to its measured wrap_content height.
     */
    public static Animation expandView(final View view)
    {
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0,
                view.getParent() instanceof View ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : Math.max(1, (int) (targetHeight * interpolatedTime));
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        animation.setDuration((long) (targetHeight * DURATION_PER_PIXEL / view.getContext().getResources().getDisplayMetrics().density));
        return animation;
    }

    /**
     * Shrinks the view from its current height to 0; the caller hides it when the animation ends.
     */
    public static Animation collapseView(final View view)
    {
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t)
            {
                if (interpolatedTime == 1)
                {
                    // Back to wrap_content so that a later expand measures the full height.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                else
                {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds()
            {
                return true;
            }
        };
        animation.setDuration((long) (initialHeight * DURATION_PER_PIXEL / view.getContext().getResources().getDisplayMetrics().density));
        return animation;
    }
}
