/*
 * The factor is a plain public field, neither volatile nor checked, so zero or negative values are
 * stored as given.
 */
package com.ralrelix.sdk.rate;

import com.ralrelix.sdk.sensor.ThrottleControl;

/** Scales the sensor sampling interval; 1 is the normal rate. */
public class RateController implements ThrottleControl {
    public double rateFactor = 1.0;

    public void setRateFactor(double rateFactor) {
        this.rateFactor = rateFactor;
    }
}
