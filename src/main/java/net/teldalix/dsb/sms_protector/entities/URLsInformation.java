/*
 * Holds a URL list, an expanded flag and a redirect count. All three are fixed at construction,
 * though the list itself is kept as passed and not copied.
 */
package net.teldalix.dsb.sms_protector.entities;

import java.util.List;

/**
 * A URL found in a message and the redirect target it leads to; expanded once its redirects were followed.
 */
public class URLsInformation {
    private final List<String> urls;
    private final boolean expanded;
    private final int redirects;

    public URLsInformation(List<String> urls, boolean expanded, int redirects) {
        this.urls = urls;
        this.expanded = expanded;
        this.redirects = redirects;
    }

    public List<String> getUrls() {
        return urls;
    }

    public boolean getExpanded() {
        return expanded;
    }
}
