/*
 * Binds a card layout with a LinearLayout root and one required child, the deposit-check button.
 * bind resolves that button by ID and throws NullPointerException naming it when absent. inflate
 * builds the tree first and can attach it to a parent.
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

public final class WidgetRemotedepositBlankSlateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView depositCheckButton;

  private WidgetRemotedepositBlankSlateCardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView depositCheckButton) {
    this.rootView = rootView;
    this.depositCheckButton = depositCheckButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositBlankSlateCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositBlankSlateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card's root, which bind needs.
    View root = inflater.inflate(R.layout.widget_remotedeposit_blank_slate_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositBlankSlateCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the block has one exit, so a missing view always reports
    // deposit_check_button.
    missingId: {
      id = R.id.deposit_check_button;
      CustomFontTextView depositCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (depositCheckButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new WidgetRemotedepositBlankSlateCardBinding((LinearLayout) rootView,
          depositCheckButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
