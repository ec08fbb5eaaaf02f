/*
 * Fetches the device identifier from the license server on a worker thread, reading and writing
 * fields of the shared DeviceIdentifier. A 200 response is parsed and loaded into
 * identifier.cachedInfo. Any other status or I/O error is logged and passed to
 * identifier.postResult instead of escaping run().
 */
package net.teldalix.dsb.device;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.teldalix.dsb.application.entities.ContentIntegrity;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.pinning.http.LicenseServerClient;

import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

class DeviceIdFetcher implements Runnable {
    final DeviceIdentifier identifier;

    DeviceIdFetcher(DeviceIdentifier dvcIdObj){
        identifier = dvcIdObj;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection response = new LicenseServerClient(identifier.context).postDeviceInfo(identifier.collectDeviceInfo());
            // Only status 200 counts as success; every other code, including other 2xx codes,
            // takes the failure path.
            if(response.getResponseCode()==200){
                ContentIntegrity dataFromServer = identifier.storage.parseIntegrity(response);
                identifier.cachedInfo = identifier.loadDeviceInfo(dataFromServer, true);
            }else{
                DsbLogger.getInstance().log(identifier.logSource, "DSB", "DEVICE_ID", LogLevel.fromCode(2), "Cannot Get Device Id ", true);
                // Thrown here so the catch below reports it through postResult.
                throw new ConnectionToDSBServerCannotBeEstablished("Cannot Get Device Id ");
            }


        } catch (ConnectionToDSBServerCannotBeEstablished e) {
            DsbLogger.getInstance().log(identifier.logSource, "DSB", "DEVICE_ID", LogLevel.fromCode(2), e.getMessage(), true);
            identifier.postResult(e);
        } catch (IOException e) {
            DsbLogger.getInstance().log(identifier.logSource, "DSB", "DEVICE_ID", LogLevel.fromCode(2), e.getMessage(), true);
            // I/O failures are passed on as a DSBException that carries only the message.
            identifier.postResult(new DSBException(e.getMessage()));
        }
    }
}
