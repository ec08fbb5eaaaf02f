/*
 * Deletes the rows that match one ListEntry's signature and package name, as a DatabaseCallback
 * that marks the surrounding transaction successful and logs the result. It returns true unless
 * the delete step threw.
 */
package net.teldalix.dsb.list.database.action;

import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.list.database.model.ListEntry;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

class DeleteEntryAction implements DatabaseCallback {

    final ListDatabase store;
    final DbRecord entry;

    DeleteEntryAction(ListDatabase store, DbRecord entry) {
        this.store = store;
        this.entry = entry;
    }

    @Override
    public Boolean execute(SQLiteDatabase db) {
        boolean success = true;
        try {
            // Both columns must match, and zero deleted rows still count as success. Unlike the
            // existence check, the package is never dropped, so a null package argument makes
            // Android's argument binding throw; the catch then returns false.
            String selection = "signature=? AND package=?";
            String[] selectionArgs = {((ListEntry)entry).getSignature(), ((ListEntry)entry).getPackageName()};
            db.delete(store.getTableName(), selection, selectionArgs);
            // setTransactionSuccessful throws without an open transaction, so this action must run
            // through runInTransaction, as handleRecord does.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            success = false;
            DsbLogger.getInstance().log(store.logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                    "DSB SDK Database Error - " + e.getMessage(), true);
        }
        if (success) {
            // A logging failure does not undo a successful delete
            try {
                DsbLogger.getInstance().log(store.logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                        "Delete App Element " + store.getTableName(), true);
            } catch (Exception e) {
                DsbLogger.getInstance().log(store.logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                        "DSB SDK Database Error - " + e.getMessage(), true);
            }
        }
        return success;
    }
}
