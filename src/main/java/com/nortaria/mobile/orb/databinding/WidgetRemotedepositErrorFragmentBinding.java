/*
 * Gives typed access to the five text views of the widget_remotedeposit_error_fragment layout,
 * whose root is a FrameLayout. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by id, in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositErrorFragmentBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomFontTextView callSupportButton;

    @NonNull
    public final CustomFontTextView emailSupportButton;

    @NonNull
    public final CustomFontTextView errorMessage;

    @NonNull
    public final CustomFontTextView errorTitle;

    @NonNull
    public final CustomFontTextView messageCenterButton;

    /**
     * Private, so every instance comes from bind with all five views already checked for null.
     */
    private WidgetRemotedepositErrorFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull CustomFontTextView callSupportButton,
            @NonNull CustomFontTextView emailSupportButton,
            @NonNull CustomFontTextView errorMessage, @NonNull CustomFontTextView errorTitle,
            @NonNull CustomFontTextView messageCenterButton) {
        this.rootView = rootView;
        this.callSupportButton = callSupportButton;
        this.emailSupportButton = emailSupportButton;
        this.errorMessage = errorMessage;
        this.errorTitle = errorTitle;
        this.messageCenterButton = messageCenterButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRemotedepositErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRemotedepositErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, and a non-null parent
        // only supplies its LayoutParams type. When attachToParent is true, parent must be
        // non-null for the addView call.
        View root = inflater.inflate(R.layout.widget_remotedeposit_error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a tree inflated from this layout. The five lookups run in declaration order, so if
     * both call_support_button and error_title are absent, the message names call_support_button.
     */
    @NonNull
    public static WidgetRemotedepositErrorFragmentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.call_support_button;
            CustomFontTextView callSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (callSupportButton == null) {
                break missingId;
            }

            id = R.id.email_support_button;
            CustomFontTextView emailSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (emailSupportButton == null) {
                break missingId;
            }

            id = R.id.error_message;
            CustomFontTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.error_title;
            CustomFontTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.message_center_button;
            CustomFontTextView messageCenterButton = ViewBindings.findChildViewById(rootView, id);
            if (messageCenterButton == null) {
                break missingId;
            }

            // The root passed in must be a FrameLayout; any other class throws ClassCastException
            // after every lookup has succeeded.
            return new WidgetRemotedepositErrorFragmentBinding((FrameLayout) rootView,
                    callSupportButton, emailSupportButton, errorMessage, errorTitle,
                    messageCenterButton);
        }
        // Reached only through a break. The numeric id is turned into its resource name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
