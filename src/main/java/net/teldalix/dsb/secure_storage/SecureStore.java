/*
 * Handle bound to one store name and secret that forwards reads, writes and removals to the shared
 * SecureStoreManager singleton. Each method checks its arguments first and logs rather than
 * throwing when they are null or empty.
 */
package net.teldalix.dsb.secure_storage;

import android.content.Context;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;

public class SecureStore {
	private SecureStoreManager storeManager;
	private String storeName;
	private Object logSource = this;
	private String secret;

	/**
	 * The context only reaches getInstance, so it is ignored once the singleton already exists.
	 */
	public SecureStore(Context paramContext, String paramStoreName, String paramSecret) {
		this.storeName = paramStoreName;
		this.secret = paramSecret;
		storeManager = SecureStoreManager.getInstance(paramContext);
	}

	/**
	 * Retrieve the value for the key "attribute"
	 * @return String containing the value for the attribute 
	 */
	public String get(String paramAttribute) {
		if (paramAttribute != null && !paramAttribute.isEmpty()) {
			// Null comes back both for a bad attribute and when the manager finds no store id or
			// cannot decrypt the value.
			return storeManager.getValue(storeName, paramAttribute, secret);
		} else {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE", LogLevel.fromCode(2),
					"There is not valid paramters for get from  secure store", true);
		}

		return null;
	}

	/**
	 * Save or overwrite the value with the key "attribute"
	 */
	public void put(String paramAttribute, String paramValue) {
		// Empty values are rejected, so an empty string can never be stored; use remove to drop a
		// value.
		if (paramAttribute != null && !paramAttribute.isEmpty() && paramValue != null && !paramValue.isEmpty()) {
			this.storeManager.putValue(storeName, paramAttribute, paramValue, secret);
		} else {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE", LogLevel.fromCode(2),
					"There is not valid paramters for save on secure store", true);
		}
	}

	/**
	 * Remove the key value elements
	 */
	public void remove(String paramAttribute) {
		if (paramAttribute != null && !paramAttribute.isEmpty()) {
			// No secret is needed here; the manager only checks that the store has a store_id
			// entry.
			this.storeManager.removeValue(this.storeName, paramAttribute);
		} else {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE", LogLevel.fromCode(2),
					"There is not valid paramters for remove", true);
		}
	}

	/**
	 * Clear all values for this secure store
	 */
	public void removeAll() {
		// Wipes the whole preferences file, store_id included, so the next openStore treats the
		// name as a new store and binds whatever secret it is given.
		storeManager.clearStore(storeName);
	}
}
