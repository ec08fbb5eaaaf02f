/*
 * Binds the googlepay_button layout, a ConstraintLayout holding a text view, a logo image and one
 * plain View, all three required. The inflate overloads inflate the layout and pass the root to
 * bind, which resolves the children in order and throws on the first one absent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class GooglepayButtonBinding implements ViewBinding {

    @NonNull
    public final TextView addToWalletText;

    @NonNull
    public final ImageView googlePayLogo;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so callers get no widget-specific methods; bind does no cast for it.
     */
    @NonNull
    public final View view;

    private GooglepayButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addToWalletText, @NonNull ImageView googlePayLogo, @NonNull View view) {
        this.rootView = rootView;
        this.addToWalletText = addToWalletText;
        this.googlePayLogo = googlePayLogo;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no container to build its layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.googlepay_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GooglepayButtonBinding bind(@NonNull View rootView) {
        // Lookups run add_to_wallet_text, google_pay_logo, view; id tracks the current one, so a
        // layout lacking only the logo yields a message naming google_pay_logo.
        int id = R.id.add_to_wallet_text;
        TextView addToWalletText = (TextView) ViewBindings.findChildViewById(rootView, R.id.add_to_wallet_text);
        if (addToWalletText != null) {
            id = R.id.google_pay_logo;
            ImageView googlePayLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.google_pay_logo);
            if (googlePayLogo != null) {
                id = R.id.view;
                View view = ViewBindings.findChildViewById(rootView, R.id.view);
                if (view != null) {
                    // The root cast to ConstraintLayout happens only after all children are found,
                    // so a wrong root type surfaces as ClassCastException rather than the
                    // missing-view message.
                    return new GooglepayButtonBinding((ConstraintLayout) rootView, addToWalletText, googlePayLogo, view);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
