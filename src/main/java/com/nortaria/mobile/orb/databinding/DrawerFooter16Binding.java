/*
 * Gives typed access to the views of the drawer_footer_16 layout. inflate creates the tree and
 * passes its root to bind. bind looks up eight required children by id, in order, and builds the
 * holder through the private constructor, throwing if any id is missing. In place of the ncua icon
 * and description used in some other footers, this layout contributes a single
 * footer_member_fdic_icon view.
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
 * Only bind creates instances, which guarantees every public field is non-null.
 */
public final class DrawerFooter16Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerEqualHousingIcon;

  @NonNull
  public final TextView footerHousingDescription;

  @NonNull
  public final ImageView footerMemberFdicIcon;

  @NonNull
  public final TextView footerPrivatePolicyText;

  @NonNull
  public final TextView footerRoutingNumber;

  @NonNull
  public final TextView footerRoutingText;

  @NonNull
  public final TextView footerViewFullSiteText;

  private DrawerFooter16Binding(@NonNull ConstraintLayout rootView, @NonNull View footerDivider,
      @NonNull ImageView footerEqualHousingIcon, @NonNull TextView footerHousingDescription,
      @NonNull ImageView footerMemberFdicIcon, @NonNull TextView footerPrivatePolicyText,
      @NonNull TextView footerRoutingNumber, @NonNull TextView footerRoutingText,
      @NonNull TextView footerViewFullSiteText) {
    this.rootView = rootView;
    this.footerDivider = footerDivider;
    this.footerEqualHousingIcon = footerEqualHousingIcon;
    this.footerHousingDescription = footerHousingDescription;
    this.footerMemberFdicIcon = footerMemberFdicIcon;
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
  public static DrawerFooter16Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent without attaching means the returned root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFooter16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root for bind. The parent, when given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.drawer_footer_16, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and all eight ids must be under it.
   */
  @NonNull
  public static DrawerFooter16Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // absent. Example: if footer_member_fdic_icon is missing, the first three lookups succeed and
    // the fourth breaks out, leaving id at footer_member_fdic_icon.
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

      id = R.id.footer_member_fdic_icon;
      ImageView footerMemberFdicIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerMemberFdicIcon == null) {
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

      // Reached only when no lookup came back null.
      return new DrawerFooter16Binding((ConstraintLayout) rootView, footerDivider,
          footerEqualHousingIcon, footerHousingDescription, footerMemberFdicIcon,
          footerPrivatePolicyText, footerRoutingNumber, footerRoutingText, footerViewFullSiteText);
    }
    // The resource name gives the message a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a holder that has a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
