/*
 * Binds the digital ID settings screen, whose root is a LinearLayout, to typed references for its
 * toolbar, loading container and image, error container and message, and recycler view. inflate
 * builds the tree from digital_id_settings_activity and hands it to bind. bind finds each child by
 * id in a fixed order and either returns a fully populated holder or throws naming the first
 * absent id. Nothing is cached or shared between instances, so each bind call searches the tree
 * afresh.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

/**
 * Binding for the digital ID settings screen: toolbar, loading and error containers, and the list.
 */
public final class DigitalIdSettingsActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once in the private constructor; bind never creates an instance with
   * any of them null.
   */
  @NonNull
  public final LinearLayout digitalIdSettingsLoadingContainer;

  @NonNull
  public final ImageView digitalIdSettingsLoadingImage;

  @NonNull
  public final RecyclerView digitalIdSettingsRecyclerView;

  @NonNull
  public final LinearLayout digitalIdSettingsStatusErrorContainer;

  @NonNull
  public final TextView digitalIdSettingsStatusErrorMsg;

  @NonNull
  public final Toolbar digitalIdSettingsToolbar;

  /**
   * Takes the root already cast; the arguments follow the same order as the final fields and the
   * lookups in bind.
   */
  private DigitalIdSettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout digitalIdSettingsLoadingContainer, @NonNull ImageView digitalIdSettingsLoadingImage, @NonNull RecyclerView digitalIdSettingsRecyclerView, @NonNull LinearLayout digitalIdSettingsStatusErrorContainer, @NonNull TextView digitalIdSettingsStatusErrorMsg, @NonNull Toolbar digitalIdSettingsToolbar) {
    this.rootView = rootView;
    this.digitalIdSettingsLoadingContainer = digitalIdSettingsLoadingContainer;
    this.digitalIdSettingsLoadingImage = digitalIdSettingsLoadingImage;
    this.digitalIdSettingsRecyclerView = digitalIdSettingsRecyclerView;
    this.digitalIdSettingsStatusErrorContainer = digitalIdSettingsStatusErrorContainer;
    this.digitalIdSettingsStatusErrorMsg = digitalIdSettingsStatusErrorMsg;
    this.digitalIdSettingsToolbar = digitalIdSettingsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is applied separately below, so
    // the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.digital_id_settings_activity, parent, false);
    // Callers passing true must supply a parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdSettingsActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // The order decides which id is reported when several are absent: with both the recycler
      // view and the toolbar missing, the break happens at digital_id_settings_recycler_view and
      // the toolbar is never looked up.
      id = R.id.digital_id_settings_loading_container;
      LinearLayout digitalIdSettingsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_loading_image;
      ImageView digitalIdSettingsLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsLoadingImage == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_recycler_view;
      RecyclerView digitalIdSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_status_error_container;
      LinearLayout digitalIdSettingsStatusErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsStatusErrorContainer == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_status_error_msg;
      TextView digitalIdSettingsStatusErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsStatusErrorMsg == null) {
        break missingId;
      }

      id = R.id.digital_id_settings_toolbar;
      Toolbar digitalIdSettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (digitalIdSettingsToolbar == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-LinearLayout root with a
      // missing child reports the missing id, while one with every child present fails here with a
      // ClassCastException.
      return new DigitalIdSettingsActivityBinding((LinearLayout) rootView, digitalIdSettingsLoadingContainer, digitalIdSettingsLoadingImage, digitalIdSettingsRecyclerView, digitalIdSettingsStatusErrorContainer, digitalIdSettingsStatusErrorMsg, digitalIdSettingsToolbar);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
