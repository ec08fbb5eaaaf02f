/*
 * Downloads application lists from the license server for one license key and hands out the
 * Runnable tasks that fetch them. Each download reads the current list index from a ListDatabase,
 * posts it with the key to the server and returns the body as a string. WhiteListTask and
 * BlackListTask drive the download and report failures through notifyError to the optional
 * ErrorHandler.
 */
package net.teldalix.dsb.licensing;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.FailedToRetrieveApplicationLists;
import net.teldalix.dsb.list.database.BlacklistStore;
import net.teldalix.dsb.list.database.WhitelistStore;
import net.teldalix.dsb.list.database.action.ListDatabase;
import net.teldalix.dsb.list.database.parser.ListManager;
import net.teldalix.dsb.pinning.http.LicenseServerClient;
import net.teldalix.dsb.device2.CommonUtils;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class ApplicationListManager {

    private String licenseKey;
    private LicenseServerClient appListDownloader;
    /**
     * Package-private so the list tasks in this package can read the stores and write results
     * directly.
     */
    ListManager whiteListWriter;
    BlacklistStore blackListReader;
    WhitelistStore whiteListReader;
    Object logSource = this;
    private ErrorHandler listener = null;

    public ApplicationListManager(Context context, String licenseKey) {
        this.licenseKey = licenseKey;
        this.appListDownloader = new LicenseServerClient(context);
        this.whiteListWriter = new ListManager(context);
        this.blackListReader = new BlacklistStore(context);
        this.whiteListReader = new WhitelistStore(context);
    }

    /**
     * Requests the list after the stored index and returns the raw response body. The index is
     * split on ':' and fields 1 and 2 are sent, so a stored index needs at least three
     * colon-separated fields. Any status other than 200 is logged and thrown as
     * FailedToRetrieveApplicationLists.
     */
    final String downloadAppList(ListDatabase listDatabase, String listUrl, String md5) throws IOException, FailedToRetrieveApplicationLists, ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed {
        String index = listDatabase.getListIndex();
        // Default index used when nothing has been stored yet
        if (index.isEmpty()) {
            // With this default, parts[1] is "1" and parts[2] is "-1".
            index = "prefix:1:-1";
        }
        String[] parts = index.split(":");
        HttpURLConnection response = this.appListDownloader.postListRequest(this.licenseKey, md5, parts[1], parts[2], listUrl);
        if (response.getResponseCode() != 200) {
            DsbLogger.getInstance().log(this.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), "Error download App List", true);
            throw new FailedToRetrieveApplicationLists("Error download App List");
        }
        return CommonUtils.readResponse(response);
    }

    /**
     * Does nothing when no listener was set, so task errors are then only logged.
     */
    void notifyError(DSBException exp) {
        if (this.listener != null) {
            this.listener.onError(exp);
        }
    }

    /**
     * An empty index means nothing is stored yet; LicenseManager uses this to decide whether the
     * download must finish before init reports.
     */
    public boolean hasWhiteList() {
        return !this.whiteListReader.getListIndex().isEmpty();
    }

    protected Runnable getWhiteListTask() {
        DsbLogger.getInstance().log(this.logSource, "DSB", "COMMON", LogLevel.forLevel(2), "Get White list", true);
        return new WhiteListTask(this);
    }

    protected Runnable getBlackListTask() {
        DsbLogger.getInstance().log(this.logSource, "DSB", "COMMON", LogLevel.forLevel(2), "Get Black list", true);
        return new BlackListTask(this);
    }

    /**
     * Null is ignored, so once a listener is set it cannot be cleared.
     */
    public void setListener(ErrorHandler listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    public boolean hasBlackList() {
        return !this.blackListReader.getListIndex().isEmpty();
    }
}
