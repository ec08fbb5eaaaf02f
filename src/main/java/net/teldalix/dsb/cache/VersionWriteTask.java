/*
 * Upserts one list's version row in dsbListVersions within a transaction: it looks for an existing
 * row through queryVersion, inserts when none is found and updates otherwise, then returns whether
 * the write affected anything.
 */
package net.teldalix.dsb.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class VersionWriteTask implements DatabaseCallback {
    final String list;
    final VersionStore store;
    final String version;

    VersionWriteTask(VersionStore store, String list, String version) {
        this.store = store;
        this.list = list;
        this.version = version;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public Boolean execute(SQLiteDatabase db) {
        Cursor cursor = this.store.queryVersion(db, this.list);
        boolean saved = false;
        try {
            ContentValues values = new ContentValues();
            values.put("version", this.version);
            values.put("list", this.list);
            long id;
            // An empty cursor, or one that cannot move to its first row, takes the insert path;
            // insertOrThrow returns the new row id, so a fresh row gives an id above zero.
            if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                id = db.insertOrThrow("dsbListVersions", null, values);
            } else {
                // Matches on the list name, so only this list's row is updated. update returns the
                // row count, so saved is true when at least one row changed.
                id = db.update("dsbListVersions", values, "list=? ", new String[]{this.list});
            }
            // Marked successful even when update changes zero rows, so the result can be false
            // while the transaction is still marked successful; any exception skips this and
            // leaves saved false.
            db.setTransactionSuccessful();
            if (id > 0) {
                saved = true;
            }
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.store.logTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return Boolean.valueOf(saved);
    }
}
