package net.teldalix.dsb.application.entities;

import java.util.List;

/**
 * Report batch that shares the header of the record it is built from.
 */
public class JSONTypeReport extends JSONTypeRecord {

    /**
     * The reports of this record.
     */
    private List<DSBRecord> reports;

    public JSONTypeReport(JSONTypeRecord jsontypeRecord) {
        super(jsontypeRecord);
    }

    /**
     * It is the collection of reports generated in the DSB.
     *
     * @return the report collection
     */
    public List<DSBRecord> getReports() {
        return reports;
    }


    /**
     * It is the collection of reports generated in the DSB.
     *
     * @param value the report collection
     */
    public void setReports(List<DSBRecord> value) {
        // A null or empty list is ignored, keeping the earlier reports, null at first.
        if (value != null && !value.isEmpty()) {
            reports = value;
        }
    }

}
