/*
 * Holds the bundle keys that carry an event's details; Analytics writes ACTION, MESSAGE, PAGES and
 * SUCCESS into its event bundles and uses UA_EVENT_STRING as the extra of the UA broadcast, while
 * the other keys are not referenced by Analytics.
 */
package com.nortaria.analytics;

public class AnalyticsAction {

    public static final String ACTION = "ak_action";

    public static final String MESSAGE = "ak_message";

    public static final String PAGES = "ak_pages";

    /**
     * Unlike the ak_-prefixed keys above, this value has no prefix, so receivers must read it as
     * plain success.
     */
    public static final String SUCCESS = "success";

    public static final String SELECTED = "selected";

    public static final String UA_EVENT_STRING = "ua_event_string";

    public static final String APPTENTIVE_EVENT_STRING = "apptentive_event_string";

    public static final String NUMBER_OF_ACCOUNTS = "numOfAccounts";

    public static final String NUMBER_OF_TRANSACTIONS = "numOfTransactions";

    public static final String FILTER_DEBIT = "filterDebit";

    public static final String FILTER_CHECK = "filterCheck";

    public static final String DISCLOSURE_NAME = "disclosureName";

    public static final String WIDGET_NAME = "widgetName";

    public static final String METHOD = "method";

    public static final String WIDGET_URL = "widgetURL";
}
