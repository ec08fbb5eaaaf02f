/*
 * Table-backed list store that routes lookups, batch inserts and single deletes to the action
 * callbacks. Writes go through runInTransaction and the lookup goes through execute.
 */
package net.teldalix.dsb.list.database.action;

import android.content.Context;

import java.util.List;

import net.teldalix.dsb.cache.ListStore;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.database.listener.RecordListener;

public class ListDatabase extends ListStore implements RecordListener {

    Object logSource = this;

    public ListDatabase(Context context, String listName) {
        super(context, listName);
    }

    public boolean hasEntry(DbRecord entry){
        // The cast unboxes the Boolean from CheckEntryExistsAction, which matches on signature
        // alone when the entry has no package name.
        return (boolean) execute(new CheckEntryExistsAction(this, entry));
    }

    @Override
    public boolean handleRecords(List<DbRecord> records) {
        return runInTransaction(new InsertEntriesAction(this, records));
    }

    @Override
    public boolean handleRecord(DbRecord entry) {
        return runInTransaction(new DeleteEntryAction(this, entry));
    }
}
