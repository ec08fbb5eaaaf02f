/*
 * Callback given a SIM's fields as a map when its slot's serial is new.
 */
package net.teldalix.dsb.device_protector;

import java.util.Map;

public interface SIMChangeListener {
   public void onChangedSIM(Map<String, String> simInfo);
}
