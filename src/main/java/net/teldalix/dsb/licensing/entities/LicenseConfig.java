/*
 * Gson maps the licence server's JSON payload onto this tree. license holds the key the payload
 * was issued for. config holds the Android appIntegrity value, the dsbPins list, the RSA
 * encryption key, the message-body mode and the sendUrlsDetectedInMS flag. Fields missing from the
 * JSON stay null, or false for the flag.
 */
package net.teldalix.dsb.licensing.entities;

import java.util.List;

import net.teldalix.dsb.sms_protector.entities.TextBodyState;

/**
 * The signed configuration that the licence server returns for a licence key.
 */
public class LicenseConfig {
    private License license;
    private Config config;

    public License getLicense() {
        return license;
    }

    public Config getConfig() {
        return config;
    }

    public static class License {
        /**
         * LicenseConfigLoader accepts a payload only when this key equals the key it asked for.
         */
        private String key;

        public String getKey() {
            return key;
        }
    }

    public static class Config {
        private Android android;
        private List<String> dsbPins;
        private EncryptionKey encryptionKey;
        private TextBodyState textBody;
        private boolean sendUrlsDetectedInMS;

        public Android getAndroid() {
            return android;
        }

        public List<String> getDsbPins() {
            return dsbPins;
        }

        public EncryptionKey getEncryptionKey() {
            return encryptionKey;
        }

        public TextBodyState getTextBody() {
            return textBody;
        }

        public boolean isSendUrlsDetectedInMS() {
            return sendUrlsDetectedInMS;
        }
    }

    public static class Android {
        private String appIntegrity;

        public String getAppIntegrity() {
            return appIntegrity;
        }
    }
}
