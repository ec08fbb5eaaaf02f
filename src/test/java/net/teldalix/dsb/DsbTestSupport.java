/*
 * Resets SDK state between Robolectric tests by reflection, and can plant a device id so that code
 * needing one runs without a server. resetSingletons nulls a static field named instance in each
 * listed class; assignDeviceId fills the identifier's cached device information.
 */
package net.teldalix.dsb;

import java.lang.reflect.Field;

import net.teldalix.dsb.application.entities.DeviceInformation;
import net.teldalix.dsb.device.DeviceIdentifier;

/** Test helper: the SDK keeps process-wide singletons; each Robolectric test gets a fresh application. */
public final class DsbTestSupport {

    /**
     * Every class named here must declare a field called instance. A missing class or field makes
     * Class.forName or getDeclaredField throw, which fails the caller's setUp.
     */
    private static final String[] SINGLETONS = {
            "net.teldalix.dsb.DSB", "net.teldalix.dsb.licensing.LicenseManager", "net.teldalix.dsb.device.DeviceIdentifier",
            "net.teldalix.dsb.device_protector.device.DeviceInfo", "net.teldalix.dsb.device_protector.SimHistoryManager",
            "net.teldalix.dsb.database.DsbDatabaseHelper", "net.teldalix.dsb.connection_protector.certificate.PinningManager",
            "net.teldalix.dsb.connection_protector.certificate.PinProvider"};

    private DsbTestSupport() {
    }

    public static void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            // The null receiver targets the static field, so the next lookup no longer sees the
            // object left over from the previous application.
            field.set(null, null);
        }
    }

    /** Gives the device the id the DSB server would have assigned (hex, so that it keys AES). */
    public static void assignDeviceId(DeviceIdentifier identifier, String id) throws Exception {
        DeviceInformation info = new DeviceInformation();
        Field idField = DeviceInformation.class.getDeclaredField("id");
        idField.setAccessible(true);
        idField.set(info, id);
        // Overwrites whatever cachedInfo the identifier held. The callers shown pass the singleton
        // from getInstance, so the planted id stays until resetSingletons runs again.
        Field cached = DeviceIdentifier.class.getDeclaredField("cachedInfo");
        cached.setAccessible(true);
        cached.set(identifier, info);
    }
}
