package com.nortaria.mobile.common.listeners;

import androidx.fragment.app.Fragment;

import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.service.ServicesProvider;

/**
 * Implemented by the host activity so widget fragments can navigate, update the toolbar, report
 * errors and reach shared services without knowing the activity's concrete type.
 */
public interface OnWidgetFragmentInteractionListener {
    /**
     * Methods in the activity that need to be available to fragments.
     */

    void replaceFragment(final Fragment fragment, String animation, String unused);
    void replaceFragment(final Fragment fragment);
    void loadWidgetFragment(String widget, boolean isWizard);
    void onToolbarChange(ToolbarInfo toolbarInfo);
    void showError(final String message);

    void onLogout();

    void clearUserInfo();

    void showOauthError(int requestCode);

    ServicesProvider getServices();

    /**
     * Call activity method to refresh drawer content.
     */
    void refreshDrawerContent();

    /**
     * Called when the user's session has timed out.
     */
    void onSessionTimeout();

    /**
     * Called after a widget has been fully loaded.
     * @param widgetName the name of the widget.
     */
    void onWidgetLoaded(String widgetName);
}
