/*
 * Maps the drawer_footer_9 layout onto eleven final fields: the root plus ten child views.
 * Compared with DrawerFooter7Binding, it adds an ESI icon image. Callers inflate it through either
 * inflate overload, both of which end in bind, or call bind on a root they already hold. bind
 * resolves the ten children by id in declaration order and throws a NullPointerException naming
 * the first one that is absent. Only when every lookup succeeds does it construct the binding,
 * whose getRoot returns the ConstraintLayout root.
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

public final class DrawerFooter9Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to ConstraintLayout, so a layout whose root
   * is some other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerEqualHousingIcon;

  /**
   * Specific to this footer variant, and looked up third, between the equal housing icon and the
   * housing description.
   */
  @NonNull
  public final ImageView footerEsiIcon;

  @NonNull
  public final TextView footerHousingDescription;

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

  private DrawerFooter9Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull ImageView footerEqualHousingIcon, @NonNull ImageView footerEsiIcon,
      @NonNull TextView footerHousingDescription, @NonNull TextView footerNcuaDescription,
      @NonNull ImageView footerNcuaIcon, @NonNull TextView footerPrivatePolicyText,
      @NonNull TextView footerRoutingNumber, @NonNull TextView footerRoutingText,
      @NonNull TextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerEqualHousingIcon = footerEqualHousingIcon;
    this.footerEsiIcon = footerEsiIcon;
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
  public static DrawerFooter9Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false yields layout params matched to the
    // parent's type. It still returns the inflated root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.drawer_footer_9, parent, false);
    // Manual attachment keeps root as the bind target. A true flag with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerFooter9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so breaking out leaves it pointing at the missing view.
    // Example: if footer_esi_icon is missing, the divider and equal housing icon are found, id
    // becomes R.id.footer_esi_icon, and the break jumps past the return to the throw. None of the
    // remaining seven views are searched for.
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

      id = R.id.footer_esi_icon;
      ImageView footerEsiIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerEsiIcon == null) {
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

      // Reached only when all ten lookups returned non-null.
      return new DrawerFooter9Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerEsiIcon, footerHousingDescription, footerNcuaDescription,
          footerNcuaIcon, footerPrivatePolicyText, footerRoutingNumber, footerRoutingText,
          footerViewFullSiteText);
    }
    // Resolves the integer id to its package:type/entry name so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
