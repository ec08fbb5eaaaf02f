/*
 * Routes outgoing events and reports. Each dispatch merges records stored by earlier failed sends
 * into the new batch. It then either stores the batch, when the device id is empty on a licensed
 * install, or hands it to an EventSender or ReportSender task on an executor. Sending happens only
 * while the license is active. The package-private fields and the save and delete methods are what
 * the sender tasks call back into when the server answers.
 */
package net.teldalix.dsb.licensing.dispatch;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.JSONTypeEvent;
import net.teldalix.dsb.application.entities.JSONTypeReport;
import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.device.TaskExecutors;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.database.EventRepository;
import net.teldalix.dsb.licensing.database.ReportRepository;
import net.teldalix.dsb.licensing.reports.ReportBuilder;

public class LicenseDispatcher extends TaskExecutors {

    Context context;
    Object self = this;
    /**
     * Set once stored events are merged into the batch. EventSender deletes delivered records only
     * when it is true.
     */
    boolean hasPendingEvents = false;
    /**
     * Same role for stored reports, read by ReportSender.
     */
    boolean hasPendingReports = false;

    private LicenseManager licenseInfo;
    private EventRepository eventStore;
    private ReportRepository reportStore;

    public LicenseDispatcher(Context context) {
        this.context = context;
        this.licenseInfo = LicenseManager.getInstance(this.context);
        this.eventStore = new EventRepository(context);
        this.reportStore = new ReportRepository(context);
    }

    // Loads stored events; the flag tells the sender to delete them once delivered.
    private List<DSBRecord> takePendingEvents() {
        List<DSBRecord> events = new ArrayList<>();
        if (!this.eventStore.getRecords(30).isEmpty()) {
            DsbLogger.getInstance().log(
                    self,
                    "DSB", "EVENT",
                    LogLevel.fromValue(1),
                    "Sending event: ",
                    true
            );

            this.hasPendingEvents = true;
            // Records are copied into a new list, so the list returned by the store is not
            // modified here.
            events.addAll(this.eventStore.getRecords(30));
        }
        return events;

    }

    // Loads stored reports; the flag tells the sender to delete them once delivered.
    private List<DSBRecord> takePendingReports() {
        List<DSBRecord> reports = new ArrayList<>();
        if (!this.reportStore.getRecords(30).isEmpty()) {
            DsbLogger.getInstance().log(
                    self,
                    "DSB", "REPORT",
                    LogLevel.fromValue(1),
                    "Pending events",
                    true
            );

            this.hasPendingReports = true;
            reports.addAll(this.reportStore.getRecords(30));
        }
        return reports;
    }

    public void dispatchEvent(JSONTypeEvent event, boolean sendBatch) {
        // Pending records go after the new event, which keeps the new one at index 0 for
        // saveEventLocally.
        List<DSBRecord> pendingEvents = this.takePendingEvents();
        if (!pendingEvents.isEmpty()) {
            List<DSBRecord> finalEvents = event.getEvents();
            finalEvents.addAll(pendingEvents);
            event.setEvents(finalEvents);
        }
        // When licensed with an empty device id, the whole batch is kept locally instead of sent.
        // When unlicensed, it falls through to executeEvent, which then does nothing.
        if (DeviceIdentifier.getInstance(context).getDeviceId().isEmpty() && this.licenseInfo.isLicensed()) {
            DsbLogger.getInstance().log(
                    self,
                    "DSB", "EVENT",
                    LogLevel.fromValue(2),
                    "Machine ID is empty",
                    true
            );
            this.saveEventLocally(event);
        } else {
            this.executeEvent(event);

            // Stored reports are flushed only on the sending branch, and only for sendBatch
            // callers.
            if (sendBatch) {
                this.sendPendingReports();
            }
        }
    }

    /**
     * Mirrors dispatchEvent for reports, without the batch flush. Merging pending reports sets
     * hasPendingReports for ReportSender.
     */
    public void dispatchReport(JSONTypeReport report) {
        List<DSBRecord> pendingReports = this.takePendingReports();
        if (!pendingReports.isEmpty()) {
            List<DSBRecord> finalReports = report.getReports();
            finalReports.addAll(pendingReports);
            report.setReports(finalReports);
        }
        if (DeviceIdentifier.getInstance(context).getDeviceId().isEmpty() && this.licenseInfo.isLicensed()) {
            DsbLogger.getInstance().log(
                    self,
                    "DSB", "REPORT",
                    LogLevel.fromValue(2),
                    "Machine ID is empty",
                    true
            );
            this.saveReportLocally(report);
        } else {
            this.executeReport(report);
        }
    }

    private void sendPendingReports() {
        // Builds a separate report batch from stored reports alone, with the current license key,
        // and applies the same device id check as the dispatch methods.
        List<DSBRecord> reports = this.takePendingReports();
        if (!reports.isEmpty()) {
            JSONTypeReport report = (JSONTypeReport) new ReportBuilder()
                    .setReports(reports)
                    .setLicenseKeys(Arrays.asList(LicenseManager.getInstance(context).getLicense()))
                    .build();

            if (DeviceIdentifier.getInstance(context).getDeviceId().isEmpty() && this.licenseInfo.isLicensed()) {
                DsbLogger.getInstance().log(
                        self,
                        "DSB", "REPORT",
                        LogLevel.fromValue(2),
                        "Machine ID is empty",
                        true
                );

                this.saveReportLocally(report);
            } else {
                this.executeReport(report);
            }
        }
    }

    private void executeEvent(JSONTypeEvent event) {
        // An unlicensed install neither sends nor stores the batch; it is dropped here.
        if (this.licenseInfo.isLicensed()) {
            this.createFixedExecutor().execute(this.buildEventTask(event));
        }
    }

    private Runnable buildEventTask(JSONTypeEvent event) {
        return new EventSender(this, event);
    }

    private void executeReport(JSONTypeReport report) {
        if (this.licenseInfo.isLicensed()) {
            this.createFixedExecutor().execute(this.buildReportTask(report));
        }
    }

    private Runnable buildReportTask(JSONTypeReport report) {
        return new ReportSender(this, report);
    }

    /**
     * Called after an event batch is delivered: delete is called on the event store for every
     * record in it, including the newly built one.
     */
    void saveEvents(JSONTypeEvent event) {
        if (event != null) {
            for (DSBRecord finalEvent : event.getEvents()) {
                this.eventStore.delete(finalEvent);
            }
        }
    }

    /**
     * Report counterpart of saveEvents, called by ReportSender on HTTP 200.
     */
    void onReportSent(JSONTypeReport report) {
        if (report != null) {
            for (DSBRecord finalReport : report.getReports()) {
                this.reportStore.delete(finalReport);
            }
        }
    }

    /**
     * Stores only the first record. A null batch, or one with a null or empty list, is ignored.
     */
    void saveEventLocally(JSONTypeEvent event) {
        if (event != null &&
                event.getEvents() != null &&
                !event.getEvents().isEmpty()
        ) {
            this.eventStore.insert(event.getEvents().get(0));
        }
    }

    /**
     * Stores only the first report of the batch. A null report is ignored.
     */
    final void saveReportLocally(JSONTypeReport report) {
        if (report != null && !report.getReports().isEmpty()) {
            this.reportStore.insert(report.getReports().get(0));
        }
    }
}
