/*
 * Wraps one drawer category row, a ConstraintLayout root and its single text view, which bind
 * finds after either inflate overload has inflated the layout.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class DrawerCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  private DrawerCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView makes the method return the row itself; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block either returns the binding or breaks with id set to
    // categoryText, which the exception then names.
    missingId: {
      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new DrawerCategoryItemBinding((ConstraintLayout) rootView, categoryText);
    }
    // getResourceName turns the numeric ID into a readable name so the failure points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
