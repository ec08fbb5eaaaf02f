/*
 * Gives typed access to the single ImageView of the widget_remotedeposit_fragment_check_view
 * layout, whose root is a FrameLayout. The inflate overloads inflate the layout and pass its root
 * to bind, which finds check_image by id. bind either returns a binding holding the root and that
 * image, or throws naming the missing id.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;

public final class WidgetRemotedepositFragmentCheckViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Never null on a returned binding, because bind throws instead of constructing when the
     * lookup fails.
     */
    @NonNull
    public final ImageView checkImage;

    private WidgetRemotedepositFragmentCheckViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView checkImage) {
        this.rootView = rootView;
        this.checkImage = checkImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRemotedepositFragmentCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRemotedepositFragmentCheckViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_remotedeposit_fragment_check_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRemotedepositFragmentCheckViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.check_image;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            // The root passed to bind must be a FrameLayout, or this cast throws
            // ClassCastException.
            return new WidgetRemotedepositFragmentCheckViewBinding((FrameLayout) rootView, checkImage);
        }
        // Reached only when check_image is absent; its numeric id is turned into a resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
