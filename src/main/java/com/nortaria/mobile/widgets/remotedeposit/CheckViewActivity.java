/*
 * Displays the front and back images of a check and lets the user flip between them. newIntent
 * passes both bitmaps to Utils.saveBitmap and sends only their keys, which onCreate reads back
 * through Utils.loadBitmap. Two tabs and taps on either image drive the same flip, which runs as
 * two chained half-turn animations. mShowingBack records the face shown, and mAnimating blocks new
 * flips and tab input until the current one ends.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.common.util.Utils;
import com.nortaria.mobile.orb.R;
import com.google.android.material.tabs.TabLayout;

public class CheckViewActivity extends Activity {
  private static final String TAG = "CheckViewActivity";
  private static final String ARG_CHECK_FRONT = "ARG_CHECK_FRONT";
  private static final String ARG_CHECK_BACK = "ARG_CHECK_BACK";

  Bitmap mCheckFront;
  Bitmap mCheckBack;

  private ImageView mCheckBackView;
  private ImageView mCheckFrontView;
  private boolean mShowingBack;
  private boolean mAnimating;
  private FrameLayout mContainer;
  private TabLayout mTabs;
  /**
   * Duration in milliseconds of each half of the flip, so a full flip takes 1000 ms.
   */
  public static final int CARD_FLIP_HALF = 500;

  /**
   * The bitmaps travel through Utils by name rather than inside the intent. Each key is TAG plus
   * the argument name, e.g. CheckViewActivity_ARG_CHECK_FRONT.
   */
  public static Intent newIntent(final Context context, final Bitmap checkFront, final Bitmap checkBack) {
    Intent intent = new Intent(context, CheckViewActivity.class);
    final String checkFrontName = TAG + "_" + ARG_CHECK_FRONT;
    final String checkBackName = TAG + "_" + ARG_CHECK_BACK;
    Utils.saveBitmap(context, checkFrontName, checkFront);
    Utils.saveBitmap(context, checkBackName, checkBack);
    intent.putExtra(ARG_CHECK_FRONT, checkFrontName);
    intent.putExtra(ARG_CHECK_BACK, checkBackName);

    return intent;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.widget_remotedeposit_activity_check_view);

    setupViews();
    Intent checkViewIntent = getIntent();
    String tempCheckFront = checkViewIntent.getStringExtra(ARG_CHECK_FRONT);
    // Falls back to the same fixed keys newIntent builds when the activity is started without
    // these extras.
    String checkFrontKey = tempCheckFront == null ? TAG + "_" + ARG_CHECK_FRONT : tempCheckFront;
    String tempCheckBack = checkViewIntent.getStringExtra(ARG_CHECK_BACK);
    String checkBackKey = tempCheckBack == null ? TAG + "_" + ARG_CHECK_BACK : tempCheckBack;
    mCheckFront = Utils.loadBitmap(getBaseContext(), checkFrontKey);
    mCheckBack = Utils.loadBitmap(getBaseContext(), checkBackKey);
    mShowingBack = false;

    // init images
    mCheckFrontView.setImageBitmap(mCheckFront);
    mCheckBackView.setImageBitmap(mCheckBack);
    updateVisibility();

    // setup listeners
    mCheckFrontView.setOnClickListener(ImageViewClickListener);
    mCheckBackView.setOnClickListener(ImageViewClickListener);

    // setup tab layout
    View checkFrontTabView = getTabView(0, getString(R.string.widget_remotedeposit_check_front));
    checkFrontTabView.setSelected(true);
    mTabs.addTab(mTabs.newTab().setCustomView(checkFrontTabView));
    mTabs.addTab(mTabs.newTab().setCustomView(getTabView(1, getString(R.string.widget_remotedeposit_check_back))));
    // The listener is added after both tabs, so the selection made while adding them does not
    // start a flip. After that, a flip runs only when the chosen tab differs from the face shown.
    mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0 && mShowingBack) {
          flipCardValue();
        } if (tab.getPosition() == 1 && !mShowingBack) {
          flipCardValue();
        }
      }
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {}
      @Override
      public void onTabReselected(TabLayout.Tab tab) {}
    });
  }

  private void setupViews() {
    mCheckBackView = (ImageView) findViewById(R.id.check_back_image);
    mCheckFrontView = (ImageView) findViewById(R.id.check_front_image);
    mContainer = (FrameLayout) findViewById(com.nortaria.api.R.id.container);
    mTabs = (TabLayout) findViewById(R.id.check_tabs);
  }

  /**
   * Exactly one face is visible: the front when mShowingBack is false, the back when true.
   * INVISIBLE keeps the hidden image's layout space.
   */
  private void updateVisibility() {
    mCheckFrontView.setVisibility(!mShowingBack ? View.VISIBLE : View.INVISIBLE);
    mCheckBackView.setVisibility(!mShowingBack ? View.INVISIBLE : View.VISIBLE);
  }

  View.OnClickListener ImageViewClickListener = new View.OnClickListener() {
    public void onClick(View v) {
      if (mAnimating) {
        return;
      }

      // Picks the other tab: position 0 maps to 1 and 1 maps to 0. Position -1 (nothing selected)
      // maps to 2, for which getTabAt returns null, so the tap does nothing.
      final TabLayout.Tab destinationCheck = mTabs.getTabAt(Math.abs(mTabs.getSelectedTabPosition() - 1));
      if (destinationCheck != null) {
        destinationCheck.select();
        // Selecting the tab can already start the flip through the tab listener. In that case
        // mAnimating is set and this call returns at once.
        flipCardValue();
      }
    }
  };

  /**
   * This is the card flipper animation using a simple Y-axis flip.
   */
  private void flipCardValue() {
    if (mAnimating) {
      return;
    }
    // Set before the animators are built, so taps or tab changes during the 1000 ms flip are
    // ignored. It is cleared only in the second half's end listener, and the tabs stay disabled
    // until then.
    mAnimating = true;

    enableTabs(mTabs, false);

    // The first half turns the visible face from 0 to 90 degrees, edge-on. The second brings the
    // other face from -90 to 0. Accelerating then decelerating makes the two halves read as one
    // turn.
    final ValueAnimator flipAnimatorHalf1 = ValueAnimator.ofFloat(0, 90).setDuration(CARD_FLIP_HALF);
    final ValueAnimator flipAnimatorHalf2 = ValueAnimator.ofFloat(-90, 0).setDuration(CARD_FLIP_HALF);
    flipAnimatorHalf2.setInterpolator(new DecelerateInterpolator());
    flipAnimatorHalf1.setInterpolator(new AccelerateInterpolator());

    flipAnimatorHalf1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator animation) {
        final Float val = (Float) animation.getAnimatedValue();
        // mShowingBack keeps its old value through both halves, so here it names the outgoing
        // face. For example, with the front shown (false), the front image rotates.
        if (mShowingBack) {
          mCheckBackView.setRotationY(val);
        } else {
          mCheckFrontView.setRotationY(val);
        }
        mContainer.invalidate();
        getWindow().getDecorView().invalidate();
      }
    });

    flipAnimatorHalf2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(final ValueAnimator animation) {
        final Float val = (Float) animation.getAnimatedValue();
        // The negated test picks the incoming face: with the front shown, the back rotates from
        // -90 to 0.
        if (!mShowingBack) {
          mCheckBackView.setRotationY(val);
        } else {
          mCheckFrontView.setRotationY(val);
        }
        mContainer.invalidate();
        getWindow().getDecorView().invalidate();
      }
    });

    flipAnimatorHalf1.addListener(new ValueAnimator.AnimatorListener() {
      @Override
      public void onAnimationStart(final Animator animation) {
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        // Hides the outgoing face once it is edge-on, before the incoming face is made visible.
        if (mShowingBack) {
          mCheckBackView.setVisibility(View.INVISIBLE);
        } else {
          mCheckFrontView.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onAnimationCancel(final Animator animation) {
      }

      @Override
      public void onAnimationRepeat(final Animator animation) {
      }
    });
    flipAnimatorHalf2.addListener(new ValueAnimator.AnimatorListener() {
      @Override
      public void onAnimationStart(final Animator animation) {
        // Makes the incoming face visible just as its rotation starts at -90 degrees, while it is
        // still edge-on.
        if (mShowingBack) {
          mCheckFrontView.setVisibility(View.VISIBLE);
        } else {
          mCheckBackView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onAnimationEnd(final Animator animation) {
        // Commits the flip: toggles the face flag and re-applies visibility from it. Both
        // rotations reset to 0 so the next flip starts flat, and the tabs are enabled again.
        mAnimating = false;
        mShowingBack = !mShowingBack;
        updateVisibility();
        mCheckFrontView.setRotationY(0f);
        mCheckBackView.setRotationY(0f);
        enableTabs(mTabs, true);
      }

      @Override
      public void onAnimationCancel(final Animator animation) {
      }

      @Override
      public void onAnimationRepeat(final Animator animation) {
      }
    });

    final AnimatorSet flipAnimatorSet = new AnimatorSet();
    flipAnimatorSet.play(flipAnimatorHalf1).before(flipAnimatorHalf2);
    flipAnimatorSet.start();
  }

  /**
   * Position 0 gets the left tab layout and any other position the right one. Views are inflated
   * without a parent because TabLayout attaches them as custom views.
   */
  private View getTabView(final int position, final String title) {
    LayoutInflater layoutInflater = getLayoutInflater();
    View tabView;
    if (position == 0)
      tabView = layoutInflater.inflate(R.layout.tab_left, null);
    else
      tabView = layoutInflater.inflate(R.layout.tab_right, null);

    CustomFontTextView tv = tabView.findViewById(R.id.tabTitle);
    tv.setText(title);
    return tabView;
  }

  /**
   * Enables or disables each tab view found in the TabLayout's first child. If that child is
   * missing or is not a ViewGroup, nothing changes.
   */
  public static void enableTabs(TabLayout tabLayout, Boolean enable) {
    ViewGroup tabViewGroup = getTabViewGroup(tabLayout);
    if (tabViewGroup != null) {
      for (int tabIndex = 0; tabIndex < tabViewGroup.getChildCount(); tabIndex++) {
        View tabView = tabViewGroup.getChildAt(tabIndex);
        if (tabView != null) {
          tabView.setEnabled(enable);
        }
      }
    }
  }

  /**
   * Returns the TabLayout's first child when it is a ViewGroup, taken to hold the tab views.
   * Returns null for a null or childless layout.
   */
  private static ViewGroup getTabViewGroup(TabLayout tabLayout) {
    if (tabLayout != null && tabLayout.getChildCount() > 0) {
      View tabView = tabLayout.getChildAt(0);
      if (tabView instanceof ViewGroup) {
        return (ViewGroup)tabView;
      }
    }

    return null;
  }
}
