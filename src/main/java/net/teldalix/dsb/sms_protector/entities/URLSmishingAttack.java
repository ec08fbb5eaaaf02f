/*
 * An event payload built on the CommonInformation given to the constructor. The message, sender
 * and URL details are filled in afterwards through setters and have no getters. The URL list is
 * kept as passed, not copied.
 */
package net.teldalix.dsb.sms_protector.entities;

import java.util.List;

import net.teldalix.dsb.application.entities.CommonInformation;

/**
 * Smishing event: the message, its sender and the phishing URLs found in it.
 */
public class URLSmishingAttack extends CommonInformation {
    private String message;
    private String sender;
    private List<URLsInformation> urlsInformation;

    public URLSmishingAttack(CommonInformation commonInformation) {
        super(commonInformation);
    }

    public void setMessage(String value) {
        message = value;
    }

    public void setSender(String value) {
        sender = value;
    }

    public void setUrlsInformation(List<URLsInformation> value) {
        urlsInformation = value;
    }
}
