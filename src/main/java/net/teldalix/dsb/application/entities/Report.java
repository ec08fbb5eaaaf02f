/*
 * Pairs a ReportType with the common record fields; the constructor hands those fields to
 * DSBRecord.
 */
package net.teldalix.dsb.application.entities;

/**
 * A record of one report kind.
 */
public class Report extends DSBRecord {
	private ReportType reportType;

	/**
	 * Leaves reportType null until setReportType is called.
	 */
	public Report() {
	}

	public Report(ReportType reportType, String uniqueId, InformationData data, String dateTime, String appExecutionID) {
		super(uniqueId, data, dateTime, appExecutionID);
		this.reportType = reportType;
	}

	public ReportType getReportType() {
		return reportType;
	}

	public void setReportType(ReportType value) {
		reportType = value;
	}
}
