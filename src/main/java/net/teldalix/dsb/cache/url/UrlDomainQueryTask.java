/*
 * Looks up every row of the owning store's table whose domain equals the given value and returns
 * them as URLMessageMonitoring objects built from the domain and hashUrl columns.
 */
package net.teldalix.dsb.cache.url;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.database.DatabaseCallback;
import net.teldalix.dsb.sms_protector.entities.URLMessageMonitoring;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class UrlDomainQueryTask implements DatabaseCallback {
    final String domain;
    final UrlMonitorStore owner;

    UrlDomainQueryTask(UrlMonitorStore urlMonitorStore, String str) {
        this.owner = urlMonitorStore;
        this.domain = str;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public List<URLMessageMonitoring> execute(SQLiteDatabase sQLiteDatabase) {
        List<URLMessageMonitoring> arrayList = new ArrayList<>();
        // The query runs before the try, so a failing query propagates rather than being logged;
        // after the cursor opens, the finally block closes it.
        Cursor query = sQLiteDatabase.query(this.owner.getTableName(), new String[]{"domain", "hashUrl"}, "domain=?", new String[]{this.domain}, null, null, null);
        try {
            // moveToFirst guards the do-while so an empty result returns an empty list; an error
            // mid-iteration returns the rows read so far.
            if (query.moveToFirst()) {
                do {
                    arrayList.add(new URLMessageMonitoring(query.getString(query.getColumnIndex("domain")), query.getString(query.getColumnIndex("hashUrl"))));
                } while (query.moveToNext());
            }
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.owner.urlLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        } finally {
            if (!query.isClosed()) {
                query.close();
            }
        }
        return arrayList;
    }
}
