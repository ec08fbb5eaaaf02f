// Stand-in for Urban Airship's AirshipChannelListener (the push SDK is not served).
package com.urbanairship.channel;

public interface AirshipChannelListener {
    void onChannelCreated(String channelId);

    void onChannelUpdated(String channelId);
}
