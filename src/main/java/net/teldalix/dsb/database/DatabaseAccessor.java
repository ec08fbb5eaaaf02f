package net.teldalix.dsb.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Pairs each callback run with one open and one release of the shared connection.
 */
public class DatabaseAccessor {

	private DsbDatabaseHelper dbHelper;

	protected DatabaseAccessor(Context context){
		dbHelper = DsbDatabaseHelper.getInstance(context);
	}

	private SQLiteDatabase getDatabase () {
		return dbHelper.openDatabase();
	}

	private void releaseDatabase () {
		dbHelper.closeDatabase();
	}

	/**
	 * It executes a callback inside a transaction on the database and ends the transaction afterwards.
	 *
	 * @param callback - callback where you can work with database synchronously.
	 * @return the callback's result, or false if callback is null.
	 */
	public boolean runInTransaction(DatabaseCallback callback) {

		boolean result = false;

		if(callback != null) {

			SQLiteDatabase db = getDatabase();
			// The transaction is never marked successful here, so endTransaction rolls back unless
			// the callback calls setTransactionSuccessful.
			db.beginTransaction();

			// If the callback throws, the transaction is still ended and the open count is
			// released.
			try {
				result = callback.execute(db);
			} finally {
				db.endTransaction();
				releaseDatabase();
			}
		}

		return result;
	}


	/**
	 * Runs the callback without a transaction; a null callback returns null and opens nothing.
	 */
	public <T> T execute (DatabaseCallback callback) {

		T result = null;

		if(callback != null) {
			try {
				result = callback.execute(getDatabase());
			} finally {
				releaseDatabase();
			}
		}

		return result;
	}
}
