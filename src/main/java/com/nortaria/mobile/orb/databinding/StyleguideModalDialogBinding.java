/*
 * Gives typed access to the style guide modal dialog layout, a LinearLayout root with one
 * CustomFontTextView child named ok. The inflate overloads create the tree from the layout
 * resource and pass its root to bind. bind finds ok by id and returns the holder, or throws with
 * that id's resource name when the child is absent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class StyleguideModalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView ok;

  private StyleguideModalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleguideModalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleguideModalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value would make inflate return parent
    // instead of the LinearLayout root that bind needs; parent is still used to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.styleguide_modal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleguideModalDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; a miss breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ok;
      // A null result sends control past the return, out of the labelled block, to the throw; the
      // label and the later String share a name legally because labels and variables are separate
      // namespaces.
      CustomFontTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new StyleguideModalDialogBinding((LinearLayout) rootView, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
