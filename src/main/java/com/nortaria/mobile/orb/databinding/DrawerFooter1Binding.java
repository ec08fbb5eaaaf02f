/*
 * Maps the drawer_footer_1 layout onto a holder with nine required child views. inflate builds the
 * tree from that layout and calls bind on its root. bind finds each child by id in a fixed order
 * and gives them, with the root cast to ConstraintLayout, to the private constructor, or throws on
 * the first id it cannot find. bind also accepts a tree inflated elsewhere, as long as it comes
 * from this layout's structure.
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

/**
 * Construction goes only through bind, so all public view fields are non-null in any instance.
 */
public final class DrawerFooter1Binding implements ViewBinding {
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
   * Parameter order must match the call in bind. Several parameters share the TextView type, so a
   * swapped pair would compile and bind the wrong views.
   */
  private DrawerFooter1Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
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
  public static DrawerFooter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so inflate returns the layout root that bind expects. A given
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.drawer_footer_1, parent, false);
    // With attachToParent true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout fails at the cast, even if every child id is present.
   */
  @NonNull
  public static DrawerFooter1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each id is assigned before its search, so when the block is left early, id still holds the
    // one not found. Example: if only footer_view_full_site_text is missing, eight lookups pass,
    // and the ninth breaks out with id set to it.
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

      // Reached only when all nine lookups succeeded.
      return new DrawerFooter1Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaDescription, footerNcuaIcon,
          footerPrivatePolicyText, footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // The resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception prevents a holder with a null field from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
