/*
 * Binds one row of the deposit history list, exposing its account, amount, check image, date and
 * status views as fields. bind looks up thirteen children in a fixed order and throws naming the
 * first one not found; inflate creates the row from its layout resource and feeds the root to
 * bind. The root must be a LinearLayout, since bind casts it.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast.
   */
  @NonNull
  public final View accountColor;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final CustomFontTextView accountName;

  @NonNull
  public final CustomFontTextView accountNumber;

  @NonNull
  public final CustomFontTextView amount;

  @NonNull
  public final ImageView checkBackImage;

  @NonNull
  public final ImageView checkFrontImage;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final CustomFontTextView dateMonthDay;

  @NonNull
  public final CustomFontTextView dateYear;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final CustomFontTextView status;

  /**
   * A plain TextView, unlike the other text fields here, which are CustomFontTextView.
   */
  @NonNull
  public final TextView statusDescription;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private WidgetRemotedepositHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View accountColor, @NonNull LinearLayout accountLayout,
      @NonNull CustomFontTextView accountName, @NonNull CustomFontTextView accountNumber,
      @NonNull CustomFontTextView amount, @NonNull ImageView checkBackImage,
      @NonNull ImageView checkFrontImage, @NonNull LinearLayout checkLayout,
      @NonNull CustomFontTextView dateMonthDay, @NonNull CustomFontTextView dateYear,
      @NonNull ImageView loadingIndicator, @NonNull CustomFontTextView status,
      @NonNull TextView statusDescription) {
    this.rootView = rootView;
    this.accountColor = accountColor;
    this.accountLayout = accountLayout;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.amount = amount;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.checkLayout = checkLayout;
    this.dateMonthDay = dateMonthDay;
    this.dateYear = dateYear;
    this.loadingIndicator = loadingIndicator;
    this.status = status;
    this.statusDescription = statusDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRemotedepositHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRemotedepositHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row while attachment stays separate, so bind
    // always receives the row root itself. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.widget_remotedeposit_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRemotedepositHistoryListItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Some IDs in this row come from com.allianceccu.android.R and others from
      // com.nortaria.mobile.orb.R; each lookup must use the R class that declares that ID or the
      // view is not found.
      id = com.allianceccu.android.R.id.account_color;
      // The result of findChildViewById is cast to the variable's type, so a view with this ID but
      // of an incompatible class throws ClassCastException here instead of breaking out.
      View accountColor = ViewBindings.findChildViewById(rootView, id);
      if (accountColor == null) {
        break missingId;
      }

      // Four lookups in this row use the other R class: account_color, account_name,
      // account_number and loading_indicator; the rest use this package's R.
      id = R.id.account_layout;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_name;
      CustomFontTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.account_number;
      CustomFontTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.amount;
      CustomFontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.check_back_image;
      // Both check images are looked up before check_layout, so if all three are missing the back
      // image's ID is the one reported.
      ImageView checkBackImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBackImage == null) {
        break missingId;
      }

      id = R.id.check_front_image;
      ImageView checkFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (checkFrontImage == null) {
        break missingId;
      }

      id = R.id.check_layout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.date_month_day;
      CustomFontTextView dateMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthDay == null) {
        break missingId;
      }

      id = R.id.date_year;
      CustomFontTextView dateYear = ViewBindings.findChildViewById(rootView, id);
      if (dateYear == null) {
        break missingId;
      }

      // Like the account views above, this ID is taken from the other R class.
      id = com.allianceccu.android.R.id.loading_indicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFontTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      // Several arguments share a type, such as the CustomFontTextView ones, so the compiler
      // cannot catch a swapped pair; they must stay in constructor order.
      return new WidgetRemotedepositHistoryListItemBinding((LinearLayout) rootView, accountColor,
          accountLayout, accountName, accountNumber, amount, checkBackImage, checkFrontImage,
          checkLayout, dateMonthDay, dateYear, loadingIndicator, status, statusDescription);
    }
    // Reached only by a break, so id is the last ID assigned: if date_year were missing, id would
    // hold R.id.date_year and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
