/*
 * Gives subclasses reference-counted access to "DSB_SDK_TELDALIX.db", whose only table,
 * install_app, stores installed apps with their name, package, version, path, signature and scan
 * status. Callers pair openReadDatabase or openWriteDatabase with closeDatabase and work through
 * the protected database field in between. The nested helper is one instance per process, but the
 * counter and the connection field belong to each SdkDatabase object, so two objects count their
 * opens separately.
 */
package net.teldalix.dsb.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class SdkDatabase {

    private AtomicInteger openCount = new AtomicInteger();

    protected SQLiteDatabase database;

    protected SdkDatabaseHelper helper;

    public SdkDatabase(Context context) {
        helper = SdkDatabaseHelper.getInstance(context);
    }

    protected synchronized void openReadDatabase () {
        // Only the first open picks the connection: openWriteDatabase (count 1) then
        // openReadDatabase (count 2) keeps the writable handle.
        if(openCount.incrementAndGet() == 1) {
            // Opening new database
            if (database == null || !database.isOpen() || database.isReadOnly()) {
                database = helper.getReadableDatabase();
            }
        }
    }


    protected synchronized void openWriteDatabase () {
        // A write open made while a read open is still counted does nothing, so database keeps
        // whatever handle the first open set.
        if(openCount.incrementAndGet() == 1) {
            // Opening new database
            if (database == null || !database.isOpen() || database.isReadOnly()) {
                database = helper.getWritableDatabase();
            }
        }
    }

    protected synchronized void closeDatabase () {
        // Only the call that brings the count to 0 considers closing, and then only when the extra
        // conditions below all hold.
        if(openCount.decrementAndGet() == 0) {
            // closing last database
            if (database != null && database.isOpen() && !database.isDbLockedByCurrentThread() && database.isReadOnly()) {
                database.close();
            }
        }
    }

    private static class SdkDatabaseHelper extends SQLiteOpenHelper {
        private static SdkDatabaseHelper instance = null;

        private SdkDatabaseHelper(Context context) {
            super(context, "DSB_SDK_TELDALIX.db", null, 1);

            // The helper is built once per process, so these three databases are deleted on its
            // first use; deleting one that is absent just returns false.
            context.deleteDatabase("DB_LICENSE");
            context.deleteDatabase("DB_MALWARE_PROTECTOR");
            context.deleteDatabase("DB_WEB_PROTECTOR");
        }

        public static synchronized SdkDatabaseHelper getInstance(Context context) {

            if (instance == null) {
                instance = new SdkDatabaseHelper(context);
            }

            return instance;
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            String appsTable = "CREATE TABLE IF NOT EXISTS install_app " +
                    "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "app_name TEXT NOT NULL ," +
                    "package_name TEXT NOT NULL ," +
                    "version_name TEXT ," +
                    "version_code INTEGER ," +
                    "path TEXT ," +
                    "signature TEXT NOT NULL ," +
                    "scanned INTEGER ," +
                    "scan_status TEXT NOT NULL ," +
                    "malware_lk TEXT ," +
                    "certificate_lk TEXT " +
                    ");";

            sqLiteDatabase.execSQL(appsTable);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
            // Not implemented
        }
    }
}
