/*
 * Turns the drawer_footer_13 layout into a typed holder for its views. inflate builds the view
 * tree and hands its root to bind; bind finds nine required child views by id and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Callers that already have an
 * inflated tree can call bind directly. Every reference is final, so a holder stays tied to the
 * one tree it was bound from.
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
 * Instances come only from bind, so every public field is non-null whenever a caller holds one.
 */
public final class DrawerFooter13Binding implements ViewBinding {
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

  private DrawerFooter13Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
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
  public static DrawerFooter13Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // false here and done below by hand, so inflate returns the layout's own root rather than the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.drawer_footer_13, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DrawerFooter13Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the view that was not
    // found. Example: if footer_ncua_icon and footer_routing_text are both absent, the break
    // happens at footer_ncua_icon, the fifth lookup, and the later one is never checked.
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

      // Reached only when all nine lookups returned a view.
      return new DrawerFooter13Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaDescription, footerNcuaIcon,
          footerPrivatePolicyText, footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly filled holder is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
