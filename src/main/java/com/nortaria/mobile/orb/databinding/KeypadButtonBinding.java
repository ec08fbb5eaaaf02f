/*
 * Holds typed references to one keypad key's root LinearLayout, its number TextView and its
 * letters LetterSpacingTextView. It is created by inflating keypad_button or by binding an
 * existing view. Both inflate overloads end in bind, which checks that both children exist before
 * building the holder.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.widgets.authentication.ui.LetterSpacingTextView;

public final class KeypadButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LetterSpacingTextView letters;

  @NonNull
  public final TextView number;

  private KeypadButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LetterSpacingTextView letters, @NonNull TextView number) {
    this.rootView = rootView;
    this.letters = letters;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeypadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeypadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards. A null parent combined with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.keypad_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeypadButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its id and jump to the single throw below.
    // The children are checked in order, letters first and then number, so only the first missing
    // view is reported.
    missingId: {
      LetterSpacingTextView letters = ViewBindings.findChildViewById(rootView, R.id.letters);
      if (letters == null) {
        id = R.id.letters;
        break missingId;
      }
      TextView number = ViewBindings.findChildViewById(rootView, R.id.number);
      if (number == null) {
        id = R.id.number;
        break missingId;
      }
      // Reached only when both children were found. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new KeypadButtonBinding((LinearLayout) rootView, letters, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
