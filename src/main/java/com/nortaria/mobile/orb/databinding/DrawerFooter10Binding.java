/*
 * Binds the nine child views of one drawer footer layout: a divider, an equal housing icon, and
 * text views for descriptions, policy, routing and full-site links. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child in a fixed order and stops at the
 * first missing one with an exception naming that ID. Unlike the 11 and 12 footer bindings, this
 * one has a member FDIC text view and no NCUA icon.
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

public final class DrawerFooter10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get View methods here without a cast.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerEqualHousingIcon;

  @NonNull
  public final TextView footerHousingDescription;

  @NonNull
  public final TextView footerMemberFdicText;

  @NonNull
  public final TextView footerNcuaDescription;

  @NonNull
  public final TextView footerPrivatePolicyText;

  @NonNull
  public final TextView footerRoutingNumber;

  @NonNull
  public final TextView footerRoutingText;

  @NonNull
  public final TextView footerViewFullSiteText;

  private DrawerFooter10Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull ImageView footerEqualHousingIcon, @NonNull TextView footerHousingDescription,
      @NonNull TextView footerMemberFdicText, @NonNull TextView footerNcuaDescription,
      @NonNull TextView footerPrivatePolicyText, @NonNull TextView footerRoutingNumber,
      @NonNull TextView footerRoutingText, @NonNull TextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerEqualHousingIcon = footerEqualHousingIcon;
    this.footerHousingDescription = footerHousingDescription;
    this.footerMemberFdicText = footerMemberFdicText;
    this.footerNcuaDescription = footerNcuaDescription;
    this.footerPrivatePolicyText = footerPrivatePolicyText;
    this.footerRoutingNumber = footerRoutingNumber;
    this.footerRoutingText = footerRoutingText;
    this.footerViewFullSiteText = footerViewFullSiteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooter10Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the footer root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the returned binding always wraps the footer
    // root, never the parent.
    View root = inflater.inflate(R.layout.drawer_footer_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooter10Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the exception after the block can name whichever view
    // was missing.
    int id;
    // Nine lookups run in order and the first null breaks out. Example: if every view up to
    // footer_routing_number exists but footer_routing_text does not, the eighth check breaks and
    // footer_view_full_site_text is never searched.
    missingId: {
      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_equal_housing_icon;
      ImageView footerEqualHousingIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerEqualHousingIcon == null) {
        break missingId;
      }

      id = R.id.footer_housing_description;
      TextView footerHousingDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerHousingDescription == null) {
        break missingId;
      }

      id = R.id.footer_member_fdic_text;
      TextView footerMemberFdicText = ViewBindings.findChildViewById(rootView, id);
      if (footerMemberFdicText == null) {
        break missingId;
      }

      id = R.id.footer_ncua_description;
      TextView footerNcuaDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerNcuaDescription == null) {
        break missingId;
      }

      id = R.id.footer_private_policy_text;
      TextView footerPrivatePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (footerPrivatePolicyText == null) {
        break missingId;
      }

      id = R.id.footer_routing_number;
      TextView footerRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (footerRoutingNumber == null) {
        break missingId;
      }

      id = R.id.footer_routing_text;
      TextView footerRoutingText = ViewBindings.findChildViewById(rootView, id);
      if (footerRoutingText == null) {
        break missingId;
      }

      id = R.id.footer_view_full_site_text;
      TextView footerViewFullSiteText = ViewBindings.findChildViewById(rootView, id);
      if (footerViewFullSiteText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DrawerFooter10Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerMemberFdicText,
          footerNcuaDescription, footerPrivatePolicyText, footerRoutingNumber, footerRoutingText,
          footerViewFullSiteText);
    }
    // Reached only after a break; the resource name makes the message point at the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
