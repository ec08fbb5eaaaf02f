/*
 * Parses whitelist and blacklist text into ListEntry records and feeds them to the matching store
 * through ListParser.loadList. reloadAll empties both stores and deletes their saved lists.
 */
package net.teldalix.dsb.list.database.parser;

import android.content.Context;

import net.teldalix.dsb.list.database.BlacklistStore;
import net.teldalix.dsb.list.database.WhitelistStore;
import net.teldalix.dsb.list.database.action.ListDatabase;
import net.teldalix.dsb.database.listener.DbRecord;
import net.teldalix.dsb.list.database.model.ListEntry;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class ListManager extends ListParser {

    private BlacklistStore blacklist;
    private WhitelistStore whitelist;

    private Object logSource = this;

    public ListManager(Context context){
        this.whitelist = new WhitelistStore(context);
        this.blacklist = new BlacklistStore(context);
    }

    private void cleanAndSave(ListDatabase listDatabase){
        // Clears the rows first, then deletes the list named after the table; the log line only
        // reports the table name.
        listDatabase.clearAll();
        listDatabase.deleteList(listDatabase.getTableName());
        DsbLogger.getInstance().log(logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                "Clean list: " + listDatabase.getTableName(), true);
    }

    public void updateWhitelist(String data){
        loadList(data,whitelist);
    }

    public void updateBlacklist(String data){
        loadList(data,blacklist);
    }

    @Override
    public DbRecord parseEntry(String data) {
        ListEntry entry = new ListEntry();
        // Expects "+package|signature" or "-package|signature", and substring(1) strips the
        // leading marker. For "+com.a|ab12" this gives package com.a and signature ab12. A line
        // without "|" throws ArrayIndexOutOfBoundsException.
        String[] columns = data.split("\\|");
        entry.setPackageName(columns[0].substring(1));
        entry.setSignature(columns[1]);
        return entry;
    }

    public void reloadAll() {
        cleanAndSave(whitelist);
        cleanAndSave(blacklist);
    }
}
