/*
 * A package-private body for the pins request, filled through setters and read only by
 * serialization. The pin list is stored as given, without a copy.
 */
package net.teldalix.dsb.connection_protector.certificate;

import java.util.List;

/**
 * Body of the pins request: the licence key, the domain checked, the machine and the pins its
 * server showed.
 */
class CertificateServerRequest {
    private String licenseKey;
    private String domain;
    private String machineID;
    private List<String> pin;

    void setLicenseKey(String value) {
        licenseKey = value;
    }

    void setDomain(String value) {
        domain = value;
    }

    void setMachineID(String value) {
        machineID = value;
    }

    void setPin(List<String> value) {
        pin = value;
    }
}
