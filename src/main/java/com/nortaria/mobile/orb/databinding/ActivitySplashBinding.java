/*
 * Wraps the splash layout's view tree in a holder with typed references to its image, animation
 * and logo views. Both inflate overloads end in bind. bind looks up each required child by id
 * under the root and casts the root itself for both rootView and splashLayout. It throws, naming
 * the first id it could not find, and otherwise returns a holder whose public fields are all set.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nortaria.mobile.orb.R;

/**
 * Binding for activity_splash, whose root ConstraintLayout is the splash layout itself; content_main
 * includes it as splash_layout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as splashLayout, since bind passes the cast root for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splash;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final ConstraintLayout splashLayout;

  @NonNull
  public final ImageView splashLogo;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView splash,
      @NonNull LottieAnimationView splashAnimation, @NonNull ConstraintLayout splashLayout,
      @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.splash = splash;
    this.splashAnimation = splashAnimation;
    this.splashLayout = splashLayout;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view; the add, if wanted, happens just below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument overload passes null with
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing, so a break leaves id naming the failed view:
    // if splash is found but splash_animation is not, the message names splash_animation and
    // splash_logo is never searched.
    missingId: {
      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_animation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      // The root itself carries the splash_layout id (the include's id when included).
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      // By now the root cast above has succeeded; a root of another type fails there with a
      // ClassCastException, not with the missing-view message.
      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, splash, splashAnimation,
          splashLayout, splashLogo);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
