/*
 * Sends analytics events from anywhere in the app without holding a tracker object. Most methods
 * pack their arguments into a Bundle of string extras and broadcast it in-process through
 * LocalBroadcastManager, so only receivers registered in this process for the intent's action get
 * the event. Every logEvent overload uses the action AnalyticsEvent.NORTARIA_ANALYTICS_INTENT and
 * always writes the event_type and content_type keys. logUAEvent broadcasts under a separate
 * action, and logApptentiveEvent calls the Apptentive SDK directly instead of broadcasting. The
 * only shared state is the static broadcast manager field that every send goes through.
 */
package com.nortaria.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.apptentive.android.sdk.Apptentive;

public class Analytics {

    /**
     * When non-null, broadcastManager returns this in place of the library's shared instance; it
     * is package-private, so only classes in this package can set it.
     */
    static LocalBroadcastManager localBroadcastManager;

    /**
     * While the field is null, each call asks LocalBroadcastManager.getInstance and does not store
     * the result, so the field stays null and every send keeps using the library's shared
     * instance.
     */
    public static LocalBroadcastManager broadcastManager(Context context) {
        if (localBroadcastManager == null) {
            return LocalBroadcastManager.getInstance(context);
        }
        return localBroadcastManager;
    }

    /**
     * Returns silently when context is null or the event string is null or empty
     * (TextUtils.isEmpty covers both), so callers may pass an unset string without guarding it.
     */
    public static void logApptentiveEvent(Context context, String apptentiveEventString) {
        if (context == null || TextUtils.isEmpty(apptentiveEventString)) {
            return;
        }

        Apptentive.engage(context, apptentiveEventString);
    }

    /**
     * Broadcast under the action AnalyticsEvent.UA_EVENT rather than the common analytics action,
     * so only receivers filtering on that action see it; unlike logApptentiveEvent, neither
     * argument is checked here.
     */
    public static void logUAEvent(Context context, String uaEventString) {
        Intent intent = new Intent(AnalyticsEvent.UA_EVENT);
        intent.putExtra(AnalyticsAction.UA_EVENT_STRING, uaEventString);
        broadcastManager(context).sendBroadcast(intent);
    }

    /**
     * The one string fills both event_type and content_type, so logEvent(ctx, "user_login") sends
     * event_type=user_login and content_type=user_login.
     */
    public static void logEvent(Context context, String eventType) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, eventType);

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    /**
     * Same broadcast as the one-string form, except that content_type comes from its own argument
     * instead of copying eventType.
     */
    public static void logEvent(Context context, String eventType, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    /**
     * Each pair is copied after the two fixed keys, in order, so a pair keyed event_type or
     * content_type, or one that repeats an earlier pair's key, overwrites that value; pairs
     * ("a","1"), ("a","2") leave a=2. A call with a single String as its fourth argument binds to
     * the message overload instead, because Java considers varargs overloads last.
     */
    public static void logEvent(Context context, String eventType, String contentType, Pair<String, String>... pairs) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);

        for (Pair<String, String> pair : pairs) {
            bundle.putString(pair.first, pair.second);
        }

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    /**
     * Adds ak_action and ak_message; a null argument is stored as a null extra rather than
     * skipped.
     */
    public static void logEvent(Context context, String eventType, String contentType, String action, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);
        bundle.putString(AnalyticsAction.ACTION, action);
        bundle.putString(AnalyticsAction.MESSAGE, message);

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    /**
     * Chosen for any call with exactly three Strings after the context; it writes ak_message but
     * no ak_action.
     */
    public static void logEvent(Context context, String eventType, String contentType, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);
        bundle.putString(AnalyticsAction.MESSAGE, message);

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    public static void logEvent(Context context, String eventType, String contentType, Boolean success) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);
        // success must be non-null because toString is called on it; Boolean.TRUE is sent as the
        // string "true" under the key success.
        bundle.putString(AnalyticsAction.SUCCESS, success.toString());

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    public static void logEvent(Context context, String eventType, String contentType, int pageCount) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, eventType);
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);
        // The count travels as text, so pageCount 3 arrives as "3" under ak_pages and receivers
        // must parse it.
        bundle.putString(AnalyticsAction.PAGES, String.valueOf(pageCount));

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }

    // Always sent as a "view_item" event.
    public static void logEvent(Context context, String id, String contentType, Boolean success, String action, String message) {
        // Each key is written once, so the put order has no effect; id is the only argument stored
        // under item_id.
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsType.EVENT_TYPE, AnalyticsType.VIEW_ITEM);
        bundle.putString(AnalyticsEvent.ITEM_ID, id);
        bundle.putString(AnalyticsAction.MESSAGE, message);
        bundle.putString(AnalyticsAction.ACTION, action);
        // As in the Boolean overload, a null success fails here, before anything is broadcast.
        bundle.putString(AnalyticsAction.SUCCESS, success.toString());
        bundle.putString(AnalyticsEvent.CONTENT_TYPE, contentType);

        Intent intent = new Intent(AnalyticsEvent.NORTARIA_ANALYTICS_INTENT);
        intent.putExtras(bundle);
        broadcastManager(context).sendBroadcast(intent);
    }
}
