// Stand-in for Urban Airship's Gimbal adapter (not served): joins Gimbal place events to Airship; here it only keeps its started state.
package com.urbanairship.gimbal;

import android.content.Context;

public class GimbalAdapter {
    private static GimbalAdapter shared;
    private volatile boolean started;

    public static synchronized GimbalAdapter shared(Context context) {
        if (shared == null) {
            shared = new GimbalAdapter();
        }
        return shared;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean isStarted() {
        return started;
    }
}
