/*
 * Holds site-text strings in two levels, widget name then text name, and cleans every key with
 * stripInvalidCharacters before storing or looking it up. put merges a widget's texts into the
 * inner map it already has. getText splits a composite key through
 * WidgetSiteTextMapKeys.extractKeys and reads both cleaned parts. containsKeys tests whether any
 * text name under a widget starts with a cleaned prefix.
 */
package com.nortaria.mobile.common.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.HashMap;

public class WidgetSiteTextMap {
    /**
     * Matches each run of characters other than ASCII letters, dot and underscore; for example
     * "Pay-Now 2" becomes "PayNow".
     */
    private static final String sInvalidResourceNameCharactersPattern = "[^A-Za-z._]+";

    private HashMap<String, HashMap<String, String>> mWidgetMap = new HashMap<>();

    public synchronized void put(String widgetName, HashMap<String, String> siteTexts) {
        String widgetKey = stripInvalidCharacters(widgetName);
        HashMap<String, String> widgetSiteTexts = new HashMap<>();
        // Reusing the stored inner map keeps texts from earlier calls, and a repeated text name
        // replaces its value. Names that differ only in stripped characters collide: "Btn1" and
        // "Btn2" both become "Btn".
        if (this.mWidgetMap.containsKey(widgetKey)) {
            widgetSiteTexts = this.mWidgetMap.get(widgetKey);
        }
        // A null siteTexts still registers the widget, with an empty map if the widget is new.
        if (siteTexts != null) {
            for (String siteTextName : siteTexts.keySet()) {
                widgetSiteTexts.put(stripInvalidCharacters(siteTextName), siteTexts.get(siteTextName));
            }
        }
        this.mWidgetMap.put(widgetKey, widgetSiteTexts);
    }

    private static String stripInvalidCharacters(String valueSource) {
        return valueSource.replaceAll(sInvalidResourceNameCharactersPattern, "");
    }

    /**
     * Lookup keys are stripped the same way as stored keys, so a name holding a digit or other
     * removed character matches its stored entry.
     */
    public String getText(String key) {
        WidgetSiteTextMapKeys widgetMapKeys = WidgetSiteTextMapKeys.extractKeys(key);

        // extractKeys returns null for an empty key or one not in the SiteText form, and that case
        // yields null.
        if (widgetMapKeys != null) {
            String widgetKey = stripInvalidCharacters(widgetMapKeys.getWidgetName());
            if (this.mWidgetMap.containsKey(widgetKey)) {
                HashMap<String, String> widgetSiteTexts = this.mWidgetMap.get(widgetKey);
                String siteTextKey = stripInvalidCharacters(widgetMapKeys.getSiteTextName());
                if (widgetSiteTexts.containsKey(siteTextKey)) {
                    return widgetSiteTexts.get(siteTextKey);
                }
            }
        }
        return null;
    }

    /**
     * Checks if the widget is in the site text map and has at least one resource key that begins with
     * sanitizedResourceName
     */
    public boolean containsKeys(String widgetClassName, String sanitizedResourceName) {
        // A prefix that strips to "" matches every key, so the result is true whenever the widget
        // holds any text.
        final String startsWith = stripInvalidCharacters(sanitizedResourceName);

        Predicate<String> filter = new Predicate<String>() {
            @Override
            public boolean apply(String input) {
                return input.startsWith(startsWith);
            }
        };

        String widgetName = stripInvalidCharacters(widgetClassName);
        if (this.mWidgetMap.containsKey(widgetName)) {
            HashMap<String, String> widgetSiteTexts = this.mWidgetMap.get(widgetName);
            return !Collections2.filter(widgetSiteTexts.keySet(), filter).isEmpty();
        }
        return false;
    }
}
