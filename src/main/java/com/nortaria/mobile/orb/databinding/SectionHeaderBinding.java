/*
 * Holds typed references to a header text view and an icon view inside a LinearLayout root. Both
 * inflate overloads end in bind, which looks up the two children in order, casts the root and
 * builds the holder. The fields are final, so a binding always points at the same views.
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
import com.nortaria.mobile.common.ui.FontIconTextView;
import com.nortaria.mobile.orb.R;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView accountTypeHeaderText;

  @NonNull
  public final FontIconTextView icon;

  private SectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView accountTypeHeaderText, @NonNull FontIconTextView icon) {
    this.rootView = rootView;
    this.accountTypeHeaderText = accountTypeHeaderText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root detached, with no parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout attributes be read as that parent's
    // LayoutParams. Adding the root is left to the attachToParent flag, and passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Children are tried in field order. If both are absent, the exception names the header text
      // id and not the icon id.
      id = com.allianceccu.android.R.id.account_type_header_text;
      CustomFontTextView accountTypeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeHeaderText == null) {
        break missingId;
      }

      id = R.id.icon;
      FontIconTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new SectionHeaderBinding((LinearLayout) rootView, accountTypeHeaderText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
