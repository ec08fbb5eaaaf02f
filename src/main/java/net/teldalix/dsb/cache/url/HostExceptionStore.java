/*
 * URL monitoring store bound to the hostExceptions list and table.
 */
package net.teldalix.dsb.cache.url;

import android.content.Context;

public class HostExceptionStore extends UrlMonitorStore {
    public HostExceptionStore(Context context) {
        super(context, "hostExceptions");
    }
}
