/*
 * Callback that empties the repository's table inside a database transaction and logs the outcome
 * under the repository's owner.
 */
package net.teldalix.dsb.licensing.database;

import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.database.DatabaseCallback;

import sdk.common.logging.DsbLogger;
import sdk.common.logging.LogLevel;

class DeleteAllAction implements DatabaseCallback {
    final BaseRecordRepository baseRecordRepository;

    DeleteAllAction(BaseRecordRepository baseRecordRepository){
        this.baseRecordRepository = baseRecordRepository;
    }

    @Override
    public Boolean execute(SQLiteDatabase db) {
        boolean success = false;
        try{
            // A null where clause and null arguments delete every row.
            db.delete(baseRecordRepository.tableName,null,null);

            // setTransactionSuccessful needs a transaction already open on db. Because success is
            // set only after this call, a failure here leaves the result false.
            db.setTransactionSuccessful();
            success = true;
            DsbLogger.getInstance().log(baseRecordRepository.owner,"DSB", "DATA_BASE", LogLevel.fromCode(2),"Delete all records "+baseRecordRepository.tableName,true);
        }catch (Exception ex){
            DsbLogger.getInstance().log(baseRecordRepository.owner,"DSB", "DATA_BASE", LogLevel.fromCode(2),"DSB SDK Database Error - "+ex.getMessage(),true);
        }
        return success;
    }
}
