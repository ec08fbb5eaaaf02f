/*
 * Callback that removes one record, matched by its uniqueId, from the repository's table inside a
 * transaction.
 */
package net.teldalix.dsb.licensing.database;

import android.database.sqlite.SQLiteDatabase;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.database.DatabaseCallback;

import sdk.common.logging.DsbLogger;
import sdk.common.logging.LogLevel;

class DeleteRecordAction implements DatabaseCallback {
    final BaseRecordRepository baseRecordRepository;
    final DSBRecord dsbRecord;

    DeleteRecordAction(BaseRecordRepository baseRecordRepository,DSBRecord dsbRecord){
        this.baseRecordRepository = baseRecordRepository;
        this.dsbRecord = dsbRecord;
    }

    @Override
    public Boolean execute(SQLiteDatabase db) {
        boolean success = false;

        // A null record does no work and yields false.
        if(dsbRecord != null)
        {
            try{
                // Success only means no exception was thrown: the deleted row count is ignored, so
                // a uniqueId that matches no row still returns true.
                db.delete(baseRecordRepository.tableName,"uniqueId=? ", new String[]{dsbRecord.getUniqueId()});

                // Marks the transaction already open on db for commit. If none is open this
                // throws, which is caught and leaves the result false.
                db.setTransactionSuccessful();
                success = true;
                DsbLogger.getInstance().log(baseRecordRepository.owner,"DSB", "DATA_BASE", LogLevel.fromCode(2),"Delete Record from "+baseRecordRepository.tableName,true);
            }catch (Exception ex){
                DsbLogger.getInstance().log(baseRecordRepository.owner,"DSB", "DATA_BASE", LogLevel.fromCode(2),"DSB SDK Database Error - "+ex.getMessage(),true);
            }
        }
        return success;
    }
}
