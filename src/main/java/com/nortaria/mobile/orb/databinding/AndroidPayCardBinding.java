/*
 * Holds typed references to the views of a payment card layout that is inflated straight into a
 * parent the caller supplies. inflate adds the layout's views to that parent, and bind then finds
 * each required child under it, wrapping two of them in nested bindings. The finished object keeps
 * the parent as its root. If any child is missing, binding stops with an exception that names the
 * absent ID, so callers get either every reference or none.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

import java.util.Objects;

public final class AndroidPayCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionableAlertIcon;

  @NonNull
  public final TextView addAPaymentTitle;

  @NonNull
  public final Barrier buttonBarrier;

  /**
   * Holds the nested binding built from the view found under google_pay_button, not that raw view.
   */
  @NonNull
  public final GooglepayButtonBinding googlePayButton;

  @NonNull
  public final Button noThanksButton;

  @NonNull
  public final SamsungpayButtonBinding samsungPayButton;

  /**
   * Private, so only bind creates instances, and it does so only after every view has passed its
   * null check.
   */
  private AndroidPayCardBinding(@NonNull View rootView,
      @NonNull ImageView actionableAlertIcon, @NonNull TextView addAPaymentTitle,
      @NonNull Barrier buttonBarrier, @NonNull GooglepayButtonBinding googlePayButton,
      @NonNull Button noThanksButton, @NonNull SamsungpayButtonBinding samsungPayButton) {
    this.rootView = rootView;
    this.actionableAlertIcon = actionableAlertIcon;
    this.addAPaymentTitle = addAPaymentTitle;
    this.buttonBarrier = buttonBarrier;
    this.googlePayButton = googlePayButton;
    this.noThanksButton = noThanksButton;
    this.samsungPayButton = samsungPayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind; when the object is built through inflate, this is
    // the parent, not a view the inflater created.
    return rootView;
  }

  @NonNull
  public static AndroidPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, because the layout's views go
    // directly into parent and bind then searches that same parent.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent, and its return value is not used
    // because bind reads the views back from parent.
    inflater.inflate(R.layout.android_pay_card, parent);
    return bind(parent);
  }

  @NonNull
  public static AndroidPayCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id on
    // the first view that was not found. Views are checked in this fixed order, and views after a
    // missing one are never looked up.
    missingId: {
      // This ID and several later ones are read from a different package's R class than the layout
      // and the remaining IDs.
      id = com.allianceccu.android.R.id.actionable_alert_icon;
      ImageView actionableAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionableAlertIcon == null) {
        break missingId;
      }

      id = R.id.add_a_payment_title;
      TextView addAPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (addAPaymentTitle == null) {
        break missingId;
      }

      id = R.id.button_barrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.google_pay_button;
      View googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives null.
      GooglepayButtonBinding binding_googlePayButton = GooglepayButtonBinding.bind(googlePayButton);

      id = com.allianceccu.android.R.id.no_thanks_button;
      Button noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = com.allianceccu.android.R.id.samsung_pay_button;
      View samsungPayButton = ViewBindings.findChildViewById(rootView, id);
      if (samsungPayButton == null) {
        break missingId;
      }
      SamsungpayButtonBinding binding_samsungPayButton = SamsungpayButtonBinding.bind(samsungPayButton);

      return new AndroidPayCardBinding(rootView, actionableAlertIcon,
          addAPaymentTitle, buttonBarrier, binding_googlePayButton, noThanksButton,
          binding_samsungPayButton);
    }
    // getResourceName returns the package:type/entry form; for example, a missing
    // add_a_payment_title gives a message ending in id/add_a_payment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
