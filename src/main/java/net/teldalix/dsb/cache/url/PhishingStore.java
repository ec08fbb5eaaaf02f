/*
 * URL monitoring store bound to the phishing list and table.
 */
package net.teldalix.dsb.cache.url;

import android.content.Context;

public class PhishingStore extends UrlMonitorStore {
    public PhishingStore(Context context) {
        super(context, "phishing");
    }
}
