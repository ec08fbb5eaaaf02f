/*
 * Deletes the rows matching one URL record from the owning store's table inside a transaction and
 * returns whether the delete ran without throwing.
 */
package net.teldalix.dsb.cache.url;

import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.sms_protector.entities.URLMessageMonitoring;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class UrlDeleteTask implements DatabaseCallback {
    final UrlMonitorStore owner;
    final DbRecord url;

    UrlDeleteTask(UrlMonitorStore urlMonitorStore, DbRecord dbRecord) {
        this.owner = urlMonitorStore;
        this.url = dbRecord;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public Boolean execute(SQLiteDatabase sQLiteDatabase) {
        boolean success = false;
        // The record must be a URLMessageMonitoring; any other DbRecord type throws
        // ClassCastException here, outside the try, so it reaches the caller.
        URLMessageMonitoring uRLMessageMonitoring = (URLMessageMonitoring) this.url;
        try {
            // With a null or empty domain hash only hashUrl is matched, so every row with that URL
            // hash goes whatever its domain; otherwise both domain and hashUrl must match. The
            // returned count is ignored, so a record with no matching row still yields true.
            sQLiteDatabase.delete(this.owner.getTableName(), (uRLMessageMonitoring.getHashDomain() == null || uRLMessageMonitoring.getHashDomain().isEmpty()) ? "hashUrl=?" : "domain=? AND hashUrl=?", (uRLMessageMonitoring.getHashDomain() == null || uRLMessageMonitoring.getHashDomain().isEmpty()) ? new String[]{uRLMessageMonitoring.getHashURL()} : new String[]{uRLMessageMonitoring.getHashDomain(), uRLMessageMonitoring.getHashURL()});
            sQLiteDatabase.setTransactionSuccessful();
            success = true;
            DsbLogger.getInstance().log(this.owner.urlLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "Delete item Phishing", true);
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.owner.urlLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        }
        return Boolean.valueOf(success);
    }
}
