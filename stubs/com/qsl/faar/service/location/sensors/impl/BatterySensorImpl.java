// Stand-in for the Gimbal SDK's battery sensor: reads the sticky battery broadcast.
package com.qsl.faar.service.location.sensors.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ralrelix.sdk.battery.SensorHost;

public class BatterySensorImpl implements SensorHost {
    public boolean charging;
    public float level;

    public BatterySensorImpl(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            level = scale > 0 ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / (float) scale : 0F;
        }
    }
}
