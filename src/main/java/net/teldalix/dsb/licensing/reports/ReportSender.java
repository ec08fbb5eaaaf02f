/*
 * Sends a batch holding a single report about URLs found in messages. reportUnknownUrls wraps the
 * URLs in a URLUnknownReport and builds one Report with a new UUID, the current time and the
 * device id from LicenseManager. It packs that Report with the current licence key through
 * ReportBuilder and passes the batch to LicenseDispatcher.
 */
package net.teldalix.dsb.licensing.reports;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.JSONTypeReport;
import net.teldalix.dsb.application.entities.Report;
import net.teldalix.dsb.application.entities.ReportType;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.dispatch.LicenseDispatcher;
import net.teldalix.dsb.sms_protector.entities.URLUnknownReport;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;

/**
 * Reports the URLs found in messages that are on no list.
 */
public class ReportSender {

    private final Context context;

    public ReportSender(Context context) {
        this.context = context;
    }

    public void reportUnknownUrls(List<URLsInformation> urls) {
        LicenseManager licenseManager = LicenseManager.getInstance(context);
        Report report = new Report(ReportType.UNKNOWN_SMS_URL, CommonUtils.randomUuid(), new URLUnknownReport(urls),
                CommonUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"), licenseManager.getDeviceId());
        List<DSBRecord> reports = new ArrayList<>();
        reports.add(report);
        // The cast holds because ReportBuilder.build always returns a JSONTypeReport.
        JSONTypeReport batch = (JSONTypeReport) new ReportBuilder()
                .setReports(reports)
                .setLicenseKeys(Arrays.asList(licenseManager.getLicense()))
                .build();
        // A new dispatcher is made for each call; no dispatcher is kept between reports.
        new LicenseDispatcher(context).dispatchReport(batch);
    }
}
