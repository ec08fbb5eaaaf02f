/*
 * Callback that takes one DbRecord or a list and returns a boolean.
 */
package net.teldalix.dsb.database.listener;

import java.util.List;

public interface RecordListener {
    boolean handleRecord(DbRecord record);
    boolean handleRecords(List<DbRecord> records);

}
