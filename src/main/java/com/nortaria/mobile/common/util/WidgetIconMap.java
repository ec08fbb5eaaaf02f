/*
 * Loads a string-to-string map from the widget_icon_map.json asset once and keeps it in a static
 * field for the life of the process. getWidgetIconMap is synchronized, so concurrent first calls
 * load the asset only once. If loading fails the cache stays null, and the next call tries again.
 */
package com.nortaria.mobile.common.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import timber.log.Timber;

public class WidgetIconMap {
    private static Map<String,String> sWidgetIconMap;

    public static Map<String,String> fromJson(String json) {
        return new Gson().fromJson(json, CaseInsensitiveHashMap.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Returns null when the asset cannot be opened or read.
     */
    private static  Map<String,String> loadWidgetIconMap(Context context) {
        Map<String,String> widgetMap = null;

        try {
            InputStream stream = context.getAssets().open("widget_icon_map.json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();

            String json = new String(buffer, "UTF-8");
            widgetMap = fromJson(json);
        }
        catch (IOException ioe) {
            Timber.e(ioe);
        }

        return widgetMap;
    }

    synchronized public static Map<String,String> getWidgetIconMap(Context context) {
        if (sWidgetIconMap == null) {
            sWidgetIconMap = loadWidgetIconMap(context);
        }
        return sWidgetIconMap;
    }
}
