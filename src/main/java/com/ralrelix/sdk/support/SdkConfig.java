/*
 * Reports on the running platform; atLeastApiLevel(26) is true on API 26 and later.
 */
package com.ralrelix.sdk.support;

import android.os.Build;

/** Facts about the platform the SDK runs on. */
public class SdkConfig {
    public boolean atLeastApiLevel(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
