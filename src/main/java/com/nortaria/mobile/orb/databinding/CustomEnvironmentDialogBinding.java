/*
 * Binds the dialog layout that takes a custom environment URL: a TextInputLayout and a
 * TextInputEditText under a ConstraintLayout root. Callers either go through one of the inflate
 * overloads or hand an existing root to bind. bind looks both views up and fails with the first
 * missing id. Both fields are required, so a successful bind never leaves either of them null.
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

import com.nortaria.mobile.orb.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomEnvironmentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id, separately from the edit text, so both ids must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout customEnvironmentUrl;

  @NonNull
  public final TextInputEditText customEnvironmentUrlEdittext;

  private CustomEnvironmentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout customEnvironmentUrl,
      @NonNull TextInputEditText customEnvironmentUrlEdittext) {
    this.rootView = rootView;
    this.customEnvironmentUrl = customEnvironmentUrl;
    this.customEnvironmentUrlEdittext = customEnvironmentUrlEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEnvironmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEnvironmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. The addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_environment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEnvironmentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Checks run in field order. If the layout lacks the URL layout, the edit text is never looked
    // up and the error names custom_environment_url.
    missingId: {
      TextInputLayout customEnvironmentUrl = ViewBindings.findChildViewById(rootView, R.id.custom_environment_url);
      if (customEnvironmentUrl == null) {
        id = R.id.custom_environment_url;
        break missingId;
      }

      TextInputEditText customEnvironmentUrlEdittext = ViewBindings.findChildViewById(rootView, R.id.custom_environment_url_edittext);
      if (customEnvironmentUrlEdittext == null) {
        id = R.id.custom_environment_url_edittext;
        break missingId;
      }

      // Casts the root, so bind throws ClassCastException on any root that is not a
      // ConstraintLayout.
      return new CustomEnvironmentDialogBinding((ConstraintLayout) rootView, customEnvironmentUrl,
          customEnvironmentUrlEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
