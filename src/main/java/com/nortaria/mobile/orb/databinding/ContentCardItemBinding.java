/*
 * Binds a layout whose root is itself a ContentCard, so the binding holds only that root and has
 * no child fields. Both inflate overloads end in bind, which checks the root for null and casts
 * it.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.common.content.view.ContentCard;
import com.nortaria.mobile.orb.R;

public final class ContentCardItemBinding implements ViewBinding {
  @NonNull
  private final ContentCard rootView;

  private ContentCardItemBinding(@NonNull ContentCard rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ContentCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to that container.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCardItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ContentCard.
    return new ContentCardItemBinding((ContentCard) rootView);
  }
}
