package net.teldalix.dsb.connection_protector.entities;

import java.util.List;

import net.teldalix.dsb.application.entities.CommonInformation;

/**
 * The type Certificate pinning failed.
 */
public class CertificatePinningFailed extends CommonInformation {
    /**
     * The Url.
     */
    private String url;
    /**
     * The Certificates.
     */
    private List<String> certificates;
    /**
     * The Ip.
     */
    private String ip;

    /**
     * Instantiates a new Certificate pinning failed.
     *
     * @param commonInformation the common information
     */
    public CertificatePinningFailed(CommonInformation commonInformation) {
        // Copies the shared event fields; url, certificates and ip are set separately.
        super(commonInformation);
    }

    /**
     * Gets url.
     *
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * Sets certificates.
     *
     * @param certificatePins the certificate pins
     */
    public void setCertificates(List<String> certificatePins) {
        // Null is ignored, so a field once set cannot be cleared through its setter and an unset
        // field stays null.
        if (certificatePins != null)
            this.certificates = certificatePins;
    }

    /**
     * Sets ip.
     *
     * @param ip the ip
     */
    public void setIp(String ip) {
        if (ip != null)
            this.ip = ip;
    }

    /**
     * Sets url.
     *
     * @param url the url
     */
    public void setUrl(String url) {
        if (url != null)
            this.url = url;
    }
}
