/*
 * Removes the version entry for one named list from dsbListVersions inside a transaction and
 * returns whether the delete ran without throwing.
 */
package net.teldalix.dsb.cache;

import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class ListVersionDeleteTask implements DatabaseCallback {
    final String listName;
    final VersionStore store;

    ListVersionDeleteTask(VersionStore store, String listName) {
        this.store = store;
        this.listName = listName;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public Boolean execute(SQLiteDatabase sQLiteDatabase) {
        boolean success = false;
        try {
            // Success means no exception, not that a row matched: deleting a list with no version
            // row still returns true. The list's own data table is left untouched.
            sQLiteDatabase.delete("dsbListVersions", "list=? ", new String[]{this.listName});
            sQLiteDatabase.setTransactionSuccessful();
            success = true;
            DsbLogger.getInstance().log(this.store.logTag, "DSB", "DATA_BASE", LogLevel.of(2), "Delete list: ", true);
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.store.logTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        }
        return Boolean.valueOf(success);
    }
}
