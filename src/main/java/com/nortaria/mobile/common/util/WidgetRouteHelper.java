/*
 * Maps a route string to the class name of the fragment that shows it, using patterns from the
 * widget_route_map.json asset or from JSON passed by the caller. A single instance is kept:
 * whichever getInstance call comes first fixes the routes, and JSON passed to later calls is
 * ignored. getFragmentPath tries the entries in file order and falls back to
 * DEFAULT_FRAGMENT_PATH.
 */
package com.nortaria.mobile.common.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public class WidgetRouteHelper {
    public static final String NATIVE_PREFIX = "native://";
    public static final String DEFAULT_FRAGMENT_PATH = "com.nortaria.mobile.common.webview.WebViewFragment";

    private Map<String,String> mWidgetRouteMap;
    private static WidgetRouteHelper instance;

    private WidgetRouteHelper(String json) {
        Gson gson = new Gson();
        // LinkedHashMap keeps the routes in the order they appear in the JSON
        mWidgetRouteMap = gson.fromJson(json, new LinkedHashMap<String, String>().getClass());
    }

    public static WidgetRouteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WidgetRouteHelper(getWidgetRouteMapJson(context));
        }
        return instance;
    }

    public static WidgetRouteHelper getInstance(String json) {
        if (instance == null) {
            instance = new WidgetRouteHelper(json);
        }
        return instance;
    }

    /**
     * Returns null when the asset cannot be opened or read.
     */
    private static String getWidgetRouteMapJson(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("widget_route_map.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            Timber.e(ex);
        }

        return json;
    }

    public String getFragmentPath(String route) {
        if (route != null) {
            if (mWidgetRouteMap != null) {
                for (Map.Entry<String,String> pathEntry : mWidgetRouteMap.entrySet()) {
                    String regexPattern = String.format(".*%s(/.*|\\?.*|#.*|\\z)", pathEntry.getKey().toString().toLowerCase());
                    if (route.toLowerCase().matches(regexPattern)) {
                        return pathEntry.getValue().toString();
                    }
                }
            }
        }

        return WidgetRouteHelper.DEFAULT_FRAGMENT_PATH;
    }
}
