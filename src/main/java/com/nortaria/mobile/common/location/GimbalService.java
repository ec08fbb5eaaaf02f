package com.nortaria.mobile.common.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Service with no binding; clients can only start it.
 */
public final class GimbalService extends Service {

    /**
     * Binding is not supported.
     * @param intent the intent that is bound to this service
     * @return always null.
     */
    @Nullable
    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
