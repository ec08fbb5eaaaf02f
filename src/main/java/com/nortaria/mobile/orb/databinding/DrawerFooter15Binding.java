/*
 * Binds the drawer_footer_15 layout to a holder with eleven required child views, the most of
 * these footers, including the footer_nmls_id_number and footer_nmls_id_text pair. inflate creates
 * the tree from that layout and forwards the root to bind. bind finds each child by id in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Either every view is found and a holder is returned, or an exception names the first absent id.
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
 * All instances go through bind, so none of the public view fields can be null.
 */
public final class DrawerFooter15Binding implements ViewBinding {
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
  public final TextView footerNmlsIdNumber;

  @NonNull
  public final TextView footerNmlsIdText;

  @NonNull
  public final TextView footerPrivatePolicyText;

  @NonNull
  public final TextView footerRoutingNumber;

  @NonNull
  public final TextView footerRoutingText;

  @NonNull
  public final TextView footerViewFullSiteText;

  /**
   * Argument order must match the call in bind, and the many same-typed TextView parameters mean a
   * swap would still compile.
   */
  private DrawerFooter15Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull ImageView footerEqualHousingIcon, @NonNull TextView footerHousingDescription,
      @NonNull TextView footerNcuaDescription, @NonNull ImageView footerNcuaIcon,
      @NonNull TextView footerNmlsIdNumber, @NonNull TextView footerNmlsIdText,
      @NonNull TextView footerPrivatePolicyText, @NonNull TextView footerRoutingNumber,
      @NonNull TextView footerRoutingText, @NonNull TextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerEqualHousingIcon = footerEqualHousingIcon;
    this.footerHousingDescription = footerHousingDescription;
    this.footerNcuaDescription = footerNcuaDescription;
    this.footerNcuaIcon = footerNcuaIcon;
    this.footerNmlsIdNumber = footerNmlsIdNumber;
    this.footerNmlsIdText = footerNmlsIdText;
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
  public static DrawerFooter15Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the layout root, not the parent, comes back for
    // bind. The parent, if any, only shapes layout params.
    View root = inflater.inflate(R.layout.drawer_footer_15, parent, false);
    // This branch assumes a non-null parent; passing null with true ends in a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root holding all eleven ids; a different root type fails at the
   * cast.
   */
  @NonNull
  public static DrawerFooter15Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before each search, so breaking out leaves id naming the failed lookup.
    // Example: if footer_nmls_id_text is missing, the six earlier lookups pass, the seventh breaks
    // out, and the four remaining ids are never looked up.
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

      id = R.id.footer_nmls_id_number;
      TextView footerNmlsIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (footerNmlsIdNumber == null) {
        break missingId;
      }

      id = R.id.footer_nmls_id_text;
      TextView footerNmlsIdText = ViewBindings.findChildViewById(rootView, id);
      if (footerNmlsIdText == null) {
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

      // Only reached once all eleven children are found.
      return new DrawerFooter15Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerNcuaDescription, footerNcuaIcon,
          footerNmlsIdNumber, footerNmlsIdText, footerPrivatePolicyText, footerRoutingNumber,
          footerRoutingText, footerViewFullSiteText);
    }
    // The integer id is turned into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction, so no holder with a null view is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
