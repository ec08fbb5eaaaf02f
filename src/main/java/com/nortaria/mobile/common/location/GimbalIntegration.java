/*
 * Sets up and starts the Gimbal location SDK. init registers a non-empty API key with Gimbal.
 * start launches the shared GimbalAdapter only when the key is non-empty and fine location
 * permission is granted, and otherwise does nothing. A null key throws in either method.
 */
package com.nortaria.mobile.common.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ralrelix.android.Gimbal;
import com.urbanairship.gimbal.GimbalAdapter;

public final class GimbalIntegration {

    public static void init(final Application application, final String appKey) {
        // Initialize Gimbal
        if (!appKey.isEmpty()) {
            Gimbal.setApiKey(application, appKey);
        }
    }

    public static void start(Context context, final String appKey) {
        if (!appKey.isEmpty() && hasPermission(context)) {
            GimbalAdapter.shared(context).start();
        }
    }

    // PRIVATE

    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private GimbalIntegration() {
        throw new AssertionError("No instances.");
    }
}
