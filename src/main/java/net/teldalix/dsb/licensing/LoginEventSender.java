/*
 * Sends a login event for a map of login fields once a license is active. The fields are flattened
 * into a key-value string and a values-only string, and a salted hash is taken from them. When the
 * license config carries a public key, the key-value string is RSA-encrypted with it, and then the
 * data and hash go to EventReporter.
 */
package net.teldalix.dsb.licensing;

import android.content.Context;
import android.util.Pair;

import java.security.interfaces.RSAPublicKey;
import java.util.Map;

import net.teldalix.dsb.common.SaltedHasher;
import net.teldalix.dsb.device.crypto.EncryptHelper;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.licensing.entities.EncryptionKey;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class LoginEventSender {
    private Context context;
    private Object logSource;

    public LoginEventSender(Context context) {
        this.logSource = this;
        this.context = context;
    }

    /**
     * Returns (full, values), and ("", "") for null or empty input. For {user=a, pin=1} in
     * iteration order it gives ("user:a:pin:1", "a1"). Entries with a null key or value are
     * skipped but still add a separator, so {x=null, y=2} gives (":y:2", "2").
     */
    private Pair<String, String> buildLoginData(Map<String, String> loginData) {
        Pair<String, String> response = new Pair("", "");

        if (loginData != null && loginData.size() > 0) {
            StringBuilder buffer = new StringBuilder();
            StringBuilder fullBuffer = new StringBuilder();
            int count = 0;

            for (Map.Entry<String, String> entry : loginData.entrySet()) {
                if (entry.getValue() != null && entry.getKey() != null) {
                    buffer.append(entry.getValue());
                    fullBuffer.append(entry.getKey()).append(":").append(entry.getValue());
                }

                if (count < loginData.size() - 1) {
                    fullBuffer.append(":");
                }

                ++count;
            }

            response = new Pair(fullBuffer.toString(), buffer.toString());
        }

        return response;
    }

    /**
     * Hashes the values-only string when it is non-empty, otherwise the full key-value string,
     * with the same fixed salt in both cases.
     */
    private String hashWithSalt(String dataForEncryption, String templateValue) {
        if (templateValue != null && !templateValue.isEmpty()) {
            return SaltedHasher.hash(templateValue, "<BCRYPT_SALT_PLACEHOLDER>");
        } else {
            return SaltedHasher.hash(dataForEncryption, "<BCRYPT_SALT_PLACEHOLDER>");
        }
    }

    public void sendLoginEvent(Map<String, String> loginData) {
        // Without a current or stored license nothing is sent; only a log line is written.
        if (LicenseManager.getInstance(this.context).isLicensed()) {
            if (loginData != null && loginData.size() > 0) {
                Pair<String, String> loginDataConverted = this.buildLoginData(loginData);
                EncryptionKey key = LicenseManager.getInstance(this.context).getDeviceProperties().getEncryptionKey();
                // The hash is taken from the plain data, before any encryption.
                String templateHashValue = this.hashWithSalt(loginDataConverted.first, loginDataConverted.second);
                String dataForEncryption = loginDataConverted.first;
                // Without an encryption key the key-value string is sent unencrypted.
                if (key != null) {
                    String mod = key.getModulus();
                    String exp = key.getExponent();
                    RSAPublicKey pubKey = EncryptHelper.buildPublicKey(mod, exp);
                    dataForEncryption = EncryptHelper.rsaEncrypt(loginDataConverted.first, pubKey);
                }

                DsbLogger.getInstance().log(this.logSource, "DSB", "EVENT", LogLevel.forLevel(2), "Arguments to send in login data Event prepared", true);
                EventReporter eventReporter = new EventReporter(this.context);
                eventReporter.sendLogin(dataForEncryption, templateHashValue);
            } else {
                DsbLogger.getInstance().log(this.logSource, "DSB", "EVENT", LogLevel.forLevel(2), "There are not arguments enough for encrypt with the publicKeyID", true);
            }
        } else {
            DsbLogger.getInstance().log(this.logSource, "DSB", "EVENT", LogLevel.forLevel(2), "SDK Not Initialized", true);
        }
    }
}
