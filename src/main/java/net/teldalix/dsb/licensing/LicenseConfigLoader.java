/*
 * Activates a licence key against the licence server and keeps the signed result through
 * IntegrityManager under one storage key. requestLicense sends the package name and key, checks
 * the HTTP status, verifies the signature, parses the payload with Gson and compares its key, then
 * saves it and passes it to the listener. getLicenseConfig later reloads and reverifies the saved
 * copy. Each refusal logs, sets the listener to LICENSE_NOT_VALID and throws
 * LicensingErrorException. Connection failures throw ConnectionToDSBServerCannotBeEstablished and
 * leave the listener untouched.
 */
package net.teldalix.dsb.licensing;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.teldalix.dsb.application.entities.ContentIntegrity;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.LicensingErrorException;
import net.teldalix.dsb.device.IntegrityManager;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.licensing.entities.LicenseConfig;
import net.teldalix.dsb.pinning.http.LicenseServerClient;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

/**
 * Asks the licence server to activate the key and keeps the signed configuration it returns. Only
 * a configuration signed with the SDK's licensing key is accepted, and only for the key asked for.
 */
class LicenseConfigLoader {

    /**
     * Saving and loading share this key, so getLicenseConfig reads what requestLicense last saved.
     */
    private static final String INTEGRITY_KEY = "ContentIntegrityLicensing";

    private final Context context;
    private final String licenseKey;
    private final IntegrityManager integrityManager;
    private LicenseListener listener;
    private Object logSource = this;

    LicenseConfigLoader(Context context) {
        // This form has an empty key, so requestLicense on it always throws before any network
        // call; getLicenseConfig still works.
        this(context, "");
    }

    LicenseConfigLoader(Context context, String licenseKey) {
        this.context = context;
        // A null key becomes empty, so the later isEmpty and equals calls cannot throw on it.
        this.licenseKey = licenseKey == null ? "" : licenseKey;
        this.integrityManager = new IntegrityManager(context);
    }

    void setListener(LicenseListener listener) {
        this.listener = listener;
    }

    /**
     * The stored configuration, or null when none is stored or its signature does not verify.
     */
    LicenseConfig getLicenseConfig() {
        try {
            ContentIntegrity integrity = this.integrityManager.loadIntegrity(INTEGRITY_KEY);
            return this.integrityManager.validateIntegrity(integrity) ? parse(integrity) : null;
        } catch (Exception e) {
            // Any failure in loading, verifying or parsing, malformed JSON included, counts as
            // having no configuration.
            return null;
        }
    }

    private LicenseConfig parse(ContentIntegrity integrity) {
        LicenseConfig config = new Gson().fromJson(integrity.getPl(), LicenseConfig.class);
        // A payload that lacks the license or config object counts as none, so callers can rely on
        // both getters being non-null.
        return config != null && config.getLicense() != null && config.getConfig() != null ? config : null;
    }

    /**
     * refuse builds the exception and each caller throws it, which lets the compiler see that
     * every refusal ends the method.
     */
    private LicensingErrorException refuse(String reason) {
        DsbLogger.getInstance().log(this.logSource, "DSB", "LICENSING", LogLevel.forLevel(1), reason, true);
        if (this.listener != null) {
            this.listener.onStateChanged(DSBLicenseStateEnum.LICENSE_NOT_VALID);
        }
        return new LicensingErrorException(reason);
    }

    /**
     * Returns true once the server's signed configuration for this key is stored and handed to
     * the listener; an empty key, a refusal or a configuration that does not verify throws.
     */
    boolean requestLicense() throws DSBException {
        if (this.licenseKey.isEmpty()) {
            throw refuse("License key is empty");
        }
        ContentIntegrity integrity;
        try {
            HttpURLConnection connection = new LicenseServerClient(this.context).openLicensingRequest(this.context.getPackageName());
            // The licence key travels as a request header.
            connection.setRequestProperty("licenseKey", this.licenseKey);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 is a refusal, including other 2xx codes; a 403 gives
                // "License refused by the server: 403".
                throw refuse("License refused by the server: " + code);
            }
            integrity = this.integrityManager.parseIntegrity(connection);
        } catch (IOException e) {
            // The listener is not told here, so network trouble does not mark the licence as not
            // valid.
            throw new ConnectionToDSBServerCannotBeEstablished("DSB Server error: " + e.getMessage());
        }
        LicenseConfig config = this.integrityManager.validateIntegrity(integrity) ? parse(integrity) : null;
        // Calling equals on the requested key also covers a payload with a null key, which counts
        // as a mismatch.
        if (config == null || !this.licenseKey.equals(config.getLicense().getKey())) {
            throw refuse("License configuration is not valid");
        }
        try {
            this.integrityManager.saveIntegrity(integrity, INTEGRITY_KEY);
        } catch (IOException e) {
            // A failed save only logs; the verified configuration is still used now, but
            // getLicenseConfig may not return it later.
            DsbLogger.getInstance().log(this.logSource, "DSB", "LICENSING", LogLevel.forLevel(1), "Error save License configuration", true);
        }
        if (this.listener != null) {
            this.listener.onLicenseLoaded(config);
        }
        // The method only ever returns true; every failure is reported by an exception.
        return true;
    }
}
