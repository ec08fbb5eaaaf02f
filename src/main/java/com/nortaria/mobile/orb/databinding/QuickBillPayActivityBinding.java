/*
 * Defines the base binding for the quick_bill_pay_activity layout: it holds final references to
 * its search view, two RecyclerViews, shimmer container, swipe-refresh layout, toolbar and sort
 * button, plus the bindable QuickBillPayActivityViewModel. A subclass passes the views to the
 * protected constructor and implements the view-model setter. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding, using DataBindingUtil's default component when
 * none is given.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel;
import com.nortaria.mobile.orb.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class QuickBillPayActivityBinding extends ViewDataBinding {
  @NonNull
  public final SearchView payeeSearchView;

  @NonNull
  public final RecyclerView quickBillPayPayeesList;

  /**
   * A second RecyclerView, separate from quickBillPayPayeesList, held inside the shimmer container
   * field below by name only; the shown code does not relate them.
   */
  @NonNull
  public final RecyclerView quickBillPayPayeesListLoadingRecyclerView;

  @NonNull
  public final ShimmerFrameLayout quickBillPayPayeesListLoadingShimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout quickBillPaySwipeRefreshLayout;

  @NonNull
  public final Toolbar quickBillPayToolbar;

  @NonNull
  public final ImageView sortButton;

  /**
   * Null until the subclass setter stores a model.
   */
  @Bindable
  protected QuickBillPayActivityViewModel mActivityViewmodel;

  protected QuickBillPayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView payeeSearchView, RecyclerView quickBillPayPayeesList,
      RecyclerView quickBillPayPayeesListLoadingRecyclerView,
      ShimmerFrameLayout quickBillPayPayeesListLoadingShimmerViewContainer,
      SwipeRefreshLayout quickBillPaySwipeRefreshLayout, Toolbar quickBillPayToolbar,
      ImageView sortButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payeeSearchView = payeeSearchView;
    this.quickBillPayPayeesList = quickBillPayPayeesList;
    this.quickBillPayPayeesListLoadingRecyclerView = quickBillPayPayeesListLoadingRecyclerView;
    this.quickBillPayPayeesListLoadingShimmerViewContainer = quickBillPayPayeesListLoadingShimmerViewContainer;
    this.quickBillPaySwipeRefreshLayout = quickBillPaySwipeRefreshLayout;
    this.quickBillPayToolbar = quickBillPayToolbar;
    this.sortButton = sortButton;
  }

  /**
   * The concrete binding implements this to store the model and request a rebind.
   */
  public abstract void setActivityViewmodel(
      @Nullable QuickBillPayActivityViewModel activityViewmodel);

  @Nullable
  public QuickBillPayActivityViewModel getActivityViewmodel() {
    // Returns the last model set, possibly null.
    return mActivityViewmodel;
  }

  @NonNull
  public static QuickBillPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id determines the binding type that inflateInternal
    // creates.
    return (QuickBillPayActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_bill_pay_activity, root, attachToRoot, component);
  }

  @NonNull
  public static QuickBillPayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates quick_bill_pay_activity with null parent and attachToRoot false.
    return (QuickBillPayActivityBinding)ViewDataBinding.<QuickBillPayActivityBinding>inflateInternal(inflater, R.layout.quick_bill_pay_activity, null, false, component);
  }

  @NonNull
  public static QuickBillPayActivityBinding bind(@NonNull View view) {
    // For a view already inflated from quick_bill_pay_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickBillPayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to quick_bill_pay_activity for the cast to succeed; component is passed
    // through unchanged.
    return (QuickBillPayActivityBinding)bind(component, view, R.layout.quick_bill_pay_activity);
  }
}
