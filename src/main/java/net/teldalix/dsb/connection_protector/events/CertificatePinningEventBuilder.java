package net.teldalix.dsb.connection_protector.events;

import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.info.CommonInfoCollector;
import net.teldalix.dsb.connection_protector.entities.CertificatePinningFailed;

/**
 * A builder class for {@link CertificatePinningFailed} event. The main feature is that you can set all necessary
 * parameters in any order.
 */
public class CertificatePinningEventBuilder {
    /**
     * Defaults are empty strings and an empty list, so build() never passes null for fields that
     * were never set.
     */
    private String url = "";
    private List<String> certificates = new ArrayList<>();
    private String ip = "";
    private Object logSource = this;
    private Context context;

    public CertificatePinningEventBuilder(Context context) {
        this.context = context;
    }

    /**
     * Add the server's IP address or hostname address to the event.
     * @param ip IP address or hostname address
     * @return current instance of CertificatePinningEventBuilder
     */
    public CertificatePinningEventBuilder setIp(String ip) {
        this.ip = ip;
        return this;
    }

    /**
     * Add url field to event.
     * @param url url
     * @return current instance of CertificatePinningEventBuilder
     */
    public CertificatePinningEventBuilder setUrl(URL url) {
        // Throws NullPointerException on a null URL; there is no null guard as in the risk-rules
        // builder.
        this.url = url.toString();
        return this;
    }

    /**
     * Add certificates field to event.
     * @param certificates list of certificates
     * @return current instance of CertificatePinningEventBuilder
     */
    public CertificatePinningEventBuilder setCertificates(List<String> certificates) {
        // The list is stored by reference, and a null argument replaces the empty default.
        this.certificates = certificates;
        return this;
    }

    /**
     * Finally build the CertificatePinningFailed event.
     * @return the newly created CertificatePinningFailed event object.
     */
    public CertificatePinningFailed build() {
        // Device info is collected when build() is called, not when the setters are called.
        CertificatePinningFailed certificatePinningFailed = new CertificatePinningFailed(
            new CommonInfoCollector(this.context).collect()
        );
        certificatePinningFailed.setUrl(this.url);
        certificatePinningFailed.setCertificates(this.certificates);
        certificatePinningFailed.setIp(this.ip);
        // Every build() call logs, so building twice also logs twice.
        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Create event Certificate Pinning", true);
        return certificatePinningFailed;
    }
}
