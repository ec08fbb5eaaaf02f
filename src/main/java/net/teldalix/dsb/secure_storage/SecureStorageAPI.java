package net.teldalix.dsb.secure_storage;

import android.content.Context;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;

/**
 * Facade over the shared SecureStoreManager; rejects null or empty names and secrets before any
 * store is touched.
 */
public class SecureStorageAPI {
	private SecureStoreManager storeManager;
	private Context context;
	private Object logSource = this;

	public SecureStorageAPI(Context paramContext) {
		context = paramContext;
		storeManager = SecureStoreManager.getInstance(paramContext);
	}

	/**
	 * Open a secure store for read/write operations, the StoreManager creates
	 * the secure store on first use
	 * @return The SecureStore object, or null if the store cannot be opened
	 */
	public SecureStore getSecureStore(String paramStoreName, String secret) {
		// Both name and secret must be non-empty; otherwise the failure is logged and null is
		// returned.
		if (paramStoreName != null && !paramStoreName.isEmpty() && secret != null && !secret.isEmpty())
			return storeManager.openStore(paramStoreName, secret);
		// Not valid paramters
		else
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
					LogLevel.fromCode(2), "The Secure store cannot be created, there is not valid paramters", true);
		
		return null;
	}

	/**
	 * Clear all values for the secure store
	 */
	public void removeSecureStore(String paramStoreName) {
		// Only the store's entries are cleared, including its "store_id", so the next open with
		// any secret recreates it.
		if (paramStoreName != null && !paramStoreName.isEmpty()) {
			storeManager.clearStore(paramStoreName);
		} else {			
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
					LogLevel.fromCode(2), "There is not valid paramters for remove the secure store", true);
		}
	}
}
