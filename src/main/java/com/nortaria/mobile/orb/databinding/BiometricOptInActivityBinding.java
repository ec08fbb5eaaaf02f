/*
 * Binds the screen of a biometric opt-in layout, exposing its buttons, images, texts and the two
 * constraint groups that the screen's two states are built from. inflate builds the tree under a
 * ConstraintLayout root and, if asked, adds it to a parent. bind then resolves all ten children in
 * a fixed order before any object exists. The first child that cannot be found ends binding with
 * an exception naming its ID, so a constructed binding never holds a null view.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class BiometricOptInActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acknowledge;

  /**
   * A constraint Group, which lets the screen change the visibility of all its referenced views
   * through this single view.
   */
  @NonNull
  public final Group acknowledgingGroup;

  @NonNull
  public final ImageView acknowledgingImage;

  @NonNull
  public final TextView acknowledgingMessage;

  @NonNull
  public final TextView acknowledgingTitle;

  @NonNull
  public final Button enroll;

  /**
   * A second Group, separate from acknowledgingGroup, used for the opting set of views.
   */
  @NonNull
  public final Group optingGroup;

  @NonNull
  public final ImageView optingImage;

  @NonNull
  public final TextView optingMessage;

  @NonNull
  public final Button skip;

  /**
   * Private: instances come only from bind, after all ten lookups have succeeded.
   */
  private BiometricOptInActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acknowledge, @NonNull Group acknowledgingGroup,
      @NonNull ImageView acknowledgingImage, @NonNull TextView acknowledgingMessage,
      @NonNull TextView acknowledgingTitle, @NonNull Button enroll, @NonNull Group optingGroup,
      @NonNull ImageView optingImage, @NonNull TextView optingMessage, @NonNull Button skip) {
    this.rootView = rootView;
    this.acknowledge = acknowledge;
    this.acknowledgingGroup = acknowledgingGroup;
    this.acknowledgingImage = acknowledgingImage;
    this.acknowledgingMessage = acknowledgingMessage;
    this.acknowledgingTitle = acknowledgingTitle;
    this.enroll = enroll;
    this.optingGroup = optingGroup;
    this.optingImage = optingImage;
    this.optingMessage = optingMessage;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricOptInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches it, for example by setting it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricOptInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so layout params come from the
    // parent while the view is still unattached. The view is added below only when attachToParent
    // is true, which makes a null parent throw in that case.
    View root = inflater.inflate(R.layout.biometric_opt_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometricOptInActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit path. id always holds the ID being
    // searched, so after a break it names the first missing view. For example, if
    // acknowledging_image is absent, acknowledge and acknowledging_group are found first, and the
    // error then names acknowledging_image.
    missingId: {
      id = R.id.acknowledge;
      Button acknowledge = ViewBindings.findChildViewById(rootView, id);
      if (acknowledge == null) {
        break missingId;
      }

      id = R.id.acknowledging_group;
      Group acknowledgingGroup = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgingGroup == null) {
        break missingId;
      }

      id = R.id.acknowledging_image;
      ImageView acknowledgingImage = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgingImage == null) {
        break missingId;
      }

      id = R.id.acknowledging_message;
      TextView acknowledgingMessage = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgingMessage == null) {
        break missingId;
      }

      id = R.id.acknowledging_title;
      TextView acknowledgingTitle = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgingTitle == null) {
        break missingId;
      }

      id = R.id.enroll;
      Button enroll = ViewBindings.findChildViewById(rootView, id);
      if (enroll == null) {
        break missingId;
      }

      id = R.id.opting_group;
      Group optingGroup = ViewBindings.findChildViewById(rootView, id);
      if (optingGroup == null) {
        break missingId;
      }

      id = R.id.opting_image;
      ImageView optingImage = ViewBindings.findChildViewById(rootView, id);
      if (optingImage == null) {
        break missingId;
      }

      id = R.id.opting_message;
      TextView optingMessage = ViewBindings.findChildViewById(rootView, id);
      if (optingMessage == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all children are present.
      return new BiometricOptInActivityBinding((ConstraintLayout) rootView, acknowledge,
          acknowledgingGroup, acknowledgingImage, acknowledgingMessage, acknowledgingTitle, enroll,
          optingGroup, optingImage, optingMessage, skip);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
