/*
 * Binds the views of the drawer_footer_6 layout to one final field per child, covering the same
 * eight children as DrawerFooter2Binding. The inflate overloads inflate the layout and pass its
 * root to bind, which can also be used on a root inflated by other code. bind finds all eight
 * children by ID before calling the private constructor, so each instance has every field set. An
 * absent child stops bind with an exception.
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

public final class DrawerFooter6Binding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the root to that type; callers use getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerEqualHousingIcon;

  @NonNull
  public final TextView footerHousingDescription;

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

  private DrawerFooter6Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull ImageView footerEqualHousingIcon, @NonNull TextView footerHousingDescription,
      @NonNull ImageView footerNcuaIcon, @NonNull TextView footerPrivatePolicyText,
      @NonNull TextView footerRoutingNumber, @NonNull TextView footerRoutingText,
      @NonNull TextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerEqualHousingIcon = footerEqualHousingIcon;
    this.footerHousingDescription = footerHousingDescription;
    this.footerNcuaIcon = footerNcuaIcon;
    this.footerPrivatePolicyText = footerPrivatePolicyText;
    this.footerRoutingNumber = footerRoutingNumber;
    this.footerRoutingText = footerRoutingText;
    this.footerViewFullSiteText = footerViewFullSiteText;
  }

  /**
   * Always yields the same stored root, typed as ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: adding getRoot() to a container is up to the caller.
   */
  @NonNull
  public static DrawerFooter6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever attachToParent is. A non-null parent still lets the inflater build the
    // root's layout params, and the attach follows explicitly.
    View root = inflater.inflate(R.layout.drawer_footer_6, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a missing child throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static DrawerFooter6Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup stores its ID and breaks to the throw after the block. Example: if
    // footer_ncua_icon is absent, three lookups succeed, id becomes footer_ncua_icon, and the last
    // four are skipped.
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
      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // all eight children were found.
      return new DrawerFooter6Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaIcon, footerPrivatePolicyText,
          footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // Turns the numeric ID into its resource name for the message. Sharing the label's name is
    // legal because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
