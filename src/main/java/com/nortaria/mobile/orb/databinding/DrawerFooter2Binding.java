/*
 * Wraps the views of the drawer_footer_2 layout in one object, with a final field for each child.
 * Both inflate overloads inflate the layout and pass its root to bind, which can also take a root
 * inflated elsewhere. bind resolves eight children by ID before it calls the private constructor,
 * so an instance exists only when every field is non-null. If any child is absent, bind throws
 * instead of returning a partly filled binding.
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

public final class DrawerFooter2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; callers reach it only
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

  private DrawerFooter2Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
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
   * Returns the same root on every call, typed as ConstraintLayout rather than the interface's
   * plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DrawerFooter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent still lets the inflater build the
    // root's layout params, and the attach is done explicitly below.
    View root = inflater.inflate(R.layout.drawer_footer_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after the attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DrawerFooter2Binding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup records its ID and breaks to the throw below; the return at the end is
    // the only successful exit. Example: if footer_divider is found but footer_equal_housing_icon
    // is absent, id becomes footer_equal_housing_icon and the other six lookups never run.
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
      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eight children were found.
      return new DrawerFooter2Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaIcon, footerPrivatePolicyText,
          footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // Turns the numeric ID into its resource name for the message. The local may share the label's
    // name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
