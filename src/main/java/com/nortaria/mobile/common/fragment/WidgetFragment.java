/*
 * Base class for screens hosted by an activity that must implement both
 * OnWidgetFragmentInteractionListener and OnProgressChangeListener. onAttach enforces both, keeps
 * the activity as the two listeners and sends an analytics broadcast; onDetach clears both
 * listeners. The static setArguments stores a route in the fragment's arguments and also records
 * the route, and the matching drawer item's display name, through DrawerUtils. Subclasses supply
 * toolbar button and back handling, while canGoBack defaults to false.
 */
package com.nortaria.mobile.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.data.DrawerMenuItem;
import com.nortaria.mobile.common.listeners.OnProgressChangeListener;
import com.nortaria.mobile.common.listeners.OnWidgetFragmentInteractionListener;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.R;

public abstract class WidgetFragment extends Fragment
{
    public static final String ARG_ROUTE = "route";

    protected OnWidgetFragmentInteractionListener mListener;
    protected OnProgressChangeListener mProgressListener;

    public static void setArguments(Fragment fragment, String routeUrl)
    {
        // A new Bundle replaces any earlier arguments, so callers add other entries after this
        // call.
        Bundle args = new Bundle();
        args.putString(ARG_ROUTE, routeUrl);
        fragment.setArguments(args);
        // The route name is recorded on every call; the start page name changes only when a drawer
        // item matches the URL.
        DrawerUtils.setRouteName(routeUrl);
        DrawerMenuItem widget = DrawerUtils.getWidgetByUrl(routeUrl);
        if (widget != null)
        {
            DrawerUtils.setStartPageName(widget.getDisplayNameOrName());
        }
    }

    public void refreshDrawerContent()
    {
        // Does nothing while detached, since mListener is null before onAttach and after onDetach.
        if (mListener != null)
        {
            mListener.refreshDrawerContent();
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        if (context instanceof OnWidgetFragmentInteractionListener)
        {
            mListener = (OnWidgetFragmentInteractionListener) context;
        }
        else
        {
            // A host lacking either interface fails right at attach time instead of later, when a
            // callback would be used.
            throw new RuntimeException(context.toString() + " must implement OnWidgetFragmentInteractionListener");
        }

        if (context instanceof OnProgressChangeListener)
        {
            mProgressListener = (OnProgressChangeListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnProgressChangeListener");
        }

        // Every attach sends one broadcast with this fixed action through the analytics broadcast
        // manager.
        Intent appActionIntent = new Intent("zennolor.analytics.activityintent");
        Analytics.broadcastManager(getContext()).sendBroadcast(appActionIntent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, because colorToolbar looks up the toolbar in the
        // activity's views.
        colorToolbar();
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
        mProgressListener = null;
    }

    public void showError(String errorMessage)
    {
        // No null check here, unlike refreshDrawerContent, so this must only be called while
        // attached.
        mListener.showError(errorMessage);
    }

    public void showOauthError(int type)
    {
        mListener.showOauthError(type);
    }

    protected void colorToolbar()
    {
        // isAdded guards getActivity, which returns null when the fragment is not attached.
        if (isAdded())
        {
            Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
            if (toolbar == null)
            {
                return;
            }

            Resources resources = toolbar.getResources();
            Drawable icon = toolbar.getNavigationIcon();
            if (icon != null)
            {
                int colorId = R.color.titleFont;
                int titleColor = ResourcesCompat.getColor(resources, colorId, null);
                // mutate gives this icon its own drawable state, so the tint does not change other
                // users of the same drawable; SRC_IN keeps the icon's shape and recolours it with
                // the title colour.
                icon.mutate().setColorFilter(titleColor, PorterDuff.Mode.SRC_IN);
                toolbar.setNavigationIcon(icon);
            }
        }
    }

    public abstract void onLeftToolbarButtonClicked(String nameTag);
    public abstract void onRightToolbarButtonClicked(String nameTag);
    public abstract void goBack();

    /**
     * Determines whether or not the fragment wants to go back in its view history.
     *
     * @return true if the fragment has a history and can go back within itself, false otherwise.
     */
    public boolean canGoBack() {
        // Default says there is no internal history; subclasses with their own back stack override
        // this.
        return false;
    }
}
