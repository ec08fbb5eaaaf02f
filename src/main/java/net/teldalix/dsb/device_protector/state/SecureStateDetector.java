/*
 * Reports root when the build tags include test-keys or when any of the listed su paths exists.
 */
package net.teldalix.dsb.device_protector.state;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.List;

/**
 * Root detection: an su binary in one of the given places, or a system built with test keys.
 */
public class SecureStateDetector {

    private final List<String> suLocations;

    public SecureStateDetector(Context context, List<String> suLocations) {
        this.suLocations = suLocations;
    }

    public boolean isDetected() {
        // Checked first, so a test-keys build is reported without touching the file system.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        // Stops at the first path that exists. An empty list leaves only the tags check.
        for (String location : suLocations) {
            if (new File(location).exists()) {
                return true;
            }
        }
        return false;
    }
}
