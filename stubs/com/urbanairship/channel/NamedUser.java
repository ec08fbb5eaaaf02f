// Stand-in for Urban Airship's named user (the push SDK is not served): the app's user id tied to the channel.
package com.urbanairship.channel;

public class NamedUser {
    private volatile String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Only stored here, while Airship also ties the id to the channel on its servers.
        this.id = id;
    }
}
