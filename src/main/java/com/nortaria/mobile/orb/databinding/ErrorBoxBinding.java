/*
 * Binds the error_box layout: a LinearLayout root that is also exposed as errorBox, holding a
 * message text and a wingding text, both CustomFontTextView. The inflate overloads inflate the
 * layout and delegate to bind, which casts the root, looks up the two texts in order and throws a
 * NullPointerException naming the first missing id. getRoot and errorBox return the same
 * LinearLayout.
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

public final class ErrorBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken by casting the root rather than by id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout errorBox;

  @NonNull
  public final CustomFontTextView errorBoxMessage;

  @NonNull
  public final CustomFontTextView errorBoxWingding;

  /**
   * Private, so instances come only from bind, after both text lookups succeed.
   */
  private ErrorBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorBox,
      @NonNull CustomFontTextView errorBoxMessage, @NonNull CustomFontTextView errorBoxWingding) {
    this.rootView = rootView;
    this.errorBox = errorBox;
    this.errorBoxMessage = errorBoxMessage;
    this.errorBoxWingding = errorBoxWingding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the error box root itself, while the parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.error_box, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws a ClassCastException here, before either lookup
      // runs.
      LinearLayout errorBox = (LinearLayout) rootView;

      // id is set before each search, so a missing error_box_message is the one reported and
      // error_box_wingding is then never checked.
      id = R.id.error_box_message;
      CustomFontTextView errorBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorBoxMessage == null) {
        break missingId;
      }

      id = R.id.error_box_wingding;
      CustomFontTextView errorBoxWingding = ViewBindings.findChildViewById(rootView, id);
      if (errorBoxWingding == null) {
        break missingId;
      }

      return new ErrorBoxBinding((LinearLayout) rootView, errorBox, errorBoxMessage,
          errorBoxWingding);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
