/*
 * Binds the nine child views of another drawer footer layout, which has both an NCUA description
 * and an NCUA icon but no member FDIC text. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws an exception carrying the name of the first missing ID.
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

public final class DrawerFooter11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerEqualHousingIcon;

  @NonNull
  public final TextView footerHousingDescription;

  @NonNull
  public final TextView footerNcuaDescription;

  /**
   * Found in this variant and the 12 footer binding, but not the 10 one; the layout must contain
   * footer_ncua_icon or bind fails.
   */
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

  /**
   * Called only from bind once all nine views have been found.
   */
  private DrawerFooter11Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerFooter11Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the footer unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so inflate returns the footer root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.drawer_footer_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooter11Binding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so a break leaves it naming the absent view.
    int id;
    // Any null lookup exits this block early. Example: if footer_ncua_description is present but
    // footer_ncua_icon is missing, the fifth check breaks and the four lookups after it never run.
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

      id = R.id.footer_ncua_description;
      TextView footerNcuaDescription = ViewBindings.findChildViewById(rootView, id);
      if (footerNcuaDescription == null) {
        break missingId;
      }

      id = R.id.footer_ncua_icon;
      ImageView footerNcuaIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerNcuaIcon == null) {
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

      // Requires the bound view to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DrawerFooter11Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaDescription, footerNcuaIcon,
          footerPrivatePolicyText, footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // Runs only after a break; the exception message carries the resource name of the first
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
