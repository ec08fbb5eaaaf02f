/*
 * Builds background tasks that refresh two locally stored URL lists from the server. Each task
 * reads its ListStore's saved index and posts the licence key, table name and the index's format
 * and version parts. On HTTP 200, the response body goes to MonitoringUrlStore. Failures are only
 * logged and return null, so MonitoringUrlStore is not called.
 */
package net.teldalix.dsb.sms_protector.rules;

import android.content.Context;

import java.net.HttpURLConnection;

import net.teldalix.dsb.cache.ListStore;
import net.teldalix.dsb.cache.url.HostExceptionStore;
import net.teldalix.dsb.cache.url.PhishingStore;
import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.pinning.http.LicenseServerClient;
import net.teldalix.dsb.sms_protector.url.MonitoringUrlStore;
import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;

/**
 * Downloads the lists the message checks use: the phishing hosts and the host exceptions.
 */
public class SmsRulesManager {

    private final Context context;
    private final String licenseKey;
    private Object logSource = this;

    public SmsRulesManager(Context context, String licenseKey) {
        this.context = context;
        this.licenseKey = licenseKey;
    }

    /** Task that refreshes the phishing hosts. */
    public Runnable createSmsTask() {
        return () -> {
            String data = download(new PhishingStore(context));
            // A null result skips clearHosts, so a failed download never reaches the store.
            if (data != null) {
                new MonitoringUrlStore(context).clearHosts(data);
            }
        };
    }

    /** Task that refreshes the host exceptions the check leaves out. */
    public Runnable createSmsCheckTask() {
        return () -> {
            String data = download(new HostExceptionStore(context));
            if (data != null) {
                // As in the phishing task, a failed download leaves the exception list unchanged.
                new MonitoringUrlStore(context).clearUrls(data);
            }
        };
    }

    /**
     * Asks for the list from the version stored ("prefix:format:version", "prefix:1:-1" when none
     * is); null when the server gives no list.
     */
    private String download(ListStore store) {
        String index = store.getListIndex();
        if (index.isEmpty()) {
            // With no saved index, split yields ["prefix", "1", "-1"], so the request sends format
            // "1" and version "-1".
            index = "prefix:1:-1";
        }
        String[] parts = index.split(":");
        try {
            // An index with fewer than three parts makes parts[2] throw here, inside the try, so
            // the catch below logs it and returns null.
            HttpURLConnection response = new LicenseServerClient(context).postListRequest(licenseKey, store.getTableName(), parts[1], parts[2], ServerUrls.blacklistUrl());
            if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Only status 200 reads the body; any other code falls through to the log line and
                // null.
                return CommonUtils.readResponse(response);
            }
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Error download list " + store.getTableName(), true);
        } catch (Exception e) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Error download list: " + e.getMessage(), true);
        }
        return null;
    }
}
