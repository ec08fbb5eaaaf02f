/*
 * Delivers one JSONTypeReport off the calling thread, following the same steps as EventSender but
 * posting to the mobile event URL. On HTTP 200 it asks the dispatcher to delete delivered reports
 * when pending ones were merged in. On a non-200 status, a null connection, or an I/O or
 * authentication failure, it stores the first report through saveReportLocally. Its log lines use
 * the EVENT tag like the event path.
 */
package net.teldalix.dsb.licensing.dispatch;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.application.entities.JSONTypeReport;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.http.HttpConnectionBuilder;

class ReportSender implements Runnable {
    /**
     * The shared dispatcher supplies the context, the log owner, the pending flag and the report
     * store callbacks.
     */
    final LicenseDispatcher dispatcher;
    final JSONTypeReport report;

    ReportSender(LicenseDispatcher dispatcher, JSONTypeReport report) {
        this.dispatcher = dispatcher;
        this.report = report;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = new HttpConnectionBuilder(new URL(ServerUrls.mobileEventUrl()), dispatcher.context)
                    .setContentType("application/json; charset=UTF-8")
                    .setRequestMethod("POST")
                    .setAccept("application/json")
                    .connect();

            if (connection != null) {
                connection.setRequestProperty("Content-Encoding", "gzip");
                // The body is the report's getDataEvent bytes, written in full before the status
                // is read.
                connection.getOutputStream().write(report.getDataEvent());

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    DsbLogger.getInstance().log(
                            dispatcher.self,
                            "DSB", "EVENT",
                            LogLevel.fromValue(2),
                            "Server Success response: Event received",
                            true
                    );
                    // Without merged stored reports, there is nothing in the store to remove.
                    if (dispatcher.hasPendingReports) {
                        dispatcher.onReportSent(report);
                    }
                } else {
                    DsbLogger.getInstance().log(
                            dispatcher.self,
                            "DSB", "EVENT",
                            LogLevel.fromValue(2),
                            "Server failed response: status code - " + responseCode,
                            true
                    );
                    // Only the first report of the batch is kept. Any merged stored reports were
                    // never deleted, so they remain in the store.
                    dispatcher.saveReportLocally(report);
                }

            } else {
                DsbLogger.getInstance().log(
                        dispatcher.self,
                        "DSB", "EVENT",
                        LogLevel.fromValue(2),
                        "Connection cannot be established",
                        true
                );
                dispatcher.saveReportLocally(report);
            }
        } catch (DSBServerAuthenticationFailed | IOException e) {
            DsbLogger.getInstance().log(
                    dispatcher.self,
                    "DSB", "EVENT",
                    LogLevel.fromValue(2),
                    "Connection cannot be established" + e.getMessage(),
                    true
            );
            // Authentication and I/O errors end the same way as a failed response.
            dispatcher.saveReportLocally(report);

        }

    }


}
