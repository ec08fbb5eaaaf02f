/*
 * Empties one list's cached data inside a database transaction: it deletes every row of the
 * store's own table and that list's entry in dsbListVersions, marks the transaction successful and
 * reports the outcome as a Boolean.
 */
package net.teldalix.dsb.cache;

import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import sdk.support.logging.DsbLogger;
import sdk.support.logging.LogLevel;

class ListClearTask implements DatabaseCallback {
    final ListStore store;

    ListClearTask(ListStore store) {
        this.store = store;
    }

    @Override // net.teldalix.dsb.database.DatabaseCallback
    public Boolean execute(SQLiteDatabase sQLiteDatabase) {
        boolean success = true;
        // The table name doubles as the list key in dsbListVersions, so one value serves both
        // deletes.
        String[] whereArgs = {this.store.getTableName()};
        try {
            // Null where clause and args delete every row. If either delete throws,
            // setTransactionSuccessful is skipped, so the open transaction is not marked
            // successful and the two deletes are not committed.
            sQLiteDatabase.delete(this.store.getTableName(), null, null);
            sQLiteDatabase.delete("dsbListVersions", "list=?", whereArgs);
            sQLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
            DsbLogger.getInstance().log(this.store.listLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
            return Boolean.valueOf(success);
        }
        // A failure while logging does not change the result.
        try {
            DsbLogger.getInstance().log(this.store.listLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "Delete list: " + this.store.getTableName(), true);
        } catch (Exception e) {
            DsbLogger.getInstance().log(this.store.listLogTag, "DSB", "DATA_BASE", LogLevel.of(2), "DSB SDK Database Error - " + e.getMessage(), true);
        }
        return Boolean.valueOf(success);
    }
}
