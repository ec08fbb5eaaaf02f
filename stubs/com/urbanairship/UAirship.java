// Stand-in for Urban Airship's UAirship (the push SDK is not served): takeoff, channel, push manager, allow list, named user, analytics.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.channel.NamedUser;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static volatile UAirship shared;

    private final Application application;
    private final AirshipChannel channel;
    private final PushManager pushManager;
    private final UrlAllowList urlAllowList = new UrlAllowList();
    private final NamedUser namedUser = new NamedUser();
    private final Analytics analytics = new Analytics();

    private UAirship(Application application) {
        this.application = application;
        channel = new AirshipChannel(application);
        pushManager = new PushManager(application);
    }

    /** Takes off once per application; the channel is then created (or restored) on the main thread. */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options) {
        if (shared != null && shared.application == application) {
            return;
        }
        // The options argument is not used here, unlike Airship, which takes the app key, secret
        // and production mode from it at takeoff.
        shared = new UAirship(application);
        shared.channel.createOrRestore();
    }

    public static boolean isFlying() {
        return shared != null;
    }

    public static UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return shared;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public UrlAllowList getUrlAllowList() {
        return urlAllowList;
    }

    public NamedUser getNamedUser() {
        return namedUser;
    }

    public Analytics getAnalytics() {
        return analytics;
    }
}
