/*
 * Holds the views of the drawer_footer_3 layout, one final field per child. It matches
 * DrawerFooter2Binding except for the extra footerNcuaDescription text view. Either inflate
 * overload inflates the layout and hands the root to bind, and bind also accepts a root inflated
 * by other means. bind resolves nine children by ID and calls the private constructor only when
 * all are present, so no instance has a null field. The first absent child raises an exception
 * instead.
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

public final class DrawerFooter3Binding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the root to that type; callers reach it
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerEqualHousingIcon;

  @NonNull
  public final TextView footerHousingDescription;

  /**
   * This is the one child this layout requires beyond DrawerFooter2Binding's set. Its lookup in
   * bind sits between footer_housing_description and footer_ncua_icon.
   */
  @NonNull
  public final TextView footerNcuaDescription;

  @NonNull
  public final ImageView footerNcuaIcon;

  @NonNull
  public final TextView footerPrivatePolicyText;

  @NonNull
  public final TextView footerRoutingNumber;

  @NonNull
  public final TextView footerRoutingText;

  @NonNull
  public final TextView footerViewFullSiteText;

  private DrawerFooter3Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull ImageView footerEqualHousingIcon, @NonNull TextView footerHousingDescription,
      @NonNull TextView footerNcuaDescription, @NonNull ImageView footerNcuaIcon,
      @NonNull TextView footerPrivatePolicyText, @NonNull TextView footerRoutingNumber,
      @NonNull TextView footerRoutingText, @NonNull TextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerEqualHousingIcon = footerEqualHousingIcon;
    this.footerHousingDescription = footerHousingDescription;
    this.footerNcuaDescription = footerNcuaDescription;
    this.footerNcuaIcon = footerNcuaIcon;
    this.footerPrivatePolicyText = footerPrivatePolicyText;
    this.footerRoutingNumber = footerRoutingNumber;
    this.footerRoutingText = footerRoutingText;
    this.footerViewFullSiteText = footerViewFullSiteText;
  }

  /**
   * Hands back the stored root each time, with the narrower ConstraintLayout type instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static DrawerFooter3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. A non-null parent still supplies the root's layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.drawer_footer_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind comes after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DrawerFooter3Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup sets id and breaks to the throw after the block. Example: if
    // footer_ncua_description is absent, the first three lookups succeed, id becomes
    // footer_ncua_description, and the last five lookups are skipped.
    missingId: {
      View footerDivider = ViewBindings.findChildViewById(rootView, R.id.footer_divider);
      if (footerDivider == null) {
        id = R.id.footer_divider;
        break missingId;
      }
      ImageView footerEqualHousingIcon = ViewBindings.findChildViewById(rootView, R.id.footer_equal_housing_icon);
      if (footerEqualHousingIcon == null) {
        id = R.id.footer_equal_housing_icon;
        break missingId;
      }
      TextView footerHousingDescription = ViewBindings.findChildViewById(rootView, R.id.footer_housing_description);
      if (footerHousingDescription == null) {
        id = R.id.footer_housing_description;
        break missingId;
      }
      TextView footerNcuaDescription = ViewBindings.findChildViewById(rootView, R.id.footer_ncua_description);
      if (footerNcuaDescription == null) {
        id = R.id.footer_ncua_description;
        break missingId;
      }
      ImageView footerNcuaIcon = ViewBindings.findChildViewById(rootView, R.id.footer_ncua_icon);
      if (footerNcuaIcon == null) {
        id = R.id.footer_ncua_icon;
        break missingId;
      }
      TextView footerPrivatePolicyText = ViewBindings.findChildViewById(rootView, R.id.footer_private_policy_text);
      if (footerPrivatePolicyText == null) {
        id = R.id.footer_private_policy_text;
        break missingId;
      }
      TextView footerRoutingNumber = ViewBindings.findChildViewById(rootView, R.id.footer_routing_number);
      if (footerRoutingNumber == null) {
        id = R.id.footer_routing_number;
        break missingId;
      }
      TextView footerRoutingText = ViewBindings.findChildViewById(rootView, R.id.footer_routing_text);
      if (footerRoutingText == null) {
        id = R.id.footer_routing_text;
        break missingId;
      }
      TextView footerViewFullSiteText = ViewBindings.findChildViewById(rootView, R.id.footer_view_full_site_text);
      if (footerViewFullSiteText == null) {
        id = R.id.footer_view_full_site_text;
        break missingId;
      }
      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, and
      // only after all nine children are found.
      return new DrawerFooter3Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaDescription, footerNcuaIcon,
          footerPrivatePolicyText, footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // Maps the numeric ID to its resource name for the message. Reusing the label's name is legal
    // because Java labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
