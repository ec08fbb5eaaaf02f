package net.teldalix.dsb.list.database.action;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.list.database.model.ListEntry;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

class CheckEntryExistsAction implements DatabaseCallback {

    final ListDatabase store;
    final DbRecord entry;

    CheckEntryExistsAction(ListDatabase store, DbRecord entry) {
        this.store = store;
        this.entry = entry;
    }

    @Override
    public Boolean execute(SQLiteDatabase db) {
        boolean exists = false;
        String[] selection;
        String selectionArgs;
        // With no package name the match is by signature alone, so any package carrying that
        // signature counts as present.
        if (((ListEntry)entry).getPackageName() == null || ((ListEntry)entry).getPackageName().isEmpty()){
            selection = new String[]{((ListEntry)entry).getSignature()};
            selectionArgs = "signature=?";
        }else {
            // Argument order must follow the placeholders: signature first, then package.
            selection = new String[]{((ListEntry)entry).getSignature(),((ListEntry)entry).getPackageName()};
            selectionArgs = "signature=? AND package=?";
        }
        // Only the row count is read, so a single column is enough.
        Cursor cursor = db.query(
                store.getTableName(), // The table to query
                new String[]{"signature"}, // The array of columns to return (pass null to get all)
                selectionArgs, // The columns for the WHERE clause
                selection,  // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                null // The sort order
        );
        try {
            // Check if the cursor has any results
            if (cursor.getCount() > 0) {
                DsbLogger.getInstance().log(store.logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                        "App Element exits " + ((ListEntry)entry).getSignature() + " | " + ((ListEntry)entry).getPackageName(), true);
                // Exceptions here are logged and leave the result false, so a read error looks
                // like "not listed".
                exists = true;
            }
        } catch (Exception e) {
            DsbLogger.getInstance().log(store.logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                    "DSB SDK Database Error - " + e.getMessage(), true);
        } finally {
            // Always close the cursor to free resources
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return exists;
    }
}
