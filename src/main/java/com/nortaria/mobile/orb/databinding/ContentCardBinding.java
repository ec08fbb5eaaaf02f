/*
 * Wraps the content card layout's views once they have been inflated into a caller-supplied
 * parent, so they can be reached as typed fields instead of through repeated lookups. inflate adds
 * the layout's views straight into the parent, and bind then searches that same parent, so the
 * binding's root is the parent rather than a new view. bind requires the category label, the image
 * and the title label. It leaves the two barriers and the learn-more label null when the layout
 * lacks them.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

import java.util.Objects;

public final class ContentCardBinding implements ViewBinding {
  /**
   * The view handed to bind. When built through inflate, this is the caller's parent, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the layout has no view with this id, because bind stores whatever the lookup returns
   * without checking it. barrier2 behaves the same way.
   */
  @Nullable
  public final Barrier barrier1;

  @Nullable
  public final Barrier barrier2;

  @NonNull
  public final TextView contentCardCategoryLabel;

  @NonNull
  public final ImageView contentCardImg;

  /**
   * Optional, like the barriers: bind never fails because of it, so callers must null-check it
   * before use.
   */
  @Nullable
  public final TextView contentCardLearnMoreLabel;

  @NonNull
  public final TextView contentCardTitleLabel;

  private ContentCardBinding(@NonNull View rootView, @Nullable Barrier barrier1,
      @Nullable Barrier barrier2, @NonNull TextView contentCardCategoryLabel,
      @NonNull ImageView contentCardImg, @Nullable TextView contentCardLearnMoreLabel,
      @NonNull TextView contentCardTitleLabel) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.contentCardCategoryLabel = contentCardCategoryLabel;
    this.contentCardImg = contentCardImg;
    this.contentCardLearnMoreLabel = contentCardLearnMoreLabel;
    this.contentCardTitleLabel = contentCardTitleLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a NullPointerException carrying the message "parent", before any
    // inflation, because the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // Passing the parent as root makes the inflater attach the new views to it, which is why bind
    // below can find them as the parent's descendants.
    inflater.inflate(R.layout.content_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Each required lookup that returns null sets id and leaves the block, so reaching the return
    // means all three required views were found. For example, a layout without the image stops at
    // that check, and the title label is never looked up.
    missingId: {
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, R.id.barrier1);

      Barrier barrier2 = ViewBindings.findChildViewById(rootView, R.id.barrier2);

      TextView contentCardCategoryLabel = ViewBindings.findChildViewById(rootView, com.allianceccu.android.R.id.content_card_category_label);
      if (contentCardCategoryLabel == null) {
        id = com.allianceccu.android.R.id.content_card_category_label;
        break missingId;
      }

      ImageView contentCardImg = ViewBindings.findChildViewById(rootView, com.allianceccu.android.R.id.content_card_img);
      if (contentCardImg == null) {
        id = com.allianceccu.android.R.id.content_card_img;
        break missingId;
      }

      TextView contentCardLearnMoreLabel = ViewBindings.findChildViewById(rootView, R.id.content_card_learn_more_label);

      TextView contentCardTitleLabel = ViewBindings.findChildViewById(rootView, com.allianceccu.android.R.id.content_card_title_label);
      if (contentCardTitleLabel == null) {
        id = com.allianceccu.android.R.id.content_card_title_label;
        break missingId;
      }

      return new ContentCardBinding(rootView, barrier1, barrier2, contentCardCategoryLabel,
          contentCardImg, contentCardLearnMoreLabel, contentCardTitleLabel);
    }
    // Turns the numeric id into its resource name, so the error message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
