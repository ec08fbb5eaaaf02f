/*
 * Maps DSBRecord objects to rows of one SQLite table and back. Each public operation is wrapped in
 * a small callback object that runs against the database. toContentValues and typeColumn feed
 * inserts, while releaseDatabase and fromCursor drive queries. The callbacks in this package read
 * the table name and owner fields directly, and subclasses supply the table-specific type column
 * and row decoding.
 */
package net.teldalix.dsb.licensing.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.List;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.database.DatabaseAccessor;

public abstract class BaseRecordRepository extends DatabaseAccessor implements StorageMarker {
    /**
     * Table that every callback targets; the constructor sets it once.
     */
    String tableName;
    // Source passed to the logger for database messages.
    Object owner = this;

    public BaseRecordRepository(Context context,String tableName){
        super(context);
        this.tableName = tableName;
    }

    // Name and value of the column that stores the record's type.
    public abstract Pair<String, String> typeColumn(DSBRecord dsbRecord);

    final ContentValues toContentValues(DSBRecord dsbRecord){

        ContentValues cv = new ContentValues();
        cv.put("uniqueId",dsbRecord.getUniqueId());
        // The payload is stored as JSON using its runtime class, so subclass fields are written.
        // Reading it back needs that same class, which fromCursor chooses from the type column.
        cv.put("data", new Gson().toJson(dsbRecord.getData(),dsbRecord.getData().getClass()));
        cv.put("execution_id",dsbRecord.getAppExecutionID());
        cv.put("dateTime",dsbRecord.getDateTime());
        Pair<String,String> typeColumn = typeColumn(dsbRecord);

        cv.put(typeColumn.first,typeColumn.second);

        return cv;
    }

    public abstract DSBRecord fromCursor(Cursor cursor);

    public boolean insert(DSBRecord dsbRecord){
        return runInTransaction(new InsertRecordAction(this,dsbRecord));
    }

    // Deletes all records of the table.
    public boolean deleteAll(){
        return runInTransaction(new DeleteAllAction(this));
    }

    public boolean delete(DSBRecord dsbRecord){
        return runInTransaction(new DeleteRecordAction(this,dsbRecord));
    }

    public List<DSBRecord> getRecords(int amount){
        return (List) execute(new QueryRecordsAction(this,amount));
    }

    // Columns read when querying records.
    public abstract String[] releaseDatabase();
}
