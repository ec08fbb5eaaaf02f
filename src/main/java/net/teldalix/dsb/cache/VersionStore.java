package net.teldalix.dsb.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseAccessor;
import net.teldalix.dsb.database.listener.RecordTag;

/**
 * Keeps one version string per list name in the dsbListVersions table.
 */
public class VersionStore extends DatabaseAccessor implements RecordTag {

    // Tag object passed to the logger.
    Object logTag = this;
    private String listName;

    public VersionStore(Context context, String str) {
        super(context);
        this.listName = str;
    }

    /**
     * Returns an open cursor; the caller must close it.
     */
    Cursor queryVersion(SQLiteDatabase sQLiteDatabase, String str) {
        return sQLiteDatabase.query("dsbListVersions", new String[]{"version"}, "list=? ", new String[]{str}, null, null, null);
    }

    public String getListIndex() {
        // Returns an empty string when the store's list has no version row or the read fails.
        return (String) execute(new VersionReadTask(this));
    }

    public String getTableName() {
        return this.listName;
    }

    public boolean deleteList(String str) {
        return runInTransaction(new ListVersionDeleteTask(this, str));
    }

    public boolean saveVersion(String str, String str2) {
        // Argument order flips here: the task takes the list name before the version.
        return runInTransaction(new VersionWriteTask(this, str2, str));
    }
}
