/*
 * Runnable that downloads the application whitelist through ApplicationListManager and stores it.
 * Every failure becomes a log line plus an error notification.
 */
package net.teldalix.dsb.licensing;

import java.io.IOException;

import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.FailedToRetrieveApplicationLists;
import net.teldalix.dsb.device.ServerUrls;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

class WhiteListTask implements Runnable {

    final ApplicationListManager listManager;

    WhiteListTask(ApplicationListManager listManager) {
        this.listManager = listManager;
    }

    @Override
    public void run() {
        String response;
        try {
            // The whitelist store's index selects what is requested. The update is written only
            // after a status 200, since any other status throws before the write.
            response = this.listManager.downloadAppList(this.listManager.whiteListReader, ServerUrls.blacklistUrl(), "easy-mobile-certificate-android-hhash");
            this.listManager.whiteListWriter.updateWhitelist(response);
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), "White list saved", true);
        } catch (DSBServerAuthenticationFailed error) {
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), "Authentication with DSB server failed", true);
            this.listManager.notifyError(error);
        } catch (IOException error) {
            response = error.getMessage();
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), response, true);
            this.listManager.notifyError(new DSBException(response));
        } catch (ConnectionToDSBServerCannotBeEstablished | FailedToRetrieveApplicationLists error) {
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), error.getMessage(), true);
            this.listManager.notifyError(error);
        }
    }
}
