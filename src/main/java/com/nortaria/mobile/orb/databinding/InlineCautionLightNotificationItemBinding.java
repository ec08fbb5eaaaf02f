/*
 * Binds the inline_caution_light_notification_item layout: a ConstraintLayout root with one
 * required InlineNotification child. The inflate overloads inflate the layout and delegate to
 * bind, which fails fast if that child is absent.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.notification.InlineNotification;
import com.nortaria.mobile.orb.R;

public final class InlineCautionLightNotificationItemBinding implements ViewBinding {

    @NonNull
    public final InlineNotification inlineCautionLightNotification;

    @NonNull
    private final ConstraintLayout rootView;

    private InlineCautionLightNotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull InlineNotification inlineCautionLightNotification) {
        this.rootView = rootView;
        this.inlineCautionLightNotification = inlineCautionLightNotification;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InlineCautionLightNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InlineCautionLightNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.inline_caution_light_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InlineCautionLightNotificationItemBinding bind(@NonNull View rootView) {
        // With a single required child there is no nesting: one null check covers the only failure
        // case, and id never changes.
        int id = R.id.inline_caution_light_notification;
        InlineNotification inlineCautionLightNotification = (InlineNotification) ViewBindings.findChildViewById(rootView, R.id.inline_caution_light_notification);
        if (inlineCautionLightNotification == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // getResourceName makes the message show the full resource name instead of a raw
            // integer.
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The cast comes after the child check, so a missing child is reported before a wrong root
        // type would be.
        return new InlineCautionLightNotificationItemBinding((ConstraintLayout) rootView, inlineCautionLightNotification);
    }
}
