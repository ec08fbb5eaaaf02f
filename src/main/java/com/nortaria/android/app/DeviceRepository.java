/*
 * Builds a Device value from two boolean resources and the biometric manager's status. Each
 * getDevice call reads all three again and returns a new value, so nothing is cached between
 * calls.
 */
package com.nortaria.android.app;

import android.content.Context;

import androidx.biometric.BiometricManager;

import com.nortaria.android.app.data.Device;
import com.nortaria.mobile.orb.R;

import javax.inject.Inject;

public final class DeviceRepository {
    private final Context context;
    private final BiometricManager biometricManager;

    @Inject
    public DeviceRepository(Context context, BiometricManager biometricManager) {
        this.context = context;
        this.biometricManager = biometricManager;
    }

    public Device getDevice() {
        boolean isSupported = context.getResources().getBoolean(R.bool.is_tablet_supported);
        boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet_device);
        // Tablet is true only when both resource flags are true. The fingerprint flag is true only
        // when canAuthenticate returns BIOMETRIC_SUCCESS, so every other status yields false.
        return Device.builder()
                .isTablet(isSupported && isTablet)
                .hasEnrolledFingerprints(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS)
                .build();
    }
}
