// Stand-in for Urban Airship's PushListener (the push SDK is not served): told of every push received.
package com.urbanairship.push;

public interface PushListener {
    void onPushReceived(PushMessage message, boolean notificationPosted);
}
