/*
 * Reads the stored version string for the store's own list from dsbListVersions and returns it, or
 * an empty string when there is no row or the read fails.
 */
package net.teldalix.dsb.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class VersionReadTask implements DatabaseCallback {
    final VersionStore store;

    VersionReadTask(VersionStore store) {
        this.store = store;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public String execute(SQLiteDatabase db) {
        String version = "";
        // The cursor is opened before the try, so a failing query propagates to the caller instead
        // of being logged; once it is open, the finally block closes it.
        Cursor cursor = this.store.queryVersion(db, this.store.getTableName());
        try {
            if (cursor.moveToFirst()) {
                version = cursor.getString(cursor.getColumnIndex("version"));
                DsbLogger.getInstance().log(this.store.logTag, "DSB", "DATA_BASE", LogLevel.of(2), "Get version list Prhishing" + version, true);
            }
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.store.logTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return version;
    }
}
