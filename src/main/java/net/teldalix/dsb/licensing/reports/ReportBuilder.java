/*
 * Adds a list of report records to the record that RecordBuilder builds: build wraps the parent's
 * result in a JSONTypeReport and sets the list on it.
 */
package net.teldalix.dsb.licensing.reports;

import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.JSONTypeRecord;
import net.teldalix.dsb.application.entities.JSONTypeReport;
import net.teldalix.dsb.licensing.message.RecordBuilder;

/**
 * Builds a report batch on top of the common record header.
 */
public class ReportBuilder extends RecordBuilder {

    /**
     * Starts as an empty list, so a builder without setReports sends no reports; setReports keeps
     * the caller's list itself, not a copy.
     */
    private List<DSBRecord> reports = new ArrayList<>();

    public ReportBuilder setReports(List<DSBRecord> reports) {
        this.reports = reports;
        return this;
    }

    @Override
    public JSONTypeRecord build() {
        JSONTypeReport record = new JSONTypeReport(super.build());
        record.setReports(this.reports);
        return record;
    }
}
