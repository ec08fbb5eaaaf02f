/*
 * A layout that inflates the loader layout into itself and plays the default_loader frame
 * animation behind its image. All three constructors run the same setup. Overriding setVisibility
 * ties the animation to this view's own visibility: VISIBLE starts it, and INVISIBLE or GONE stops
 * it.
 */
package com.nortaria.android.legacy.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LoaderView extends LinearLayout {

  private AnimationDrawable mAnimation;

  public LoaderView(Context context) {
    super(context);
    initializeViews(context);
  }

  public LoaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initializeViews(context);
  }

  public LoaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initializeViews(context);
  }

  /**
   * Inflates the views in the layout.
   *
   * @param context the current context for the view.
   */
  private void initializeViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Passing this as the root attaches the inflated views as children, so the findViewById below
    // can find the ImageView.
    inflater.inflate(R.layout.loader, this);

    ImageView iv = (ImageView) findViewById(R.id.animation);
    iv.setBackgroundResource(R.drawable.default_loader);
    mAnimation = (AnimationDrawable) iv.getBackground();
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // The null check covers calls made before initializeViews has set the field. Only visibility
    // set on this view itself reaches this code; changes to a parent's visibility do not.
    if (mAnimation != null) {
      if (visibility == VISIBLE) {
        mAnimation.start();
      } else {
        mAnimation.stop();
      }
    }
  }
}
