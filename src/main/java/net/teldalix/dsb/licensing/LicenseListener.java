/*
 * Callbacks a license loader uses to report a new state or a loaded configuration.
 */
package net.teldalix.dsb.licensing;

import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.licensing.entities.LicenseConfig;

public interface LicenseListener {

    void onStateChanged(DSBLicenseStateEnum state);

    void onLicenseLoaded(LicenseConfig config);
}
