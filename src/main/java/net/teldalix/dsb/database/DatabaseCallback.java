/*
 * Work run against an open SQLiteDatabase; DatabaseAccessor opens and releases it around execute.
 */
package net.teldalix.dsb.database;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback {
    <T> T execute(SQLiteDatabase database);
}
