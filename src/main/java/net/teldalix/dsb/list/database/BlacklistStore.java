package net.teldalix.dsb.list.database;

import android.content.Context;

import net.teldalix.dsb.list.database.action.ListDatabase;

/**
 * The {@code BlacklistStore} class is responsible for managing blacklist data operations.
 * It provides methods to insert, query, and delete entries from the blacklist.
 */
public class BlacklistStore extends ListDatabase {

    /**
     * Constructor for the {@code BlacklistStore} class.
     *
     * @param context The application context required for accessing the database.
     */
    public BlacklistStore(Context context) {
        // The string passed up is the list name; ListStore.getTableName() is what the action
        // classes use as the table for every query, insert and delete.
        super(context, "blacklist");
    }
}
