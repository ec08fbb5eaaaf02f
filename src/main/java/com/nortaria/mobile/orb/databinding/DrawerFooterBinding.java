/*
 * Gives typed access to the three children of the drawer_footer layout: a divider and two
 * CustomFontTextView texts. The inflate overloads inflate that layout and then call bind, or a
 * caller can bind a root it already has. bind looks up the children in order and throws a
 * NullPointerException naming the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class DrawerFooterBinding implements ViewBinding {
  /**
   * Exposed via getRoot. bind's cast to ConstraintLayout throws a ClassCastException if the layout
   * root is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final CustomFontTextView footerPrivatePolicyText;

  @NonNull
  public final CustomFontTextView footerViewFullSiteText;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private DrawerFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull CustomFontTextView footerPrivatePolicyText,
      @NonNull CustomFontTextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerPrivatePolicyText = footerPrivatePolicyText;
    this.footerViewFullSiteText = footerViewFullSiteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.drawer_footer, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break hands the throw the id of the first missing view.
    // For example, a missing footer_private_policy_text is reported and footer_view_full_site_text
    // is never checked.
    missingId: {
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_private_policy_text;
      CustomFontTextView footerPrivatePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (footerPrivatePolicyText == null) {
        break missingId;
      }

      id = R.id.footer_view_full_site_text;
      CustomFontTextView footerViewFullSiteText = ViewBindings.findChildViewById(rootView, id);
      if (footerViewFullSiteText == null) {
        break missingId;
      }

      return new DrawerFooterBinding((ConstraintLayout) rootView, footerDivider,
          footerPrivatePolicyText, footerViewFullSiteText);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
