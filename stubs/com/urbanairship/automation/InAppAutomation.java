// Stand-in for Urban Airship's InAppAutomation (the push SDK is not served): in-app messages, which can be paused.
package com.urbanairship.automation;

public class InAppAutomation {
    private static final InAppAutomation shared = new InAppAutomation();
    private volatile boolean paused;

    public static InAppAutomation shared() {
        return shared;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }
}
