/*
 * Binds the include_nav_drawer layout, whose root is a NavigationView containing a logo bar with
 * an image and a RecyclerView. Both inflate overloads inflate the layout detached and then bind
 * it; bind checks the logo image, the logo bar and the recycler in that order, throwing on the
 * first one missing. The NavigationView root is exposed both through getRoot and as navView.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.mobile.orb.R;
import com.google.android.material.navigation.NavigationView;

public final class IncludeNavDrawerBinding implements ViewBinding {

    @NonNull
    public final ImageView drawerLogo;

    @NonNull
    public final LinearLayout logoBar;

    /**
     * Same instance as rootView; filled from the root, not from a child lookup.
     */
    @NonNull
    public final NavigationView navView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final NavigationView rootView;

    private IncludeNavDrawerBinding(@NonNull NavigationView rootView, @NonNull ImageView drawerLogo, @NonNull LinearLayout logoBar, @NonNull NavigationView navView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.drawerLogo = drawerLogo;
        this.logoBar = logoBar;
        this.navView = navView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NavigationView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeNavDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached with parent used only for layout params; attachment happens through
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.include_nav_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeNavDrawerBinding bind(@NonNull View rootView) {
        int id = R.id.drawer_logo;
        ImageView drawerLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.drawer_logo);
        if (drawerLogo != null) {
            id = R.id.logo_bar;
            LinearLayout logoBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.logo_bar);
            if (logoBar != null) {
                // navView needs no null check because it is the root itself; the cast throws
                // ClassCastException if the root is some other view type.
                NavigationView navView = (NavigationView) rootView;
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    return new IncludeNavDrawerBinding((NavigationView) rootView, drawerLogo, logoBar, navView, recyclerView);
                }
            }
        }
        // id is whichever lookup failed; a layout lacking only recycler_view reports that id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
