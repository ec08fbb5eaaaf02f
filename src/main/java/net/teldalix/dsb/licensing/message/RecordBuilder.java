/*
 * Creates the base JSONTypeRecord, extended by EventBuilder, whose header holds the license keys,
 * protocol 1, the DSB_SDK source tag and a timestamp.
 */
package net.teldalix.dsb.licensing.message;

import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.application.entities.EventHeader;
import net.teldalix.dsb.application.entities.JSONTypeRecord;

public class RecordBuilder {
    private List<String> licenseKeys = new ArrayList<>();

    public JSONTypeRecord build() {
        JSONTypeRecord record = new JSONTypeRecord();
        record.setHeader(buildHeader());
        return record;
    }

    private EventHeader buildHeader() {
        EventHeader header = new EventHeader();
        header.setLicenseKeys(this.licenseKeys);
        header.setProtocol(1);
        header.setSource("DSB_SDK");
        // The timestamp is taken when build() runs, not when the builder was created.
        header.setDateTime(CommonUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
        return header;
    }

    /**
     * Stores the list itself. Without a call to this method, the header gets an empty list.
     */
    public RecordBuilder setLicenseKeys(List<String> licenseKeys) {
        this.licenseKeys = licenseKeys;
        return this;
    }

}
