/*
 * Wraps the error_view layout, a LinearLayout root holding two CustomFontTextView children, so
 * callers get typed references instead of repeated lookups. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the binding or throws naming the first id it
 * could not find. Once built, an instance holds only these three view references.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class ErrorViewBinding implements ViewBinding {

    @NonNull
    public final CustomFontTextView errorViewBody;

    @NonNull
    public final CustomFontTextView errorViewTitle;

    @NonNull
    private final LinearLayout rootView;

    private ErrorViewBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView errorViewBody, @NonNull CustomFontTextView errorViewTitle) {
        this.rootView = rootView;
        this.errorViewBody = errorViewBody;
        this.errorViewTitle = errorViewTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching; attaching is left to addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so if the body is found but the
        // title is missing, the exception names error_view_title rather than the body id.
        int id = R.id.error_view_body;
        CustomFontTextView errorViewBody = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.error_view_body);
        if (errorViewBody != null) {
            id = R.id.error_view_title;
            CustomFontTextView errorViewTitle = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.error_view_title);
            if (errorViewTitle != null) {
                return new ErrorViewBinding((LinearLayout) rootView, errorViewBody, errorViewTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
