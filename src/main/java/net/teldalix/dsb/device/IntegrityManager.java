/*
 * Keeps ContentIntegrity objects for the SDK. parseIntegrity turns the JSON body of a server
 * response into one with Gson, and validateIntegrity checks its pl payload against its dg
 * signature through EncryptHelper. The save, load and delete methods store it in ObjectStorage
 * under a key the caller chooses. Each storage call builds a new ObjectStorage from the Context
 * given to the constructor.
 */
package net.teldalix.dsb.device;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.teldalix.dsb.application.entities.ContentIntegrity;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.device.crypto.EncryptHelper;
import net.teldalix.dsb.storage.impl.ObjectStorage;
import net.teldalix.dsb.device2.CommonUtils;

import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class IntegrityManager {

    private Context context;
    private Object logSource = this;

    public IntegrityManager(Context con) {
        this.context = con;
    }

    public ContentIntegrity loadIntegrity(String key) throws Exception {
        // The stored object is cast, so anything other than a ContentIntegrity under this key
        // fails with ClassCastException.
        return (ContentIntegrity) new ObjectStorage(this.context).get(key);
    }

    /**
     * Reads content from the http response object and parses it.
     *
     * @param response Http response
     * @return {@link ContentIntegrity}
     */
    public ContentIntegrity parseIntegrity(HttpURLConnection response) throws IOException, ConnectionToDSBServerCannotBeEstablished {
        String responseContent = CommonUtils.readResponse(response);
        // An empty body and a body Gson cannot parse both end in
        // ConnectionToDSBServerCannotBeEstablished, so callers handle a single exception type for
        // bad content.
        if (!responseContent.isEmpty()) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(responseContent, ContentIntegrity.class);
            } catch (Exception e) {
                DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromCode(2), "Json Content Integrity error response" + e.getMessage(), true);
                throw new ConnectionToDSBServerCannotBeEstablished("Json Content Integrity error response" + e.getMessage());
            }
        } else {
            DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromCode(2), "Json Content Integrity error response", true);
            throw new ConnectionToDSBServerCannotBeEstablished("Json Content Integrity error response");
        }


    }

    public void deleteIntegrity(String key) {
        new ObjectStorage(this.context).remove(key);
    }

    public void saveIntegrity(ContentIntegrity integrity, String key) throws IOException {

        // If put throws, the IOException reaches the caller and the save is not logged.
        new ObjectStorage(context).put(key, integrity);
        DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromCode(2), "Save Content Integrity", true);
    }

    /**
     * Validates received signature
     *
     * @param integrity - object from server response corresponding to server json
     * @return whether the signature is valid
     */
    public boolean validateIntegrity(ContentIntegrity integrity) {
        boolean result = false;
        // A null object or a missing pl or dg gives false without calling verifySignature; the
        // result is logged either way.
        if (integrity != null && integrity.getPl() != null && integrity.getDg() != null) {
            result = EncryptHelper.verifySignature(integrity.getPl(), integrity.getDg());
        }
        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromCode(2), "Validate Signature Result: " + result, true);
        return result;
    }
}
