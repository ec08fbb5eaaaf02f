/*
 * Gives ListDatabase the list name "whitelist"; all insert, delete and lookup behavior comes from
 * ListDatabase.
 */
package net.teldalix.dsb.list.database;

import android.content.Context;

import net.teldalix.dsb.list.database.action.ListDatabase;

public class WhitelistStore extends ListDatabase {

    public WhitelistStore(Context context) {
        super(context,"whitelist");
    }
}
