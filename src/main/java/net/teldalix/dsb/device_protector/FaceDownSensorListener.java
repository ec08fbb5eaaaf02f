/*
 * Accelerometer callback that records, in SimHistoryManager's shared preferences, whether the
 * device currently lies screen down.
 */
package net.teldalix.dsb.device_protector;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class FaceDownSensorListener implements SensorEventListener {
    final SimHistoryManager owner;

    FaceDownSensorListener(SimHistoryManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float z = event.values[2];
        // Gravity of about -g on the z axis means the screen faces down
        boolean observedFaceDown = z > -10.5 && z < -9.5;
        // The value is written only when it differs from the stored one, so the fastest-rate
        // sensor stream does not cause a commit on every event.
        if (owner.preferences.getBoolean("face_down", false) != observedFaceDown) {
            owner.preferencesEditor.putBoolean("face_down", observedFaceDown);
            owner.preferencesEditor.commit();
        }

    }
}
