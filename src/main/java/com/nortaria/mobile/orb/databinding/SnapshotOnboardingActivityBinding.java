/*
 * Binds the snapshot_onboarding_activity layout: a guideline, an image, a title, a body, secondary
 * text, and enable and later buttons. inflate turns the layout resource into a view tree, and bind
 * checks each child by ID and returns one holder. The layout's top ConstraintLayout is exposed
 * twice: through getRoot and through a named field. A missing child causes an exception whose
 * message gives its resource name.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class SnapshotOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a real child View in the hierarchy, so it is found by ID like the others and
   * must exist.
   */
  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final CustomFontTextView snapshotOnboardingBody;

  @NonNull
  public final CustomFontTextView snapshotOnboardingEnableButton;

  @NonNull
  public final ImageView snapshotOnboardingImage;

  @NonNull
  public final CustomFontTextView snapshotOnboardingLaterButton;

  /**
   * The same object as rootView, not a separate child, because bind assigns it from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout snapshotOnboardingRootView;

  @NonNull
  public final CustomFontTextView snapshotOnboardingSecondaryText;

  @NonNull
  public final CustomFontTextView snapshotOnboardingTitle;

  private SnapshotOnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline imageGuideline, @NonNull CustomFontTextView snapshotOnboardingBody,
      @NonNull CustomFontTextView snapshotOnboardingEnableButton,
      @NonNull ImageView snapshotOnboardingImage,
      @NonNull CustomFontTextView snapshotOnboardingLaterButton,
      @NonNull ConstraintLayout snapshotOnboardingRootView,
      @NonNull CustomFontTextView snapshotOnboardingSecondaryText,
      @NonNull CustomFontTextView snapshotOnboardingTitle) {
    this.rootView = rootView;
    this.imageGuideline = imageGuideline;
    this.snapshotOnboardingBody = snapshotOnboardingBody;
    this.snapshotOnboardingEnableButton = snapshotOnboardingEnableButton;
    this.snapshotOnboardingImage = snapshotOnboardingImage;
    this.snapshotOnboardingLaterButton = snapshotOnboardingLaterButton;
    this.snapshotOnboardingRootView = snapshotOnboardingRootView;
    this.snapshotOnboardingSecondaryText = snapshotOnboardingSecondaryText;
    this.snapshotOnboardingTitle = snapshotOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root. attachToParent
    // then decides separately whether to add it.
    View root = inflater.inflate(R.layout.snapshot_onboarding_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotOnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the missing view's ID for the message
    // below.
    missingId: {
      id = R.id.image_guideline;
      // The generic lookup casts to Guideline; a different view class under image_guideline throws
      // ClassCastException.
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_onboarding_body;
      CustomFontTextView snapshotOnboardingBody = ViewBindings.findChildViewById(rootView, id);
      if (snapshotOnboardingBody == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_onboarding_enable_button;
      CustomFontTextView snapshotOnboardingEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotOnboardingEnableButton == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_onboarding_image;
      ImageView snapshotOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (snapshotOnboardingImage == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_onboarding_later_button;
      CustomFontTextView snapshotOnboardingLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (snapshotOnboardingLaterButton == null) {
        break missingId;
      }

      // No lookup: the root itself is this view. The cast runs before the last two lookups, so a
      // root that is not a ConstraintLayout fails with ClassCastException even when those children
      // are missing.
      ConstraintLayout snapshotOnboardingRootView = (ConstraintLayout) rootView;

      id = com.allianceccu.android.R.id.snapshot_onboarding_secondary_text;
      CustomFontTextView snapshotOnboardingSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (snapshotOnboardingSecondaryText == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.snapshot_onboarding_title;
      CustomFontTextView snapshotOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (snapshotOnboardingTitle == null) {
        break missingId;
      }

      // rootView and snapshotOnboardingRootView receive the same object. Changing one therefore
      // affects what both fields reach.
      return new SnapshotOnboardingActivityBinding((ConstraintLayout) rootView, imageGuideline,
          snapshotOnboardingBody, snapshotOnboardingEnableButton, snapshotOnboardingImage,
          snapshotOnboardingLaterButton, snapshotOnboardingRootView, snapshotOnboardingSecondaryText,
          snapshotOnboardingTitle);
    }
    // Runs only after a break. id is the last ID assigned, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
