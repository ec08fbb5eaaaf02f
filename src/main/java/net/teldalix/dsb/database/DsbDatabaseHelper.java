/*
 * Keeps one process-wide SQLiteOpenHelper for "dsb-database" at schema version 3, which holds the
 * events, reports, phishing, dsbListVersions, blacklist, whitelist and hostExceptions tables.
 * DatabaseAccessor calls openDatabase and closeDatabase in pairs around each unit of work. A
 * shared counter makes the first open fetch the writable connection and the last close release it,
 * so overlapping users share one SQLiteDatabase. Both onCreate and onUpgrade go through
 * createTables.
 */
package net.teldalix.dsb.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.teldalix.dsb.internal.logging.core.DsbLogger;
import net.teldalix.dsb.internal.logging.core.LogLevel;

class DsbDatabaseHelper extends SQLiteOpenHelper {

    private static DsbDatabaseHelper instance = null;

    private Object lock = this;

    private SQLiteDatabase database;
    private AtomicInteger openCount = new AtomicInteger();

    private DsbDatabaseHelper(Context context) {
        // Raising the version number makes SQLiteOpenHelper call onUpgrade on existing installs
        // the next time the database is opened.
        super(context, "dsb-database", null, 3);
    }

    /**
     * Unique instance of this class.
     *
     * @param context The context
     * @return The only instance created for the class.
     */
    protected static synchronized DsbDatabaseHelper getInstance(Context context) {

        // The context from the first call is kept; later context arguments are ignored, and
        // synchronized stops two threads from each building an instance.
        if (instance == null) {
            instance = new DsbDatabaseHelper(context);
        }

        return instance;
    }


    private void createTables(SQLiteDatabase sqLiteDatabase) {
        List<String> eventTypesTable = new ArrayList<>();

        // The UNIQUE constraint on uniqueId rejects a second row with the same record ID, so one
        // DSBRecord cannot be stored twice.
        eventTypesTable.add("CREATE TABLE IF NOT EXISTS events" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "eventType TEXT ," +
                "uniqueId TEXT CONSTRAINT uniqueID UNIQUE ," +
                "data TEXT ," +
                "dateTime TEXT ," +
                "execution_id TEXT " +
                ");");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS reports" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "reportType TEXT ," +
                "uniqueId TEXT CONSTRAINT uniqueID UNIQUE ," +
                "data TEXT ," +
                "dateTime TEXT ," +
                "execution_id TEXT " +
                ");");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS phishing" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "hashUrl TEXT NOT NULL ," +
                "domain TEXT NOT NULL " +
                " ); ");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS dsbListVersions" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "version TEXT NOT NULL ," +
                "list TEXT NOT NULL " +
                " ); ");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS blacklist" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "signature TEXT NOT NULL ," +
                "package TEXT NOT NULL " +
                " ); ");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS whitelist" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "signature TEXT NOT NULL ," +
                "package TEXT NOT NULL " +
                " ); ");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS hostExceptions" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "hashUrl TEXT NOT NULL ," +
                "domain TEXT NOT NULL " +
                " ); ");

        eventTypesTable.add("CREATE TABLE IF NOT EXISTS reports" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "reportType TEXT ," +
                "uniqueId TEXT CONSTRAINT uniqueID UNIQUE ," +
                "data TEXT ," +
                "dateTime TEXT ," +
                "execution_id TEXT " +
                ");");

        // Every statement uses IF NOT EXISTS, so on an existing database the tables and rows
        // already there stay untouched and only missing tables are added.
        for (String query : eventTypesTable) {
            sqLiteDatabase.execSQL(query);
        }
        DsbLogger.getInstance().log(lock, "DSB", "DATA_BASE", LogLevel.of(2), "The DSB SDK was created.  dsb-database", true);
    }

    protected synchronized SQLiteDatabase openDatabase () {
        // Only the call that takes the count from 0 to 1 may replace the connection, for example
        // open (1, opens), open (2, reuses), close (1), close (0, closes); later callers get the
        // handle unchanged.
        if(openCount.incrementAndGet() == 1) {
            // Opening new database
            if (database == null || !database.isOpen() || database.isReadOnly()) {
                database = this.getWritableDatabase();
            }
        }
        return database;
    }

    protected synchronized void closeDatabase () {
        // The close is skipped while this thread holds the database lock, for example inside a
        // transaction; the handle then stays open and the next first open reuses it.
        if(openCount.decrementAndGet() == 0) {
            // closing last database
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread()) {
                database.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTables(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The old and new version numbers are ignored and nothing is dropped or altered, so column
        // changes to tables that already exist do not reach databases created at an earlier
        // version.
        createTables(sqLiteDatabase);
    }
}
