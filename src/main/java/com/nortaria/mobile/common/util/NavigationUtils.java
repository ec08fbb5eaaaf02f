/*
 * Turns a navigation route string into one destination: an app restart, the message center, the
 * external browser, a PDF download, a web view fragment or a native screen. It also records
 * visited routes in a back stack. A single instance created on first use owns the deque.
 * loadWidget is the central path, and launchWidgetIfNative and launchLandingWidget build a route
 * from a DrawerMenuItem looked up through DrawerUtils and feed it back into loadWidget. The route
 * is rewritten in a fixed order (case fix, base URL to native, relative path to native, then the
 * external and PDF checks), so changing that order changes where a route lands.
 */
package com.nortaria.mobile.common.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.nortaria.analytics.Analytics;
import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.api.data.DrawerMenuItem;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.quickbillpay.view.QuickBillPayActivity;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.apptentive.android.sdk.Apptentive;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;

import timber.log.Timber;

/**
 * Helper for widget navigation between activities.
 */

public class NavigationUtils {

    public static final String WIDGET_ROUTE_EXTRA = "route";
    public static final String WIDGET_DISPLAY_NAME_EXTRA = "displayname";

    /**
     * Most recent route at the head, since entries are added with push and read with peek.
     */
    private ArrayDeque<String> mBackStack;

    private NavigationUtils() {
        mBackStack = new ArrayDeque<>();
    }

    /**
     * The holder class is initialized only on the first getInstance call, and class initialization
     * runs once, so concurrent first calls still get the same single instance.
     */
    private static class NavigationUtilsSingletonHelper {
        private static final NavigationUtils NAVIGATION_UTILS_INSTANCE = new NavigationUtils();
    }

    public static NavigationUtils getInstance() {
        return NavigationUtilsSingletonHelper.NAVIGATION_UTILS_INSTANCE;
    }

    /**
     * Returns the live deque rather than a copy, so changes made by callers affect later duplicate
     * checks in loadWidget.
     */
    public ArrayDeque<String> getBackStack() {
        return mBackStack;
    }

    public void clearBackStack() {
        mBackStack.clear();
    }

    /**
     * Does nothing when activity or route is null; the other branches either return early or fall
     * through to the back-stack step at the end.
     */
    public void loadWidget(AppCompatActivity activity, String route, String displayName, boolean addToBackStack) {

        if (activity != null && route != null)  {
            // Restart the app when the config isn't ready or the route is unresolved
            if (!ConfigHelper.isInitialized() || route.contains("{")) {
                ProcessPhoenix.triggerRebirth(activity);
                return;
            }

            Timber.d("loadWidget() called with: act = [" + activity + "], route = [" + route + "], " +
                "displayName = [" + displayName + "], addToBackStack = [" + addToBackStack + "]");

            // Recorded before any rewriting or early return, so it holds the raw route even for
            // message center and external links.
            DrawerUtils.setRouteName(route);

            ConfigHelper configHelper = ConfigHelper.getInstance(activity.getApplicationContext());

            if (route.contains("ApptentiveMessageCenter")) {
                Analytics.logEvent(activity.getBaseContext(), "apptentive_shown", "custom_event");
                Apptentive.showMessageCenter(activity.getBaseContext());
                return;
            }

            // Only "/Mobile/" is matched below, so the lowercase form is normalized first;
            // "/mobile/Help" becomes "/Mobile/Help".
            if (route.contains("/mobile/")) {
                route = route.replace("/mobile/", "/Mobile/");
            }

            if(route.startsWith(configHelper.getBaseUrl())){
                DrawerMenuItem drawerMenuItem = DrawerUtils.getWidgetByUrl(route);
                if (drawerMenuItem != null && drawerMenuItem.getUseNative()) {
                    if (route.contains("/Mobile/")) {
                        route = route.replace(configHelper.getBaseUrl() + "/Mobile/", "native://");
                    }
                }
            }

            // A relative "/Mobile/" path is tried as native, and it is kept as a web path only
            // when the helper maps the native form to the web view fragment.
            if (route.startsWith("/Mobile/")) {
                String tempRoute = route.replace("/Mobile/", "native://");
                String fragmentPath = WidgetRouteHelper.getInstance(activity).getFragmentPath(tempRoute);
                if (!fragmentPath.equals("com.nortaria.mobile.common.webview.WebViewFragment")) {
                    route = tempRoute;
                }
            }

            // Relative paths have no host, so they stay in the app unless they carry
            // target=browser; a parse failure is only logged and falls through to the PDF check.
            if (!route.startsWith("native://")) {
                // use the OS to send the link out to the browser if requested or an external domain
                try {
                    Uri routeUrl = Uri.parse(route);
                    if ((routeUrl.getHost() != null && !routeUrl.getHost().equalsIgnoreCase(configHelper.getHostUrl())) ||
                        (routeUrl.getQueryParameter("target") != null && routeUrl.getQueryParameter("target").equalsIgnoreCase("browser"))) {
                        launchExternalWebViewActivity(activity, route);
                        return;
                    }
                } catch (Exception ex) {
                    Timber.i("Uri parse error");
                }
                // This tests the whole string, so a URL with a query after ".pdf" does not match
                // here.
                if(route.endsWith("pdf")) {
                    Navigator.showPdfDownload(activity, route, null);
                    return;
                }
            }

            // Matching ignores case, so any route mentioning transfer marks the shared account
            // cache stale.
            if(route.toLowerCase().contains("transfer")) {
                AccountManager.getInstance().markCacheAsStale();
            }

            String fragmentPath = WidgetRouteHelper.getInstance(activity).getFragmentPath(route);

            // The drawer item supplies the fallback display name and can force the web view when
            // it is not native.
            DrawerMenuItem widget = DrawerUtils.getWidgetByUrl(route);
            if (widget != null) {
                if (displayName == null) {
                    displayName = widget.getDisplayNameOrName();
                }

                String url = widget.getUrl();
                // Settings pages other than notification settings are native on phones and web on
                // tablets; this changes the shared DrawerMenuItem, so later lookups of the same
                // item see the new flag.
                if (url != null && url.toLowerCase().endsWith("settings") && !url.toLowerCase().contains("notificationsettings"))
                    widget.setUseNative(!configHelper.isTablet());

                if (!widget.getUseNative()) {
                    fragmentPath = "com.nortaria.mobile.common.webview.WebViewFragment";
                }
            }

            // The web view needs an absolute URL, so "/Mobile/Help" becomes the base URL followed
            // by "/Mobile/Help".
            if (fragmentPath.equals("com.nortaria.mobile.common.webview.WebViewFragment")) {
                if (route.startsWith("/Mobile/")) {
                    route = configHelper.getBaseUrl() + route;
                }
            }

            // Three outcomes: the web view fragment; an activity that started, which returns at
            // once and skips the back stack; or, when starting it threw, a fallback that clears
            // the drawer selection and shows the widget by fragment path.
            if (fragmentPath.equalsIgnoreCase("com.nortaria.mobile.common.webview.WebViewFragment")) {
                loadWidgetFragment(activity, route, fragmentPath);
            } else if (loadWidgetActivity(activity, fragmentPath, route, displayName)) {
                if (displayName != null) {
                    DrawerUtils.setStartPageName(displayName);
                }
                return;
            } else {
                if (widget != null) {
                    DrawerUtils.setSelectedPosition(-1);
                    DrawerUtils.setStartPageName(widget.getDisplayName());
                }
                Navigator.showWidget(activity, route, fragmentPath);
            }

            // Only the web view and fallback paths get here; a route equal to the head, ignoring
            // case, is not pushed again, so loading "/a" twice leaves one entry.
            if (mBackStack != null && addToBackStack) {
                if (mBackStack.peek() == null || !mBackStack.peek().equalsIgnoreCase(route)) {
                    mBackStack.push(route);
                }
            }
        }
    }

    /**
     * Returns true when the Navigator call did not throw; a thrown exception is logged and the
     * false result sends loadWidget to its fallback branch.
     */
    private boolean loadWidgetActivity(AppCompatActivity activity, String fragmentPath, String route, String displayName) {
        try {
            if (QuickBillPayActivity.class.getName().equals(fragmentPath)) {
                // Quick bill pay is a screen of its own; from the navigation no account is chosen
                Navigator.showQuickBillPay(activity, "");
            } else {
                Navigator.showWidget(activity, fragmentPath, route, displayName);
            }
            return true;
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    private void loadWidgetFragment(AppCompatActivity activity, String route, String fragmentPath) {
        Navigator.showWidget(activity, route, fragmentPath);
    }

    public boolean launchWidgetIfNative(Activity activity, String url) {

        DrawerMenuItem existingWidget = DrawerUtils.getWidgetByUrl(url);
        if (activity instanceof AppCompatActivity && existingWidget != null && existingWidget.getUseNative() && !TextUtils.isEmpty(existingWidget.getName())) {
            String route = "native://" + existingWidget.getName();
            try {
                String query = new URL(url).getQuery();
                if (! TextUtils.isEmpty(query)) {
                    route += "?" + query;
                }
            } catch (MalformedURLException e) {
                // A malformed URL only loses its query; the widget is still launched and true is
                // returned.
                Timber.w("Failed to parse query parameter from native url");
            }
            loadWidget((AppCompatActivity) activity, route, existingWidget.getDisplayNameOrName(), true);
            return true;
        }
        return false;
    }

    public DrawerMenuItem getLandingwidget() {
        return DrawerUtils.getLandingWidget();
    }

    /**
     * Returns false only for an activity that is not an AppCompatActivity; the landing widget is
     * used without a null check, so DrawerUtils must have one.
     */
    public boolean launchLandingWidget(Activity activity, boolean addToBackStack) {

        if (!(activity instanceof AppCompatActivity)) {
            return false;
        }

        DrawerMenuItem landingWidget = DrawerUtils.getLandingWidget();
        String url = landingWidget.getUseNative() ? "native://" + landingWidget.getName() : landingWidget.getUrl();
        loadWidget((AppCompatActivity) activity, url, landingWidget.getDisplayNameOrName(), addToBackStack);
        return true;
    }

    public void launchExternalWebViewActivity(Context context, String url) {

        try {
            Uri uri = Uri.parse(url);
            // Unlike the check in loadWidget, this looks only at the path, so a query after ".pdf"
            // still goes to the PDF download; any parse failure falls through to the external web
            // URL.
            if (uri.getPath() != null && uri.getPath().endsWith(".pdf")) {
                // send the link to the pdf download helper to handle it
                Navigator.showPdfDownload(context, url, null);
                return;
            }

        } catch (Exception e) {
            Timber.e(e);
        }

        Navigator.showExternalWebUrl(context, url, null);
    }


}
