/*
 * Builds a WebView configured for the app's web content and tags its user agent with the app name,
 * a fixed version string and native markers. JavaScript, DOM storage, database storage, the app
 * cache under the app's cache directory, and file access are turned on. File-URL cross access and
 * content access are turned off, and the HTTP cache is bypassed for every load.
 */
package com.nortaria.mobile.common.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import net.teldalix.dsb.R;

public final class WebViewFactory {

    // User agents
    // e.g. CoolApp/1.2.3.456456 NATIVEAPP NATIVEMENU
    private static final String SPACE = " ";
    /**
     * Always appended after the app name and version, so servers can detect the native shell.
     */
    private static final String USER_AGENT_APPEND_IS_NATIVE = "NATIVEAPP NATIVEMENU";
    /**
     * Appended only when the device is a tablet.
     */
    private static final String USER_AGENT_APPEND_IS_TABLET = "TABLETAPP";

    public static WebView create(Context context, boolean isTablet) {

        WebView webView = new WebView(context);
        webView.setScrollbarFadingEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        // Passing true also removes cached files on disk, so each new view starts with no cached
        // pages.
        webView.clearCache(true);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setGeolocationEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);

        // Loads always come from the network rather than the cache, even though the cache was
        // cleared just above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setSaveFormData(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Cache
        String cacheDir = context.getCacheDir().getAbsolutePath();
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // App cache files live under the app's own cache directory, taken from the context.
        webSettings.setAppCachePath(cacheDir);

        webSettings.setAllowFileAccess(true);

        // Starts from this WebView's default user agent, so the platform part of the string is
        // kept and the app tokens are added after it.
        webView.getSettings().setUserAgentString(
                appendUserAgent(context, webView.getSettings().getUserAgentString(), isTablet));

        return webView;
    }

    /**
     * Joins the parts with single spaces. For example, a base "UA", an app name "App" and isTablet
     * true give "UA App/" plus the version literal, then " NATIVEAPP NATIVEMENU TABLETAPP". With
     * isTablet false the string ends at NATIVEMENU.
     */
    public static String appendUserAgent(Context context,
                                         String userAgentString,
                                         boolean isTablet) {
        StringBuilder userAgentStringBuilder = new StringBuilder(userAgentString + SPACE +
                context.getString(R.string.app_name) + "/" + "3022.1.0.7545" + SPACE +
                USER_AGENT_APPEND_IS_NATIVE);

        if (isTablet) {
            userAgentStringBuilder.append(SPACE).append(USER_AGENT_APPEND_IS_TABLET);
        }

        return userAgentStringBuilder.toString();
    }
}
