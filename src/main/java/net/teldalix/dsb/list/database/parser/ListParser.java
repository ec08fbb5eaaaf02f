/*
 * Turns newline-separated list text into store operations. The first line is a version header,
 * lines starting with + are collected and inserted in one batch, and lines starting with - are
 * deleted as they are read. Subclasses supply parseEntry to turn a line into a record.
 */
package net.teldalix.dsb.list.database.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.teldalix.dsb.cache.ListStore;
import net.teldalix.dsb.database.listener.DbRecord;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public abstract class ListParser {

    private Object logSource = this;

    private List<String>parseLines(String data, ListStore listStore){
        // All double quotes are removed before splitting, so quoted headers and fields are read
        // without them.
        String cleanData = data.replaceAll("\"","");
        String[] lines = cleanData.split("\n");
        List<String> listItems = new ArrayList<>(Arrays.asList(lines));
        if (!listItems.isEmpty()){
            String firstLine = listItems.get(0);
            //Check if first line have the "update" string, if not, clean the whole list
            if (!firstLine.contains("update")){
                // A header without "update" clears the existing rows before the new ones are
                // added; an update header keeps them.
                listStore.clearAll();
            }
            listStore.saveVersion(normalizeLine(firstLine),listStore.getTableName());
            listItems.remove(0);
        }
        return listItems;
    }

    public abstract DbRecord parseEntry(String data);

    public void loadList(String data, ListStore listStore){
        if (data != null && !data.isEmpty()){
            List<DbRecord> records = new ArrayList<>();
            for (String line : parseLines(data,listStore)){
                // An empty line has no first character and is skipped; lines with any
                // other first character are skipped.
                if (line.isEmpty()){
                    continue;
                }
                // Deletes run at once while inserts wait for the batch at the end, so a - line
                // acts before any + line in the same text is stored.
                if (String.valueOf(line.charAt(0)).equals("+")){
                    records.add(parseEntry(line));
                } else if (String.valueOf(line.charAt(0)).equals("-")){
                    listStore.handleRecord(parseEntry(line));
                }
            }
            listStore.handleRecords(records);
            DsbLogger.getInstance().log(logSource, "DSB", "DATA_BASE", LogLevel.fromCode(2),
                    "Save list: " + listStore.getTableName(), true);
        }
    }

    /**
     * Drops the first and last characters, then turns dots and spaces into colons: "[1.2 update]"
     * becomes 1:2 and "[1.2 3]" becomes 1:2:3.
     */
    public String normalizeLine(String line){
        return line.substring(1,line.length()-1)
                .replace(" update","")
                .replace(".",":")
                .replace(" ",":");
    }
}
