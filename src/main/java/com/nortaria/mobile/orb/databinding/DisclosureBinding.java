/*
 * Gives typed access to the three child views of the disclosure layout: an image, a WebView and a
 * loading progress bar inside a LinearLayout root. Both inflate overloads inflate the layout and
 * hand the root to bind. bind finds each child in turn and throws, naming the ID, at the first one
 * that is absent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class DisclosureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountBar;

  @NonNull
  public final WebView disclosureText;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  private DisclosureBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountBar,
      @NonNull WebView disclosureText, @NonNull ContentLoadingProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.accountBar = accountBar;
    this.disclosureText = disclosureText;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterward keeps the return value the layout root
    // whether or not it gets attached.
    View root = inflater.inflate(R.layout.disclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclosureBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the exception after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.account_bar;
      ImageView accountBar = ViewBindings.findChildViewById(rootView, id);
      if (accountBar == null) {
        break missingId;
      }

      id = R.id.disclosureText;
      WebView disclosureText = ViewBindings.findChildViewById(rootView, id);
      if (disclosureText == null) {
        break missingId;
      }

      // This ID is taken from a different R class than the other two, but it must still match a
      // view inside this layout or bind throws here.
      id = com.allianceccu.android.R.id.loading_indicator;
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; binding a view of another type throws ClassCastException.
      return new DisclosureBinding((LinearLayout) rootView, accountBar, disclosureText,
          loadingIndicator);
    }
    // Reached only via a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
