/*
 * Declares the typed view fields and the bindable view model slot for the PIN opt-in screen's
 * data-bound layout. Concrete subclasses must supply the view model setter, which ties this
 * layout's expressions to the model. The static inflate overloads all route into
 * ViewDataBinding.inflateInternal with pin_opt_in_activity. The bind overloads attach to a view
 * that is already inflated. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel;
import com.nortaria.mobile.orb.R;

public abstract class PinOptInActivityBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieAnimationView pinLockAnimation;

  @NonNull
  public final Button pinOptInEnrollButton;

  @NonNull
  public final TextView pinOptInMessage;

  @NonNull
  public final TextView pinOptInSecondaryMessage;

  @NonNull
  public final Button pinOptInSkip;

  @NonNull
  public final TextView pinOptInTertiaryMessage;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  protected PinOptInActivityViewModel mPinOptInActivityViewModel;

  /**
   * The views arrive already resolved and cast by the subclass, in this parameter order.
   * _localFieldCount is passed through to tell the base class how many observable fields it
   * tracks.
   */
  protected PinOptInActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, LottieAnimationView pinLockAnimation, Button pinOptInEnrollButton,
      TextView pinOptInMessage, TextView pinOptInSecondaryMessage, Button pinOptInSkip,
      TextView pinOptInTertiaryMessage, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.pinLockAnimation = pinLockAnimation;
    this.pinOptInEnrollButton = pinOptInEnrollButton;
    this.pinOptInMessage = pinOptInMessage;
    this.pinOptInSecondaryMessage = pinOptInSecondaryMessage;
    this.pinOptInSkip = pinOptInSkip;
    this.pinOptInTertiaryMessage = pinOptInTertiaryMessage;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the model in mPinOptInActivityViewModel. Null is allowed.
   */
  public abstract void setPinOptInActivityViewModel(
      @Nullable PinOptInActivityViewModel pinOptInActivityViewModel);

  @Nullable
  public PinOptInActivityViewModel getPinOptInActivityViewModel() {
    return mPinOptInActivityViewModel;
  }

  @NonNull
  public static PinOptInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, so callers who don't pass one get the app-wide
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinOptInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and the binding object both come from inflateInternal. root and attachToRoot have
    // the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<PinOptInActivityBinding>inflateInternal(inflater, R.layout.pin_opt_in_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PinOptInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinOptInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the root view itself.
    return ViewDataBinding.<PinOptInActivityBinding>inflateInternal(inflater, R.layout.pin_opt_in_activity, null, false, component);
  }

  @NonNull
  public static PinOptInActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinOptInActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout, then casts it
    // to this type.
    return (PinOptInActivityBinding)bind(component, view, R.layout.pin_opt_in_activity);
  }
}
