/*
 * Keeps each named store as a SharedPreferences file whose "store_id" entry holds the store name
 * AES-encrypted under a key of md5Base64(deviceHash + secret); values are encrypted under the same
 * key. openStore must run first to write store_id, because putValue, getValue and removeValue only
 * log when it is missing. One singleton holds the context, the cipher helper and the device hash,
 * which is computed once at construction.
 */
package net.teldalix.dsb.secure_storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import applog.core.logger.DsbLogger;
import applog.core.logger.LogLevel;
import net.teldalix.dsb.device.crypto.EncryptHelper;

public class SecureStoreManager {
	private Context context;
	/**
	 * Created on the first getInstance call; the context from that call is kept for all later
	 * callers.
	 */
	private static SecureStoreManager instance;
	private String deviceHash;
	private EncryptHelper cipher;
	private Object logSource = this;

	private SecureStoreManager(Context paramContext) {
		this.context = paramContext;
		// Computed once per process, so every key built later uses this value.
		deviceHash = computeHashValue();
		cipher = new EncryptHelper(context);
	}

	private String computeHashValue() {
		try {
			return DeviceInfoHasher.getDeviceHash();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
					LogLevel.fromCode(2), "Error getting hash value: ", true);
			// On a hashing failure the error is logged and an empty string is returned, letting
			// construction continue.
			return "";
		}
	}

	/**
	 * synchronized so concurrent first calls build only one instance.
	 */
	public static synchronized SecureStoreManager getInstance(Context paramContext) {
		if (instance == null) {
			instance = new SecureStoreManager(paramContext);
		}

		return instance;
	}

	protected void removeValue(String paramStoreName, String paramAttribute) {
		final SharedPreferences preferences = this.context.getSharedPreferences(paramStoreName, 0);
		final String storeId = preferences.getString("store_id", "");
		final SharedPreferences.Editor edit = preferences.edit();

		// Removal needs only an existing store_id, not the secret.
		if (!storeId.isEmpty()) {
			edit.remove(paramAttribute);
			edit.commit();
		} else {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
					LogLevel.fromCode(2), "There is not key for the store: " + paramStoreName, true);
		}
	}

	public String getValue(String paramStoreName, String paramAttribute, String secret) {
		final SharedPreferences preferences = this.context.getSharedPreferences(paramStoreName, 0);
		final String storeId = preferences.getString("store_id", "");
		String valueDecrypt = null;

		if (!storeId.isEmpty()) {
			// Same key formula as openStore and putValue, so only the device hash and secret used
			// at open time reproduce it.
			String key = EncryptHelper.md5Base64(deviceHash + secret);
			String encryptData = preferences.getString(paramAttribute, null);
			
			if (encryptData != null) {
				valueDecrypt = cipher.aesDecrypt(encryptData, key);
			}

			// A missing attribute also leaves valueDecrypt null and lands here, logging the same
			// message as a failed decryption.
			if (valueDecrypt == null) {
				DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
						LogLevel.fromCode(2), "There is not correct key for the store: " + paramStoreName, true);
			}
		} else {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
					LogLevel.fromCode(2), "There is not key for the store: " + paramStoreName, true);
		}
 		return valueDecrypt;
	}

	protected SecureStore openStore(String paramStoreName, String secret) {
		final SharedPreferences preferences = context.getSharedPreferences(paramStoreName, 0);
		final String storeId = preferences.getString("store_id", "");
		final SecureStore store = new SecureStore(this.context, paramStoreName, secret);
		final SharedPreferences.Editor edit = preferences.edit();
		final String key = EncryptHelper.md5Base64(deviceHash + secret);

 		// First open: the store name is encrypted with this secret and committed, which fixes the
 		// secret that later opens must match.
 		if (storeId.isEmpty()) {
			edit.putString("store_id", cipher.aesEncrypt(paramStoreName, key));
			edit.commit();
			return store;
		} else {
			// Later opens decrypt store_id with the new key and compare it with the name; a
			// different secret or device hash yields null and the store is refused.
			String checkStoreName = cipher.aesDecrypt(storeId, key);

			if (checkStoreName != null && checkStoreName.equals(paramStoreName)) {
				return store;
			} else {
				DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
						LogLevel.fromCode(2), "There is a problem try to read store: " + paramStoreName, true);
				return null;
			}
		}
	}

	protected void clearStore(String paramStoreName) {
		// Clears every entry, including store_id.
		final SharedPreferences.Editor edit = this.context.getSharedPreferences(paramStoreName, 0).edit();
		edit.clear();
		edit.commit();
		edit.apply();
	}

	protected void putValue(String paramStoreName, String paramAttribute, String paramValue, String secret) {
		final SharedPreferences preferences = this.context.getSharedPreferences(paramStoreName, 0);
		String storeId = preferences.getString("store_id", "");
		final SharedPreferences.Editor edit = preferences.edit();

		if (!storeId.isEmpty()) {
			String key = EncryptHelper.md5Base64(deviceHash + secret);
			// Overwrites any earlier value of the attribute; commit writes synchronously.
			edit.putString(paramAttribute, cipher.aesEncrypt(paramValue, key));
			edit.commit();
		} else {
			DsbLogger.getInstance().log(this.logSource, "DSB", "SECURE_STORAGE",
					LogLevel.fromCode(2), "There is not key for the store: " + paramStoreName, true);
		}
	}
}
