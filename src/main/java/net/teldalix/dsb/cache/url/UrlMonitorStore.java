/*
 * List store for URL monitoring records, whose table takes its name from the list name given by
 * subclasses. Lookups by domain run through execute with a UrlDomainQueryTask, while handleRecords
 * inserts a batch and handleRecord deletes a single record, each via runInTransaction.
 */
package net.teldalix.dsb.cache.url;

import android.content.Context;

import java.util.List;

import net.teldalix.dsb.cache.ListStore;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.database.listener.RecordListener;
import net.teldalix.dsb.sms_protector.entities.URLMessageMonitoring;

public class UrlMonitorStore extends ListStore implements RecordListener {

    // Tag object passed to the logger.
    Object urlLogTag = this;

    protected UrlMonitorStore(Context context, String str) {
        super(context, str);
    }

    public List<URLMessageMonitoring> getUrlsByDomain(String str) {
        return (List) execute(new UrlDomainQueryTask(this, str));
    }

    @Override
    public boolean handleRecords(List<DbRecord> list) {
        return runInTransaction(new UrlInsertTask(this, list));
    }


    @Override
    public boolean handleRecord(DbRecord dbRecord) {
        return runInTransaction(new UrlDeleteTask(this, dbRecord));
    }
}
