/*
 * Holds one received message: the URL arrays, body, sender and timestamp. The fields are protected
 * so MessageReceivedParcelable can write them out directly.
 */
package net.teldalix.dsb.sms_protector.entities;

import java.util.List;

/**
 * A received message with the phishing URLs found in it (each as {first URL, last URL of its chain}).
 */
public class MessageReceived {
    /**
     * The list and its arrays are kept as passed, so later changes by the caller show through
     * getPhishingUrls.
     */
    protected List<String[]> phishingUrls;
    protected String body;
    protected String sender;
    protected long timestamp;

    public MessageReceived(List<String[]> phishingUrls, String body, String sender, long timestamp) {
        this.phishingUrls = phishingUrls;
        this.body = body;
        this.sender = sender;
        this.timestamp = timestamp;
    }

    public List<String[]> getPhishingUrls() {
        return phishingUrls;
    }

    public String getBody() {
        return body;
    }

    public String getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
