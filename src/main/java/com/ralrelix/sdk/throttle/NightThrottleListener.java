package com.ralrelix.sdk.throttle;

import com.ralrelix.sdk.battery.SensorHost;
import com.ralrelix.sdk.time.Clock;
import com.ralrelix.sdk.sensor.SensorListener;
import com.ralrelix.sdk.sensor.SensorReading;
import com.ralrelix.sdk.sensor.ThrottleControl;
import com.ralrelix.sdk.rate.RateController;
import com.ralrelix.sdk.sensorevents.SensorEvent2;
import com.qsl.faar.service.location.sensors.impl.BatterySensorImpl;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class NightThrottleListener implements SensorListener {

   public ThrottleControl controller;
   public final Clock clock;
   public final SensorHost sensor;

   public NightThrottleListener(Clock clock, SensorHost sensor){
      this.clock = clock;
      this.sensor = sensor;
   }

   public void setController(ThrottleControl controller) {
      this.controller = controller;

   }

   @Override
   public boolean accepts(SensorEvent2 e, List<SensorReading> readings) {
      return true;
   }

   @Override
   public void onIdle(SensorEvent2 e) {
      //noop
   }

   @Override
   public void throttleAtNight(SensorEvent2 e) {

      // If not charged or not charging while it's nighttime, scale the sensor rate.
      BatterySensorImpl batterySensor = (BatterySensorImpl) sensor;

      // Only a fully charged battery that is still charging skips throttling; the cast assumes the
      // host is always a BatterySensorImpl, or this throws ClassCastException.
      if (batterySensor.charging && batterySensor.level == 1.0F) {
         return;
      }

      // The hour is read in the clock's time zone, so the night window follows that zone rather
      // than the device default.
      Calendar c = new GregorianCalendar(clock.getTimeZone());
      c.setTimeInMillis(clock.currentTimeMillis());

      int hour = c.get(Calendar.HOUR_OF_DAY);
      // Night is 22:00 through 05:59; the window wraps past midnight, hence the OR. Outside it the
      // rate factor is reset to the unscaled rate.
      if (hour >= 22 || hour < 6) {
         ((RateController) this.controller).setRateFactor(1.5);
      } else {
         ((RateController) this.controller).setRateFactor(1.0);
      }
   }
}
