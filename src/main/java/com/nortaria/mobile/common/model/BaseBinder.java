/*
 * Static helpers that subclasses use to push values into views. Each one first checks its view for
 * null and then does nothing, so a binder can call them for a view a layout may not contain.
 */
package com.nortaria.mobile.common.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

public class BaseBinder {

    protected static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    protected static void setTextColor(TextView view, int colorRes) {
        if (view != null) {
            // colorRes is a color resource id, not a color value. It is resolved through the
            // view's own context with a null theme.
            int color = ResourcesCompat.getColor(view.getContext().getResources(), colorRes, null);
            view.setTextColor(color);
        }
    }

    /**
     * Builds the description from the text the view shows right now, so call this after setText.
     * For example, prefix "Amount " and text "$5.00" give "Amount $5.00". A null prefix uses the
     * text alone.
     */
    protected static void addContentDescriptionPrefix(TextView view, String prefix) {
        if (view == null) {
            return;
        }

        if (prefix != null) {
            view.setContentDescription(prefix + view.getText());
        } else {
            view.setContentDescription(view.getText());
        }
    }

    protected static void setContentDescription(TextView view, String contentDescription) {
        // A null or empty description leaves the view's current content description as it is.
        if (view == null || TextUtils.isEmpty(contentDescription)) {
            return;
        }

        view.setContentDescription(contentDescription);
    }
}
