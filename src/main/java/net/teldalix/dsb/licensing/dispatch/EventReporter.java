/*
 * Turns each detection or status check into a one-event JSONTypeEvent and hands it to a new
 * LicenseDispatcher. Each public send method builds a CommonInformation payload, mostly common
 * device info plus type-specific fields, and passes it with its EventType to sendEvent or
 * queueEvent. buildEvent wraps the payload in an Event with a random UUID, a timestamp and the
 * device id, then uses EventBuilder to add the license key header and source info. Only the
 * smishing path uses queueEvent, which skips the pending-report flush.
 */
package net.teldalix.dsb.licensing.dispatch;

import android.content.Context;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.application.entities.AppInformation;
import net.teldalix.dsb.application.entities.CommonInformation;
import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.DeviceStatus;
import net.teldalix.dsb.application.entities.Event;
import net.teldalix.dsb.application.entities.EventType;
import net.teldalix.dsb.application.entities.JSONTypeEvent;
import net.teldalix.dsb.application.entities.OverlayAttack;
import net.teldalix.dsb.connection_protector.entities.Rule;
import net.teldalix.dsb.connection_protector.events.CertificatePinningEventBuilder;
import net.teldalix.dsb.connection_protector.events.RiskRulesEventBuilder;
import net.teldalix.dsb.info.AppInfoCollector;
import net.teldalix.dsb.info.CommonInfoCollector;
import net.teldalix.dsb.device2.AppInfoReader;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.device_protector.entities.HostsLineInfo;
import net.teldalix.dsb.device_protector.entities.PharmingScanIncident;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.entities.LoginDataInformation;
import net.teldalix.dsb.malware_protector.entities.MalwareIncident;
import net.teldalix.dsb.malware_protector.overlay.OverlapingApp;
import net.teldalix.dsb.sms_protector.entities.URLSmishingAttack;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;

public class EventReporter {

    private Context context;
    private Object self = this;

    public EventReporter(Context context) {
        this.context = context;
    }

    /**
     * Dispatches with sendBatch true, so any stored reports are also sent after the event. A fresh
     * dispatcher per call means its pending flags start false.
     */
    private void sendEvent(CommonInformation content, EventType event) {
        LicenseDispatcher dispatcher = new LicenseDispatcher(this.context);
        dispatcher.dispatchEvent(this.buildEvent(content, event), true);
    }

    /**
     * Same as sendEvent but with sendBatch false: stored events still join this one, but stored
     * reports are left for a later dispatch.
     */
    private void queueEvent(CommonInformation content, EventType event) {
        LicenseDispatcher dispatcher = new LicenseDispatcher(this.context);
        dispatcher.dispatchEvent(this.buildEvent(content, event), false);
    }

    private JSONTypeEvent buildEvent(CommonInformation content, EventType event) {
        // The Event carries the type, a new random UUID, the payload, a timestamp with
        // milliseconds and a zone field, and the device id from LicenseManager.
        Event singleEvent = new Event(
                event,
                CommonUtils.randomUuid(),
                content,
                CommonUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"),
                LicenseManager.getInstance(this.context).getDeviceId()
        );
        // The new event is the first list element. LicenseDispatcher appends stored events after
        // it, and saveEventLocally stores only element 0.
        List<DSBRecord> events = new ArrayList<>();
        events.add(singleEvent);

        DsbLogger.getInstance().log(
                self,
                "DSB", "EVENT",
                LogLevel.fromValue(2),
                "Sending event: " + event.name(),
                true
        );

        // The cast holds because EventBuilder.build() creates a JSONTypeEvent. The single license
        // key becomes the header's key list.
        return (JSONTypeEvent) new EventBuilder(this.context)
                .withEvents(events)
                .setLicenseKeys(Arrays.asList(this.getLicenseKey()))
                .build();
    }

    private String getLicenseKey() {
        return LicenseManager.getInstance(this.context).getLicense();
    }

    public void sendDeviceStatus() {
        // The status payload also carries the Base64 signing certificates of the host app's own
        // package, read through AppInfoReader.
        CommonInformation content = new DeviceStatus(
                new CommonInfoCollector(this.context).collect()
        );
        ((DeviceStatus) content).setAppCertificates(
                new AppInfoReader(context, context.getPackageName()).getSignatureBase64s()
        );
        this.sendEvent(content, EventType.DEVICE_STATUS);
    }

    public void sendPharming(List<HostsLineInfo> modifications) {
        // The pharming payload is common device info plus the hosts lines passed in.
        CommonInformation content = new PharmingScanIncident(
                new CommonInfoCollector(this.context).collect()
        );
        ((PharmingScanIncident) content).setHostsLines(modifications);
        this.sendEvent(content, EventType.PHARMING);
    }

    /**
     * This method and sendRepackagedApp send the same AppInfoCollector payload and differ only in
     * EventType.
     */
    public void sendSuspiciousCertificateApp() {
        AppInfoCollector collector = new AppInfoCollector(context);
        this.sendEvent(collector.collect(), EventType.SUSPICIOUS_CERTIFICATE_APP);
    }

    public void sendRepackagedApp() {
        AppInfoCollector collector = new AppInfoCollector(context);
        this.sendEvent(collector.collect(), EventType.REPACKAGED_APP);
    }

    /**
     * The daily-run payload is only the common device info. DailyRunScheduler calls this after its
     * 24-hour check.
     */
    public void sendDailyRun() {
        this.sendEvent(
                new CommonInfoCollector(this.context).collect(),
                EventType.DAILY_RUN
        );
    }

    public void sendDetectedState(Boolean currentState, List<Rule> rulesActivated) {
        RiskRulesEventBuilder eventBuilder = new RiskRulesEventBuilder(this.context)
                .setRulesBroke(currentState);

        // Analytics rules are attached only when at least one rule fired. The broke flag is always
        // set from currentState.
        if (rulesActivated != null && !rulesActivated.isEmpty()) {
            eventBuilder = eventBuilder.setAnalyticsRules(rulesActivated);
        }

        CommonInformation event = eventBuilder.build();

        this.sendEvent(event, EventType.DETECTED_DEVICE_STATE);
    }

    public void sendLogin(String userId, String userHash) {
        // A null userId sends nothing. userHash is passed through even when it is null.
        if (userId != null) {
            CommonInformation content = new LoginDataInformation(
                    new CommonInfoCollector(this.context).collect()
            );
            ((LoginDataInformation) content).setUserId(userId);
            ((LoginDataInformation) content).setUserHash(userHash);
            this.sendEvent(content, EventType.LOGIN_DATA);
        }
    }

    public void sendCertificateSpoofing(URL url, List<String> certificates, String serverIp) {
        // Without certificates, no event is built or sent, and the failure is only logged.
        if (certificates != null && !certificates.isEmpty()) {
            CommonInformation content = new CertificatePinningEventBuilder(this.context)
                    .setUrl(url)
                    .setCertificates(certificates)
                    .setIp(serverIp)
                    .build();

            this.sendEvent(content, EventType.CERTIFICATE_SPOOFING);
        } else {
            DsbLogger.getInstance().log(
                    self,
                    "DSB", "EVENT",
                    LogLevel.fromValue(2),
                    "There is an error trying to send Certificate Pinning fail event: " +
                            "Certificate preference is empty",
                    true
            );
        }
    }

    public void sendMalware(List<AppInformation> apps) {
        // The malware payload is common device info plus the list of detected apps.
        CommonInformation content = new MalwareIncident(
                new CommonInfoCollector(this.context).collect()
        );

        ((MalwareIncident) content).setAppsDetected(apps);

        this.sendEvent(content, EventType.MALWARE);
    }

    public void sendSmishing(List<URLsInformation> urlsInformation, String message, String sender) {
        // The smishing payload holds the message text, the sender and the URL details. It is
        // queued rather than sent with the report batch.
        CommonInformation content = new URLSmishingAttack(
                new CommonInfoCollector(this.context).collect()
        );
        ((URLSmishingAttack) content).setMessage(message);
        ((URLSmishingAttack) content).setUrlsInformation(urlsInformation);
        ((URLSmishingAttack) content).setSender(sender);
        this.queueEvent(content, EventType.SMISHING_ATTACK);
    }

    public void sendOverlay(OverlapingApp appDetected) {
        // The overlay payload pairs common device info with the detected overlapping app object.
        CommonInformation content = new OverlayAttack(
                new CommonInfoCollector(this.context).collect()
        );

        ((OverlayAttack) content).setAppDetected(appDetected);

        this.sendEvent(content, EventType.APP_OVERLAY);
    }
}
