/*
 * Wraps the fingerprint_dialog layout, whose LinearLayout root is the only view it exposes; both
 * inflate overloads inflate that layout and hand the result to bind.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nortaria.mobile.orb.R;

public final class FingerprintDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private FingerprintDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FingerprintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fingerprint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerprintDialogBinding bind(@NonNull View rootView) {
        // No child lookup happens here, so this check is the only thing stopping a null rootView,
        // which would otherwise pass the cast and yield a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new FingerprintDialogBinding((LinearLayout) rootView);
    }
}
