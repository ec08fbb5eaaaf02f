/*
 * Binds the quick_bill_pay_payee_placeholder layout without data binding. It holds the
 * ConstraintLayout root and two child views found by id. inflate builds the view tree and calls
 * bind, which looks up both children and throws if either is absent, so an instance never has a
 * null field.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class QuickBillPayPayeePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View payeeAccountNamePlaceholder;

  @NonNull
  public final View payeePaymentSubTextPlaceholder;

  private QuickBillPayPayeePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View payeeAccountNamePlaceholder, @NonNull View payeePaymentSubTextPlaceholder) {
    this.rootView = rootView;
    this.payeeAccountNamePlaceholder = payeeAccountNamePlaceholder;
    this.payeePaymentSubTextPlaceholder = payeePaymentSubTextPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickBillPayPayeePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickBillPayPayeePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's own root. Attaching is then done
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quick_bill_pay_payee_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickBillPayPayeePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // id that was not found. Example: if the sub text placeholder is missing, the exception
    // message names that resource.
    missingId: {
      id = R.id.payee_account_name_placeholder;
      View payeeAccountNamePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (payeeAccountNamePlaceholder == null) {
        break missingId;
      }

      id = R.id.payee_payment_sub_text_placeholder;
      View payeePaymentSubTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (payeePaymentSubTextPlaceholder == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new QuickBillPayPayeePlaceholderBinding((ConstraintLayout) rootView,
          payeeAccountNamePlaceholder, payeePaymentSubTextPlaceholder);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
