/*
 * Abstract base for stores whose table is a named list; clearAll hands a ListClearTask to
 * runInTransaction and returns its boolean result.
 */
package net.teldalix.dsb.cache;

import android.content.Context;

import net.teldalix.dsb.database.listener.RecordListener;

public abstract class ListStore extends VersionStore implements RecordListener {

    // Tag object passed to the logger.
    Object listLogTag = this;

    public ListStore(Context context, String str) {
        super(context, str);
    }

    public boolean clearAll() {
        return runInTransaction(new ListClearTask(this));
    }
}
