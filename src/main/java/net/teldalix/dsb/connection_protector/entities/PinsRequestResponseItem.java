/*
 * Holds the pinning server reply that CertificateValidator parses with Gson; getLicensePin
 * supplies the pins compared against.
 */
package net.teldalix.dsb.connection_protector.entities;

import java.util.ArrayList;
import java.util.List;

public class PinsRequestResponseItem {

    private List<String> licensePin = new ArrayList<String>();
    private String signature;

    public List<String> getLicensePin() {
        return licensePin;
    }

    public String getSignature() {
        return signature;
    }

}
