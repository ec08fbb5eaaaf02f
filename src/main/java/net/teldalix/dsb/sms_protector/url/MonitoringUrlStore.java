/*
 * Feeds text records into the phishing-host store and the host-exception store through the
 * inherited ListParser loading, parsing each entry into a URLMessageMonitoring, and can empty both
 * stores.
 */
package net.teldalix.dsb.sms_protector.url;

import android.content.Context;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.list.database.parser.ListParser;
import net.teldalix.dsb.cache.url.HostExceptionStore;
import net.teldalix.dsb.cache.url.PhishingStore;
import net.teldalix.dsb.cache.url.UrlMonitorStore;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.sms_protector.entities.URLMessageMonitoring;

public class MonitoringUrlStore extends ListParser {

    private PhishingStore hostStore;
    private HostExceptionStore urlStore;

    private Object logSource = this;

    /**
     * Class constructor.
     * Creates the stores for the phishing hosts and the host exceptions.
     *
     * @param context application context used to open the stores
     */
    public MonitoringUrlStore(Context context) {
        hostStore = new PhishingStore(context);
        urlStore = new HostExceptionStore(context);
    }

    private void cleanMonitoringList(UrlMonitorStore list) {
        list.clearAll();
        DsbLogger.getInstance().log(logSource, "DSB", "DATA_BASE", LogLevel.fromValue(2), "Clean list Message Monitorin" + list.getTableName(), true);
    }

    public void clearHosts(String records) {
        // The records go to the inherited loadList with the phishing store as target; clearUrls
        // does the same with the exception store.
        loadList(records, hostStore);
    }

    public void clearUrls(String records) {
        loadList(records, urlStore);
    }

    @Override
    public DbRecord parseEntry(String entry) {
        // Entries are split on "|" and the first character of the first field is dropped, so
        // "xabc|def" gives domain "abc" and value "def"; an entry without "|" throws
        // ArrayIndexOutOfBoundsException at fields[1].
        String[] fields = entry.split("\\|");
        String domain = fields[0].substring(1);
        return new URLMessageMonitoring(domain, fields[1]);
    }

    public void clearAll() {
        // The phishing store is emptied before the exception store, each with a log line naming
        // its table.
        cleanMonitoringList(hostStore);
        cleanMonitoringList(urlStore);
    }
}
