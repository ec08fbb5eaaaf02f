/*
 * Holds typed references to the link-external-accounts card's ConstraintLayout root, its icon
 * ImageView and its TextView. It is built by inflating link_external_accounts_card or by binding
 * an existing view. Both inflate overloads end in bind, which checks that both children exist
 * before building the holder.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class LinkExternalAccountsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView linkExternalIcon;

  @NonNull
  public final TextView textView;

  private LinkExternalAccountsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView linkExternalIcon, @NonNull TextView textView) {
    this.rootView = rootView;
    this.linkExternalIcon = linkExternalIcon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkExternalAccountsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkExternalAccountsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand. attachToParent true therefore needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.link_external_accounts_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkExternalAccountsCardBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order, the icon first and then the text. The first one
    // missing sets id and breaks out to the shared throw, so a card missing both reports only the
    // icon.
    missingId: {
      ImageView linkExternalIcon = ViewBindings.findChildViewById(rootView, R.id.link_external_icon);
      if (linkExternalIcon == null) {
        id = R.id.link_external_icon;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // Built only when both lookups succeed. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new LinkExternalAccountsCardBinding((ConstraintLayout) rootView, linkExternalIcon,
          textView);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
