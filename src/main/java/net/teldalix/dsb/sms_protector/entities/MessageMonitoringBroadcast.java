/*
 * Names the receiver component by package and class; it is immutable and Serializable, so it can
 * be written out whole.
 */
package net.teldalix.dsb.sms_protector.entities;

import java.io.Serializable;

/**
 * The receiver (package and class) that is told when a message with a phishing URL arrives.
 */
public class MessageMonitoringBroadcast implements Serializable {
    /**
     * Both names are kept exactly as given; nothing here checks that the class exists in that
     * package.
     */
    private final String packageName;
    private final String className;

    public MessageMonitoringBroadcast(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getClassName() {
        return className;
    }
}
