/*
 * Extends the common event data, which the super constructor copies, with the hosts file lines
 * that were found. The list stays null until setHostsLines is called.
 */
package net.teldalix.dsb.device_protector.entities;

import java.util.List;

import net.teldalix.dsb.application.entities.CommonInformation;

/**
 * Pharming event: the hosts file lines that are not on the exception lists.
 */
public class PharmingScanIncident extends CommonInformation {
    private List<HostsLineInfo> hostsLines;

    public PharmingScanIncident(CommonInformation commonInformation) {
        super(commonInformation);
    }

    public void setHostsLines(List<HostsLineInfo> value) {
        hostsLines = value;
    }
}
