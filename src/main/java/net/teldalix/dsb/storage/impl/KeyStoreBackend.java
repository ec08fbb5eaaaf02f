/*
 * Keeps named byte arrays as encrypted strings in the app-private SharedPreferences file
 * dsb_preferences, using an AES key held in the Android keystore. init() opens both stores and
 * generates the key the first time, so it must run before the other methods, which use
 * preferences, editor or keyStore. put() encrypts and Base64-encodes a value, and get() reverses
 * this. Crypto and keystore errors are caught: put() then writes nothing and get() returns null.
 */
package net.teldalix.dsb.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import net.teldalix.dsb.storage.api.Storage2;

public class KeyStoreBackend implements Storage2 {

    private KeyStore keyStore;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private String keyAlias = "DSB_SDK_ALIAS";

    private Key getSecretKey()
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        // Keystore keys take no password, hence null. KeyStore.getKey returns null when nothing is
        // stored under the alias.
        return keyStore.getKey(keyAlias, null);
    }

    private static String encrypt(Key key, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Base64 turns the ciphertext into text that SharedPreferences can hold. DEFAULT inserts
        // line breaks, which decoding with DEFAULT accepts.
        return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);

    }

    private static byte[] decrypt(Key key, String encryptedData)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        if (encryptedData == null) {
            // Null means nothing was stored under the name, so get() returns null.
            return null;
        }
        byte[] encryptedBytes = Base64.decode(encryptedData, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encryptedBytes);
    }

    @Override
    public void remove(String name) {
        editor.remove(name);
        editor.commit();
    }

    @Override
    public void clear() {
        editor.clear();
        editor.commit();
    }

    @Override
    public void put(String name, byte[] data) {
        try {
            // A failure in key lookup or encryption skips the write, leaving any earlier value
            // under the name in place.
            String encryptedData = encrypt(getSecretKey(), data);
            editor.putString(name, encryptedData);
            editor.commit();
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException
                | KeyStoreException | UnrecoverableEntryException ignored) {
        }
    }

    @Override
    public boolean init(Context context) {
        preferences = context.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE);
        editor = preferences.edit();

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            // The key is created only once, because a new key could not decrypt values already
            // stored.
            if (!keyStore.containsAlias(keyAlias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(false)
                        .build());
                keyGenerator.generateKey();
            }
            return true;
        } catch (Exception e) {
            // Returning false makes ObjectStorage switch to SecureStoreBackend.
            return false;
        }
    }

    @Override
    public byte[] get(String name) {
        try {
            String encryptedData = preferences.getString(name, null);
            return decrypt(getSecretKey(), encryptedData);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException | InvalidKeyException | NoSuchPaddingException
                | IllegalBlockSizeException | BadPaddingException ignored) {
        }
        return null;
    }

}
