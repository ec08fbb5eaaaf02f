/*
 * Delivers one JSONTypeEvent on a background task: it POSTs the event's data bytes as JSON to the
 * event report URL and acts on the reply. On HTTP 200 it deletes the batch's records from the
 * store if this dispatch loaded pending ones. On any other status, a null connection, an
 * IOException or a DSBServerAuthenticationFailed, it keeps the event for later through
 * saveEventLocally.
 */
package net.teldalix.dsb.licensing.dispatch;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.application.entities.JSONTypeEvent;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.http.HttpConnectionBuilder;

class EventSender implements Runnable {
    /**
     * The shared dispatcher supplies the context, the log owner, the pending flag and the store
     * callbacks this task uses.
     */
    final LicenseDispatcher dispatcher;
    final JSONTypeEvent event;

    EventSender(LicenseDispatcher dispatcher, JSONTypeEvent event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = new HttpConnectionBuilder(new URL(ServerUrls.eventReportUrl()), dispatcher.context)
                    .setContentType("application/json; charset=UTF-8")
                    .setRequestMethod("POST")
                    .setAccept("application/json")
                    .connect();

            if (connection != null) {
                connection.setRequestProperty("Content-Encoding", "gzip");
                // getDataEvent() supplies the body bytes. The response code is read only after the
                // whole body is written.
                connection.getOutputStream().write(event.getDataEvent());

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {

                    DsbLogger.getInstance().log(
                            dispatcher.self,
                            "DSB", "EVENT",
                            LogLevel.fromValue(2),
                            "Server Success response: Event received",
                            true
                    );
                    // Only records loaded from the store need deleting. When none were loaded, the
                    // new event was never stored, so nothing is removed.
                    if (dispatcher.hasPendingEvents) {
                        dispatcher.saveEvents(event);
                    }
                } else {
                    DsbLogger.getInstance().log(
                            dispatcher.self,
                            "DSB", "EVENT",
                            LogLevel.fromValue(2),
                            "Server failed response: status code - " + responseCode,
                            true
                    );
                    // Only the first record, the newly built event, is stored. Merged pending
                    // records stay in the store because they were not deleted.
                    dispatcher.saveEventLocally(event);
                }

            } else {
                DsbLogger.getInstance().log(
                        dispatcher.self,
                        "DSB", "EVENT",
                        LogLevel.fromValue(2),
                        "Connection cannot be established",
                        true
                );
                dispatcher.saveEventLocally(event);
            }
        } catch (DSBServerAuthenticationFailed | IOException e) {
            // Authentication and I/O failures are logged and then handled like a failed response.
            DsbLogger.getInstance().log(
                    dispatcher.self,
                    "DSB", "EVENT",
                    LogLevel.fromValue(2),
                    "Connection cannot be established" + e.getMessage(),
                    true
            );
            dispatcher.saveEventLocally(event);

        }
    }
}
