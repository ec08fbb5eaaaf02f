/*
 * Keeps per-list version strings in the dsbListVersions table, keyed by the list name given at
 * construction. Reads go through execute with a VersionReadTask, while writes and deletes go
 * through runInTransaction with tasks that call back into queryVersion and getTableName.
 */
package net.teldalix.dsb.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseAccessor;
import net.teldalix.dsb.database.listener.RecordTag;

public class VersionStore extends DatabaseAccessor implements RecordTag {

    // Tag object passed to the logger.
    Object logTag = this;
    private String listName;

    public VersionStore(Context context, String listName) {
        super(context);
        this.listName = listName;
    }

    Cursor queryVersion(SQLiteDatabase sQLiteDatabase, String list) {
        return sQLiteDatabase.query("dsbListVersions", new String[]{"version"}, "list=? ", new String[]{list}, null, null, null);
    }

    public String getListIndex() {
        return (String) execute(new VersionReadTask(this));
    }

    public String getTableName() {
        return this.listName;
    }

    public boolean deleteList(String list) {
        return runInTransaction(new ListVersionDeleteTask(this, list));
    }

    /**
     * Arguments arrive as version then list but are passed to the task as list then version.
     */
    public boolean saveVersion(String version, String list) {
        return runInTransaction(new VersionWriteTask(this, list, version));
    }
}
