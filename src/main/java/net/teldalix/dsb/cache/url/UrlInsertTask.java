/*
 * Inserts a batch of URL records into the owning store's table in one transaction, writing each
 * record's domain hash and URL hash as a row.
 */
package net.teldalix.dsb.cache.url;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import net.teldalix.dsb.database.DatabaseCallback;
import net.teldalix.dsb.sms_protector.entities.URLMessageMonitoring;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class UrlInsertTask implements DatabaseCallback {
    final UrlMonitorStore owner;
    final List urls;

    UrlInsertTask(UrlMonitorStore urlMonitorStore, List list) {
        this.owner = urlMonitorStore;
        this.urls = list;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public Boolean execute(SQLiteDatabase sQLiteDatabase) {
        long rs = 0;
        try {
            for (Object dbRecord : this.urls) {
                URLMessageMonitoring uRLMessageMonitoring = (URLMessageMonitoring) dbRecord;
                ContentValues values = new ContentValues();
                values.put("domain", uRLMessageMonitoring.getHashDomain());
                values.put("hashUrl", uRLMessageMonitoring.getHashURL());
                // rs holds the row id of the most recent insert, so the result reflects the last
                // record only; an empty list leaves it at zero and returns false. An exception on
                // any record skips setTransactionSuccessful for the whole batch.
                rs = sQLiteDatabase.insertOrThrow(this.owner.getTableName(), null, values);
            }
            sQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.owner.urlLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        }
        return Boolean.valueOf(rs > 0);
    }
}
