/*
 * Callback that writes one record as a new row of the repository's table inside a transaction,
 * using the repository to build the column values.
 */
package net.teldalix.dsb.licensing.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.database.DatabaseCallback;

import sdk.common.logging.DsbLogger;
import sdk.common.logging.LogLevel;

class InsertRecordAction implements DatabaseCallback {
    final BaseRecordRepository baseRecordRepository;
    final DSBRecord dsbRecord;

    InsertRecordAction(BaseRecordRepository baseRecordRepository,DSBRecord dsbRecord){
        this.baseRecordRepository = baseRecordRepository;
        this.dsbRecord = dsbRecord;
    }

    @Override
    public Boolean execute(SQLiteDatabase db) {
        boolean success = false;

        if(dsbRecord != null)
        {
            // This call is outside the try, so an exception while converting the record, for
            // example in typeColumn, is not caught here.
            ContentValues cv = baseRecordRepository.toContentValues(dsbRecord);
            try {
                String nullColumnHack = null;
                long nrow = db.insertOrThrow(baseRecordRepository.tableName, nullColumnHack, cv);
                db.setTransactionSuccessful();
                // insertOrThrow returns the new row ID, which is positive on a normal insert.
                // Failures throw instead and reach the catch with success still false.
                success = nrow > 0;
            } catch (Exception ex) {
                DsbLogger.getInstance().log(baseRecordRepository.owner,"DSB", "DATA_BASE", LogLevel.fromCode(2),"DSB SDK Database Error - "+ex.getMessage(),true);
            }
        }
        return success;
    }
}
