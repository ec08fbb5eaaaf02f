/*
 * Builds two background tasks around a private preferences file. The check task compares the app's
 * current signing certificates with those stored at the first check, records the checked and
 * violated flags, and reports a repackaged app when they differ. The pin task fetches the DSB
 * server's pins for the licence key and stores them through PinningManager only when their
 * signature verifies. clearIntegrity resets what the check task has learned.
 */
package net.teldalix.dsb.connection_protector.integrity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.Arrays;

import net.teldalix.dsb.connection_protector.certificate.PinningManager;
import net.teldalix.dsb.connection_protector.entities.PinsRequestResponseItem;
import net.teldalix.dsb.device.crypto.EncryptHelper;
import net.teldalix.dsb.device2.AppInfoReader;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.pinning.http.LicenseServerClient;
import net.teldalix.dsb.internal.logging.core.DsbLogger;
import net.teldalix.dsb.internal.logging.core.LogLevel;

/**
 * App integrity: the signing certificates seen at the first check are kept, and a later check
 * that finds other ones marks the app as repackaged and reports it. Also refreshes the DSB
 * server's pins for the licence.
 */
public class AppIntegrityChecker {

    private static final String CHECKED = "app_integrity_checked";
    private static final String VIOLATED = "app_integrity_violated";
    private static final String CERTIFICATES = "app_integrity_certificates";

    private final Context context;
    private final SharedPreferences preferences;
    /**
     * Read when the pin task runs, not when it is created, so setLicenseKey must be called before
     * the task runs.
     */
    private String licenseKey = "";
    private Object logSource = this;

    public AppIntegrityChecker(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("dsb_integrity", Context.MODE_PRIVATE);
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public boolean isChecked() {
        return preferences.getBoolean(CHECKED, false);
    }

    public boolean isIntegrityViolated() {
        return preferences.getBoolean(VIOLATED, false);
    }

    public void clearIntegrity() {
        // Also drops the stored certificates, so the next check takes the certificates current at
        // that time as the reference.
        preferences.edit().clear().apply();
    }

    public Runnable createCheckTask() {
        return () -> {
            // Arrays.toString makes text such as "[a, b]", so the same certificates in a different
            // order count as different.
            String current = Arrays.toString(new AppInfoReader(context, context.getPackageName()).getSignatureBase64s());
            String known = preferences.getString(CERTIFICATES, null);
            // The first run finds nothing stored, so it never reports a violation; it only records
            // the reference.
            boolean violated = known != null && !known.equals(current);
            SharedPreferences.Editor editor = preferences.edit().putBoolean(CHECKED, true).putBoolean(VIOLATED, violated);
            // The reference is written only once. Later runs compare against it without replacing
            // it.
            if (known == null) {
                editor.putString(CERTIFICATES, current);
            }
            editor.apply();
            // A report is sent on every run that finds a mismatch, not only on the first one.
            if (violated) {
                new EventReporter(context).sendRepackagedApp();
            }
        };
    }

    /**
     * Asks the DSB server for its pins under the licence; only a list signed with the SDK's
     * licensing key replaces the stored one.
     */
    public Runnable createPinTask() {
        return () -> {
            try {
                HttpURLConnection response = new LicenseServerClient(context).openEndpointQuery(licenseKey);
                // Any other status leaves the stored pins unchanged.
                if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    PinsRequestResponseItem item = new Gson().fromJson(CommonUtils.readResponse(response), PinsRequestResponseItem.class);
                    if (item != null && item.getSignature() != null
                            && EncryptHelper.verifySignature(String.join(",", item.getLicensePin()), item.getSignature())) {
                        PinningManager.getInstance(context).setDsbPins(item.getLicensePin());
                    }
                }
            } catch (Exception e) {
                // Every failure, including an unreadable response body, ends here, so the task
                // never throws to the thread that runs it.
                DsbLogger.getInstance().log(logSource, "DSB", "CONNECTION_PROTECTOR", LogLevel.of(2), "Pins update failed: " + e.getMessage(), true);
            }
        };
    }
}
