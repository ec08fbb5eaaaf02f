/*
 * Holds the lists the device checks use, plus three settings from the licence configuration. The
 * lists are fixed and shared by every instance. The settings default to no encryption key, the
 * text body disabled and URLs not sent, and only the licence constructor changes them.
 */
package net.teldalix.dsb.device_protector.properties;

import java.util.Arrays;
import java.util.List;

import net.teldalix.dsb.licensing.entities.EncryptionKey;
import net.teldalix.dsb.licensing.entities.LicenseConfig;
import net.teldalix.dsb.sms_protector.entities.TextBodyState;

/**
 * Device checks settings: built-in lists for the hosts, root and emulator checks, and the
 * message and encryption settings that the licence configuration brings.
 */
public class DeviceDynamicProperties {

    /**
     * Loopback addresses and names, which a normal hosts file maps and which are therefore exempt.
     */
    private static final List<String> HOST_IP_EXCEPTIONS = Arrays.asList("127.0.0.1", "::1");
    private static final List<String> HOST_DOMAIN_EXCEPTIONS = Arrays.asList("localhost", "ip6-localhost", "ip6-loopback");
    private static final List<String> ROOT_PATHS = Arrays.asList("su", "/system/xbin/su", "/system/bin/su");
    private static final List<String> SU_LOCATIONS = Arrays.asList("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su");
    private static final List<String> EMULATOR_MODELS = Arrays.asList("google_sdk", "Emulator", "Android SDK built for x86", "sdk_gphone");
    private static final List<String> EMULATOR_BRANDS = Arrays.asList("generic", "unknown");

    private EncryptionKey encryptionKey;
    private TextBodyState textBodyState = TextBodyState.disable;
    private boolean sendUrlsDetectedInMS;

    public DeviceDynamicProperties() {
    }

    public DeviceDynamicProperties(LicenseConfig config) {
        // config must not be null. A null inner config keeps all the defaults.
        LicenseConfig.Config settings = config.getConfig();
        if (settings != null) {
            this.encryptionKey = settings.getEncryptionKey();
            if (settings.getTextBody() != null) {
                // A missing text body keeps disable rather than storing null.
                this.textBodyState = settings.getTextBody();
            }
            // Read as a plain boolean, with no null case.
            this.sendUrlsDetectedInMS = settings.isSendUrlsDetectedInMS();
        }
    }

    /**
     * Every caller gets the same list objects. The lists cannot grow or shrink, but set on one of
     * them would change what every later caller sees.
     */
    public List<String> getHostIpExceptions() {
        return HOST_IP_EXCEPTIONS;
    }

    public List<String> getHostDomainExceptions() {
        return HOST_DOMAIN_EXCEPTIONS;
    }

    /** Commands that open a root shell, tried in order. */
    public List<String> getRootPaths() {
        return ROOT_PATHS;
    }

    /** Where an su binary on a rooted device is found. */
    public List<String> getSecureDeviceStateDetection() {
        return SU_LOCATIONS;
    }

    public List<String> getEmulatorModels() {
        return EMULATOR_MODELS;
    }

    public List<String> getEmulatorBrands() {
        return EMULATOR_BRANDS;
    }

    public EncryptionKey getEncryptionKey() {
        return encryptionKey;
    }

    public TextBodyState getTextBodyState() {
        return textBodyState;
    }

    public boolean isSendUrlsDetectedInMS() {
        return sendUrlsDetectedInMS;
    }
}
