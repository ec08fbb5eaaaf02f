/*
 * Defines the base binding for the pin_prompt_activity layout: it holds final references to the
 * prompt's views and the bindable PinPromptActivityViewModel. A subclass passes every view to the
 * protected constructor and implements the view-model setter. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, using DataBindingUtil's default component when the caller
 * gives none.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.widgets.authentication.ui.KeypadButton;

public abstract class PinPromptActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  /**
   * Ten KeypadButton fields, keyPadButton0 through keyPadButton9, one per digit in the field name.
   */
  @NonNull
  public final KeypadButton keyPadButton0;

  @NonNull
  public final KeypadButton keyPadButton1;

  @NonNull
  public final KeypadButton keyPadButton2;

  @NonNull
  public final KeypadButton keyPadButton3;

  @NonNull
  public final KeypadButton keyPadButton4;

  @NonNull
  public final KeypadButton keyPadButton5;

  @NonNull
  public final KeypadButton keyPadButton6;

  @NonNull
  public final KeypadButton keyPadButton7;

  @NonNull
  public final KeypadButton keyPadButton8;

  @NonNull
  public final KeypadButton keyPadButton9;

  @NonNull
  public final TextView keyPinCancelButton;

  @NonNull
  public final ImageView keyPinDeleteButton;

  /**
   * Four dot TextViews follow, pinDotText1 to pinDotText4, matched by the four pinUnderline views
   * below.
   */
  @NonNull
  public final TextView pinDotText1;

  @NonNull
  public final TextView pinDotText2;

  @NonNull
  public final TextView pinDotText3;

  @NonNull
  public final TextView pinDotText4;

  @NonNull
  public final TextView pinIncorrectText;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final LottieAnimationView pinLockAnimation;

  @NonNull
  public final Button pinPromptConfirmSuccessOkButton;

  @NonNull
  public final TextView pinPromptConfirmSuccessText;

  @NonNull
  public final TextView pinPromptTitleText;

  @NonNull
  public final View pinUnderline1;

  @NonNull
  public final View pinUnderline2;

  @NonNull
  public final View pinUnderline3;

  @NonNull
  public final View pinUnderline4;

  /**
   * Null until a subclass setter stores a model; the getter returns it as-is.
   */
  @Bindable
  protected PinPromptActivityViewModel mPinPromptActivityViewModel;

  protected PinPromptActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView helpIcon, KeypadButton keyPadButton0,
      KeypadButton keyPadButton1, KeypadButton keyPadButton2, KeypadButton keyPadButton3,
      KeypadButton keyPadButton4, KeypadButton keyPadButton5, KeypadButton keyPadButton6,
      KeypadButton keyPadButton7, KeypadButton keyPadButton8, KeypadButton keyPadButton9,
      TextView keyPinCancelButton, ImageView keyPinDeleteButton, TextView pinDotText1,
      TextView pinDotText2, TextView pinDotText3, TextView pinDotText4, TextView pinIncorrectText,
      ConstraintLayout pinLayout, LottieAnimationView pinLockAnimation,
      Button pinPromptConfirmSuccessOkButton, TextView pinPromptConfirmSuccessText,
      TextView pinPromptTitleText, View pinUnderline1, View pinUnderline2, View pinUnderline3,
      View pinUnderline4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.keyPadButton0 = keyPadButton0;
    this.keyPadButton1 = keyPadButton1;
    this.keyPadButton2 = keyPadButton2;
    this.keyPadButton3 = keyPadButton3;
    this.keyPadButton4 = keyPadButton4;
    this.keyPadButton5 = keyPadButton5;
    this.keyPadButton6 = keyPadButton6;
    this.keyPadButton7 = keyPadButton7;
    this.keyPadButton8 = keyPadButton8;
    this.keyPadButton9 = keyPadButton9;
    this.keyPinCancelButton = keyPinCancelButton;
    this.keyPinDeleteButton = keyPinDeleteButton;
    this.pinDotText1 = pinDotText1;
    this.pinDotText2 = pinDotText2;
    this.pinDotText3 = pinDotText3;
    this.pinDotText4 = pinDotText4;
    this.pinIncorrectText = pinIncorrectText;
    this.pinLayout = pinLayout;
    this.pinLockAnimation = pinLockAnimation;
    this.pinPromptConfirmSuccessOkButton = pinPromptConfirmSuccessOkButton;
    this.pinPromptConfirmSuccessText = pinPromptConfirmSuccessText;
    this.pinPromptTitleText = pinPromptTitleText;
    this.pinUnderline1 = pinUnderline1;
    this.pinUnderline2 = pinUnderline2;
    this.pinUnderline3 = pinUnderline3;
    this.pinUnderline4 = pinUnderline4;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind.
   */
  public abstract void setPinPromptActivityViewModel(
      @Nullable PinPromptActivityViewModel pinPromptActivityViewModel);

  @Nullable
  public PinPromptActivityViewModel getPinPromptActivityViewModel() {
    return mPinPromptActivityViewModel;
  }

  @NonNull
  public static PinPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; the cast holds because the layout id
    // picks this binding type.
    return (PinPromptActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pin_prompt_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PinPromptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinPromptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument and cast produce the binding for this layout with null parent and
    // attachToRoot false.
    return (PinPromptActivityBinding)ViewDataBinding.<PinPromptActivityBinding>inflateInternal(inflater, R.layout.pin_prompt_activity, null, false, component);
  }

  @NonNull
  public static PinPromptActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from pin_prompt_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinPromptActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pin_prompt_activity for the cast to this type to hold; component is
    // typed Object and passed through unchanged.
    return (PinPromptActivityBinding)bind(component, view, R.layout.pin_prompt_activity);
  }
}
