/*
 * Callback that reads up to a given number of rows from the repository's table, decodes each one
 * through the repository's fromCursor, and returns them as a list.
 */
package net.teldalix.dsb.licensing.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.database.DatabaseCallback;

import sdk.common.logging.DsbLogger;
import sdk.common.logging.LogLevel;

class QueryRecordsAction implements DatabaseCallback {
    final BaseRecordRepository baseRecordRepository;
    final int limit;

    QueryRecordsAction(BaseRecordRepository baseRecordRepository,int limit){
        this.baseRecordRepository = baseRecordRepository;
        this.limit = limit;
    }

    @Override
    public List<DSBRecord> execute(SQLiteDatabase db) {
        List<DSBRecord> records = new ArrayList<>();

        // A limit of zero or less skips the query and returns an empty list. A limit of 5, for
        // example, passes "5" as the LIMIT clause, with no ordering given.
        if(limit > 0) {
            Cursor cursor = db.query(baseRecordRepository.tableName, baseRecordRepository.releaseDatabase(), null, null, null, null, null,  Integer.toString(limit));
            // If decoding a row throws, the rows already decoded are kept and returned. The
            // finally block closes the cursor on every path.
            try {
                if (cursor.moveToFirst()) {
                    do{
                        records.add(baseRecordRepository.fromCursor(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                DsbLogger.getInstance().log(baseRecordRepository.owner,"DSB", "DATA_BASE", LogLevel.fromCode(2),"DSB SDK Database Error - " + ex.getMessage(),true);
            }finally {
                if(!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return records;
    }
}
