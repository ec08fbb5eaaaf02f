/*
 * An immutable DbRecord holding a domain hash and a URL hash; both strings are stored exactly as
 * given and are never computed here.
 */
package net.teldalix.dsb.sms_protector.entities;

import net.teldalix.dsb.database.listener.DbRecord;

/**
 * A monitored host: the hash of its domain and the hash of the URL.
 */
public class URLMessageMonitoring extends DbRecord {
    private final String hashDomain;
    private final String hashURL;

    public URLMessageMonitoring(String hashDomain, String hashURL) {
        this.hashDomain = hashDomain;
        this.hashURL = hashURL;
    }

    public String getHashDomain() {
        return hashDomain;
    }

    public String getHashURL() {
        return hashURL;
    }
}
