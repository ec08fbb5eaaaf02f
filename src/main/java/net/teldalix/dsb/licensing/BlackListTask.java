/*
 * Downloads the black list through the shared ApplicationListManager and hands the response to its
 * writer's updateBlacklist, then logs success. Any of the three server exceptions, or an
 * IOException, skips the save and goes to the manager's notifyError instead.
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

/**
 * Downloads the black list of apps and stores it, as WhiteListTask does for the white list.
 */
class BlackListTask implements Runnable {

    final ApplicationListManager listManager;

    BlackListTask(ApplicationListManager listManager) {
        this.listManager = listManager;
    }

    @Override
    public void run() {
        try {
            // Any exception thrown here stops run before updateBlacklist, so a failed download
            // never reaches the writer.
            String response = this.listManager.downloadAppList(this.listManager.blackListReader, ServerUrls.blacklistUrl(), "easy-mobile-malware-android-hhash");
            this.listManager.whiteListWriter.updateBlacklist(response);
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), "Black list saved", true);
        } catch (DSBServerAuthenticationFailed | ConnectionToDSBServerCannotBeEstablished | FailedToRetrieveApplicationLists error) {
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), error.getMessage(), true);
            // These exceptions already are DSBExceptions, so they go to notifyError as they are
            // and keep their specific type.
            this.listManager.notifyError(error);
        } catch (IOException error) {
            DsbLogger.getInstance().log(this.listManager.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), error.getMessage(), true);
            // IOException is not a DSBException, so only its message is carried over, wrapped in a
            // new DSBException, to match notifyError's single error type.
            this.listManager.notifyError(new DSBException(error.getMessage()));
        }
    }
}
