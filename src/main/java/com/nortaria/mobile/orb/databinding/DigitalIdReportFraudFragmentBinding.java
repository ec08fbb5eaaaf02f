/*
 * Binds the report-fraud fragment layout, a LinearLayout root with a title and a body text. bind
 * requires both, checks the body first, and throws a NullPointerException naming the first id it
 * cannot find. The inflate overloads build the root and hand it to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.textview.IrisTextView;
import com.nortaria.mobile.orb.R;

public final class DigitalIdReportFraudFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked before the title, so a layout lacking both reports report_fraud_body.
   */
  @NonNull
  public final IrisTextView reportFraudBody;

  @NonNull
  public final IrisTextView reportFraudTitle;

  private DigitalIdReportFraudFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IrisTextView reportFraudBody, @NonNull IrisTextView reportFraudTitle) {
    this.rootView = rootView;
    this.reportFraudBody = reportFraudBody;
    this.reportFraudTitle = reportFraudTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalIdReportFraudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalIdReportFraudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. addView below does the attaching and throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.digital_id_report_fraud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalIdReportFraudFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      IrisTextView reportFraudBody = ViewBindings.findChildViewById(rootView, R.id.report_fraud_body);
      if (reportFraudBody == null) {
        id = R.id.report_fraud_body;
        break missingId;
      }

      IrisTextView reportFraudTitle = ViewBindings.findChildViewById(rootView, R.id.report_fraud_title);
      if (reportFraudTitle == null) {
        id = R.id.report_fraud_title;
        break missingId;
      }

      // Casts the root, so any root other than a LinearLayout throws ClassCastException.
      return new DigitalIdReportFraudFragmentBinding((LinearLayout) rootView, reportFraudBody,
          reportFraudTitle);
    }
    // Builds the message from the id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
