/*
 * Declares the typed view fields for the bill pay disclosure screen and the static ways to obtain
 * a binding for it. Every inflate overload reaches ViewDataBinding.inflateInternal with the
 * quick_bill_pay_disclosure_activity layout, and both bind overloads reach ViewDataBinding's bind
 * with the same layout. The overloads without a component fill in DataBindingUtil's default
 * component. A concrete subclass supplies the views through the protected constructor.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.R;

/**
 * Base binding for the bill pay disclosure screen: toolbar, loading indicator and the web view
 * that shows the disclosure text. The layout declares no variables.
 */
public abstract class QuickBillPayDisclosureActivityBinding extends ViewDataBinding {

  /**
   * WebView that carries the disclosure text; set once by the subclass constructor.
   */
  @NonNull
  public final WebView disclosureText;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final Toolbar quickBillPayDisclosureToolbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the disclosure
   * subclass passes 0.
   */
  protected QuickBillPayDisclosureActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView disclosureText, ContentLoadingProgressBar loadingIndicator,
      Toolbar quickBillPayDisclosureToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclosureText = disclosureText;
    this.loadingIndicator = loadingIndicator;
    this.quickBillPayDisclosureToolbar = quickBillPayDisclosureToolbar;
  }

  @NonNull
  public static QuickBillPayDisclosureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayDisclosureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build, and the type argument fixes the
    // return type.
    return ViewDataBinding.<QuickBillPayDisclosureActivityBinding>inflateInternal(inflater, R.layout.quick_bill_pay_disclosure_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBillPayDisclosureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent, so the root is never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayDisclosureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the tree detached.
    return ViewDataBinding.<QuickBillPayDisclosureActivityBinding>inflateInternal(inflater, R.layout.quick_bill_pay_disclosure_activity, null, false, component);
  }

  public static QuickBillPayDisclosureActivityBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickBillPayDisclosureActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding pick the binding for this view; the result is then cast
    // to this type.
    return (QuickBillPayDisclosureActivityBinding)bind(component, view, R.layout.quick_bill_pay_disclosure_activity);
  }
}
