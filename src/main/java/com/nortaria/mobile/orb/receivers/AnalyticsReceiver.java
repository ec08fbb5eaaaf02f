/*
 * Dispatches analytics broadcasts by their action string to Firebase, Adobe, Apptentive and Urban
 * Airship. Each action is tested in its own if rather than an else chain, but the four action
 * strings differ, so an intent reaches at most one block. The Firebase instance is created lazily
 * on first use by either Firebase block and kept in a field for later broadcasts to this same
 * receiver object.
 */
package com.nortaria.mobile.orb.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.nortaria.android.integration.analytics.adobe.AdobeMobileAnalytics;
import com.nortaria.mobile.common.activity.BaseOrbActivity;
import com.apptentive.android.sdk.Apptentive;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.urbanairship.UAirship;

import java.util.List;

import timber.log.Timber;

public class AnalyticsReceiver extends BroadcastReceiver {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // A null action matches nothing, so return before the equals calls would dereference it.
        if (action == null)
            return;

        // Generic event: the extras carry an event_type name plus the event's parameters; with no
        // extras nothing is logged.
        if (action.equals("zennolor.analytics.intent")) {
            Bundle extras = intent.getExtras();
            if (extras != null) {

                if (mFirebaseAnalytics == null) {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                }

                String eventToLog = extras.getString("event_type");
                // Strip the name key so it is not also logged as a parameter of its own event.
                extras.remove("event_type");

                mFirebaseAnalytics.logEvent(eventToLog, extras);
                AdobeMobileAnalytics.logAction(context, eventToLog, extras);
            }
        }

        // Screen tracking needs the activity singleton; with none, the broadcast is dropped.
        if (action.equals("zennolor.analytics.activityintent")) {
            if (BaseOrbActivity.getInstance() != null) {

                BaseOrbActivity activity = BaseOrbActivity.getInstance();
                List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();

                if (mFirebaseAnalytics == null) {
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                }

                // Name the screen after the activity title, or the top fragment's class when there is none.
                if (activity.getTitle() != null) {
                    // When the title is null and the fragment list is empty, neither branch runs
                    // and no screen name is recorded.
                    mFirebaseAnalytics.setCurrentScreen(activity, activity.getTitle().toString(), null);
                } else if (fragmentList.size() > 0) {
                    Fragment fragment = fragmentList.get(fragmentList.size()-1);
                    mFirebaseAnalytics.setCurrentScreen(activity, fragment.getClass().getName(), null);
                }
            }
        }

        // Matched case-insensitively; an empty or missing event string is ignored.
        if (action.equalsIgnoreCase("apptentive_event")) {
            String eventString = intent.getStringExtra("apptentive_event_string");

            if (!TextUtils.isEmpty(eventString)) {
                Apptentive.engage(context, eventString);
            }
        }

        if (action.equalsIgnoreCase("urbanairship_event")) {
            // Tagging needs an initialized Airship; otherwise the event is only logged as an
            // error.
            if (UAirship.isFlying()) {
                String eventString = intent.getStringExtra("ua_event_string");

                if (!TextUtils.isEmpty(eventString)) {
                    // Example: the event string "Checking" adds the channel tag "Checking Widget
                    // Targets".
                    UAirship.shared().getChannel().editTags().addTag(eventString + " Widget Targets").apply();
                    Log.e("UA", eventString);
                }
            } else {
                Timber.e("Can't send UA_EVENT - Urban Airship has not been initialized!");
            }
        }
    }
}
