/*
 * Declares the data-binding contract for the interstitial_activity layout: typed references to its
 * text views, image, three buttons and scroll view, plus a nullable InterstitialActivityViewModel
 * slot. Subclasses supply setViewmodel, and getViewmodel returns whatever mViewmodel holds, null
 * until it is set. All inflate and bind overloads defer to ViewDataBinding with the layout id and
 * a binding component; the overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public abstract class InterstitialActivityBinding extends ViewDataBinding {

    @NonNull
    public final CustomFontTextView interstitialBody;

    @NonNull
    public final Button interstitialBorderlessButton;

    @NonNull
    public final CustomFontTextView interstitialContentCategoryLabel;

    @NonNull
    public final ImageView interstitialImage;

    @NonNull
    public final Button interstitialPrimaryButton;

    @NonNull
    public final Button interstitialSecondaryButton;

    @NonNull
    public final CustomFontTextView interstitialTitle;

    @NonNull
    public final ScrollView scrollView;

    @Nullable
    @Bindable
    protected InterstitialActivityViewModel mViewmodel;

    /**
     * Left to subclasses; the contract here is only that null is accepted.
     */
    public abstract void setViewmodel(@Nullable InterstitialActivityViewModel interstitialActivityViewModel);

    protected InterstitialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView interstitialBody, Button interstitialBorderlessButton, CustomFontTextView interstitialContentCategoryLabel, ImageView interstitialImage, Button interstitialPrimaryButton, Button interstitialSecondaryButton, CustomFontTextView interstitialTitle, ScrollView scrollView) {
        // The component, root view and local field count go to ViewDataBinding unchanged; the view
        // fields are stored only after super returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.interstitialBody = interstitialBody;
        this.interstitialBorderlessButton = interstitialBorderlessButton;
        this.interstitialContentCategoryLabel = interstitialContentCategoryLabel;
        this.interstitialImage = interstitialImage;
        this.interstitialPrimaryButton = interstitialPrimaryButton;
        this.interstitialSecondaryButton = interstitialSecondaryButton;
        this.interstitialTitle = interstitialTitle;
        this.scrollView = scrollView;
    }

    @Nullable
    public InterstitialActivityViewModel getViewmodel() {
        return this.mViewmodel;
    }

    @NonNull
    public static InterstitialActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers that do not pass one get
        // DataBindingUtil's.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InterstitialActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.interstitial_activity and returns a ViewDataBinding,
        // cast here to this type; the cast throws if the layout yields another binding class.
        return (InterstitialActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interstitial_activity, root, attachToRoot, component);
    }

    @NonNull
    public static InterstitialActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InterstitialActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return (InterstitialActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interstitial_activity, null, false, component);
    }

    public static InterstitialActivityBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InterstitialActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind with the layout id so the view is matched to the
        // interstitial_activity binding class.
        return (InterstitialActivityBinding) bind(component, view, R.layout.interstitial_activity);
    }
}
