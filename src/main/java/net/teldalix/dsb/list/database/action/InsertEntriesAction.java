/*
 * Inserts each ListEntry of a list as a package and signature row inside a caller's transaction.
 * It reports whether the last insert returned a positive row ID.
 */
package net.teldalix.dsb.list.database.action;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import net.teldalix.dsb.database.DatabaseCallback;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.list.database.model.ListEntry;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

class InsertEntriesAction implements DatabaseCallback {

    final ListDatabase store;
    final List entries;

    InsertEntriesAction(ListDatabase store, List entries) {
        this.store = store;
        this.entries = entries;
    }

    @Override
    public Boolean execute(SQLiteDatabase db) {
        long result = 0;
        try {
            for (Object obj : entries) {
                DbRecord entry = (DbRecord) obj;
                ContentValues values = new ContentValues();
                values.put("package", ((ListEntry) entry).getPackageName());
                values.put("signature", ((ListEntry) entry).getSignature());
                // insertOrThrow throws on a constraint or SQL error. That ends the loop before
                // setTransactionSuccessful, so the transaction is not marked successful for any
                // row of the batch.
                result = db.insertOrThrow(store.getTableName(), null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            DsbLogger.getInstance().log(store.logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                    "DSB SDK Database Error - " + e.getMessage(), true);
        }
        // An empty list leaves result at 0, so this returns false even though the transaction was
        // marked successful.
        return result > 0;
    }
}
