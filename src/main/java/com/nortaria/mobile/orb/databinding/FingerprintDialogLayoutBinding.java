/*
 * Gives typed access to the fingerprint_dialog_layout views: an icon, three text views and the
 * LinearLayout root. Inflation always funnels into bind, which checks the required children in a
 * fixed order and stops at the first missing one. The root is exposed twice, through getRoot and
 * through fingerprintDialogRoot, which refer to the same object.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class FingerprintDialogLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView fingerprintDescription;

    /**
     * Same object as rootView; bind assigns it from the root rather than from a child lookup, so
     * it can never be reported missing.
     */
    @NonNull
    public final LinearLayout fingerprintDialogRoot;

    @NonNull
    public final TextView fingerprintError;

    @NonNull
    public final ImageView fingerprintIcon;

    @NonNull
    public final TextView fingerprintSubtitle;

    @NonNull
    private final LinearLayout rootView;

    private FingerprintDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView fingerprintDescription, @NonNull LinearLayout fingerprintDialogRoot, @NonNull TextView fingerprintError, @NonNull ImageView fingerprintIcon, @NonNull TextView fingerprintSubtitle) {
        this.rootView = rootView;
        this.fingerprintDescription = fingerprintDescription;
        this.fingerprintDialogRoot = fingerprintDialogRoot;
        this.fingerprintError = fingerprintError;
        this.fingerprintIcon = fingerprintIcon;
        this.fingerprintSubtitle = fingerprintSubtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FingerprintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FingerprintDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fingerprint_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerprintDialogLayoutBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup, so a failed check names the view that was missing;
        // for example, a missing icon with description and error present reports fingerprint_icon.
        int id = R.id.fingerprint_description;
        TextView fingerprintDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.fingerprint_description);
        if (fingerprintDescription != null) {
            // Not looked up by id: the root itself fills this field, and the cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            LinearLayout fingerprintDialogRoot = (LinearLayout) rootView;
            id = R.id.fingerprint_error;
            TextView fingerprintError = (TextView) ViewBindings.findChildViewById(rootView, R.id.fingerprint_error);
            if (fingerprintError != null) {
                id = R.id.fingerprint_icon;
                ImageView fingerprintIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fingerprint_icon);
                if (fingerprintIcon != null) {
                    id = R.id.fingerprint_subtitle;
                    TextView fingerprintSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.fingerprint_subtitle);
                    if (fingerprintSubtitle != null) {
                        return new FingerprintDialogLayoutBinding((LinearLayout) rootView, fingerprintDescription, fingerprintDialogRoot, fingerprintError, fingerprintIcon, fingerprintSubtitle);
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
