/*
 * Binds the digital ID onboarding screen layout: a ConstraintLayout root holding a heading, a body
 * text, an animated hero view, and primary and secondary buttons. bind looks up the five children
 * by id in field order and stops at the first absent one, throwing a NullPointerException with its
 * resource name. If all are found, every field is non-null. The inflate overloads create the root
 * and pass it to bind, so a missing view shows up as soon as inflation finishes.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.button.IrisButton;
import com.nortaria.iris.lottie.BrandedLottieAnimationView;
import com.nortaria.iris.textview.IrisTextView;
import com.nortaria.mobile.orb.R;

public final class DigitalIdOnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IrisTextView body;

  @NonNull
  public final IrisTextView heading;

  /**
   * Typed as BrandedLottieAnimationView, so the view at this id must be of that class; otherwise
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final BrandedLottieAnimationView heroAnimation;

  @NonNull
  public final IrisButton primaryButton;

  @NonNull
  public final IrisButton secondaryButton;

  private DigitalIdOnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull IrisTextView body, @NonNull IrisTextView heading,
      @NonNull BrandedLottieAnimationView heroAnimation, @NonNull IrisButton primaryButton,
      @NonNull IrisButton secondaryButton) {
    this.rootView = rootView;
    this.body = body;
    this.heading = heading;
    this.heroAnimation = heroAnimation;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdOnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent shape the root's layout parameters. Passing true for
    // attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.digital_id_onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdOnboardingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Body is checked before heading, whatever their order in the layout. For example, a layout
    // missing only the two buttons stops at primary_button and never checks secondary_button.
    missingId: {
      IrisTextView body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        id = R.id.body;
        break missingId;
      }

      IrisTextView heading = ViewBindings.findChildViewById(rootView, R.id.heading);
      if (heading == null) {
        id = R.id.heading;
        break missingId;
      }

      BrandedLottieAnimationView heroAnimation = ViewBindings.findChildViewById(rootView, R.id.hero_animation);
      if (heroAnimation == null) {
        id = R.id.hero_animation;
        break missingId;
      }

      IrisButton primaryButton = ViewBindings.findChildViewById(rootView, R.id.primary_button);
      if (primaryButton == null) {
        id = R.id.primary_button;
        break missingId;
      }

      IrisButton secondaryButton = ViewBindings.findChildViewById(rootView, R.id.secondary_button);
      if (secondaryButton == null) {
        id = R.id.secondary_button;
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new DigitalIdOnboardingActivityBinding((ConstraintLayout) rootView, body, heading,
          heroAnimation, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
