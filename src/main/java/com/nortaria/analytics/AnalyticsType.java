/*
 * Holds the event_type bundle key and the type values stored under it; Analytics fixes VIEW_ITEM
 * in one overload.
 */
package com.nortaria.analytics;

public class AnalyticsType {

    public static final String SELECT_CONTENT = "select_content";

    public static final String VIEW_ITEM = "view_item";


    public static final String CUSTOM_EVENT = "custom_event";

    public static final String CONTENT_VIEW = "content_view";
    public static final String EVENT_TYPE = "event_type";
}
