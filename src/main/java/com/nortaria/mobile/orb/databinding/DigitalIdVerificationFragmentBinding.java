/*
 * Holds typed references to the eight named child views of the digital ID verification layout, so
 * callers use fields instead of looking views up by ID. Instances come only from bind, which both
 * inflate overloads reach after inflating the layout. bind resolves every child in a fixed order
 * and throws an exception naming the first ID it cannot find. All fields are final and set once by
 * the private constructor.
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

import com.nortaria.iris.button.IrisButton;
import com.nortaria.iris.lottie.BrandedLottieAnimationView;
import com.nortaria.iris.textview.IrisTextView;
import com.nortaria.mobile.orb.R;

public final class DigitalIdVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BrandedLottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final IrisButton primaryButton;

  @NonNull
  public final IrisButton secondaryButton;

  @NonNull
  public final BrandedLottieAnimationView statusIconAnimation;

  @NonNull
  public final IrisTextView verificationBody;

  @NonNull
  public final IrisTextView verificationTitle;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private DigitalIdVerificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull BrandedLottieAnimationView loadingAnimation,
      @NonNull ImageView logo, @NonNull IrisButton primaryButton,
      @NonNull IrisButton secondaryButton, @NonNull BrandedLottieAnimationView statusIconAnimation,
      @NonNull IrisTextView verificationBody, @NonNull IrisTextView verificationTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.loadingAnimation = loadingAnimation;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.statusIconAnimation = statusIconAnimation;
    this.verificationBody = verificationBody;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static DigitalIdVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the call returns the layout root rather than the parent; the parent only
    // supplies layout params. Attaching happens on the next lines, and a true attachToParent needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.digital_id_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdVerificationFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labeled block, so reaching the return means all eight views
    // exist. Example: if guideline is found but loading_animation is not, the block exits at the
    // second check, the exception names loading_animation, and the later views are never searched.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      BrandedLottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      IrisButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      IrisButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.status_icon_animation;
      BrandedLottieAnimationView statusIconAnimation = ViewBindings.findChildViewById(rootView, id);
      if (statusIconAnimation == null) {
        break missingId;
      }

      id = R.id.verification_body;
      IrisTextView verificationBody = ViewBindings.findChildViewById(rootView, id);
      if (verificationBody == null) {
        break missingId;
      }

      id = R.id.verification_title;
      IrisTextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's ConstraintLayout root; any other view type
      // throws ClassCastException here.
      return new DigitalIdVerificationFragmentBinding((ConstraintLayout) rootView, guideline,
          loadingAnimation, logo, primaryButton, secondaryButton, statusIconAnimation,
          verificationBody, verificationTitle);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
