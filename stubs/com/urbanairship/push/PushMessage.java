// Stand-in for Urban Airship's PushMessage (the push SDK is not served): a push's payload bundle and the fields read from it.
package com.urbanairship.push;

import android.content.Intent;
import android.os.Bundle;

public class PushMessage {
    /** The intent extra that carries the push bundle to the activity a notification opens. */
    public static final String EXTRA_PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE";
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_SUMMARY = "com.urbanairship.summary";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    /** The push an intent carries, or null when it carries none. */
    public static PushMessage fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle bundle = intent.getBundleExtra(EXTRA_PUSH_MESSAGE_BUNDLE);
        return bundle == null ? null : new PushMessage(bundle);
    }

    public String getExtra(String key) {
        return pushBundle.getString(key);
    }

    public Bundle getPushBundle() {
        return new Bundle(pushBundle);
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    public String getSummary() {
        return pushBundle.getString(EXTRA_SUMMARY);
    }
}
