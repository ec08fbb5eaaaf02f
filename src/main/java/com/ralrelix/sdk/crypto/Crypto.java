/*
 * Only forwards the master key to AesCipher, and any exception from its setup reaches the caller.
 */
package com.ralrelix.sdk.crypto;

import com.ralrelix.sdk.support.AesCipher;

/** Encryption of stored values with a key derived from the master key. */
public class Crypto extends AesCipher {
    public Crypto(String masterKey) throws Exception {
        super(masterKey);
    }
}
