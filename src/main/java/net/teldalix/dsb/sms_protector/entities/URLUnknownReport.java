/*
 * An InformationData payload holding the URL list given at construction; it has no getter, and the
 * list is kept as passed.
 */
package net.teldalix.dsb.sms_protector.entities;

import java.util.List;

import net.teldalix.dsb.application.entities.InformationData;

/**
 * Report data: URLs found in messages that are on no list.
 */
public class URLUnknownReport extends InformationData {
    private final List<URLsInformation> urlsInformation;

    public URLUnknownReport(List<URLsInformation> urlsInformation) {
        this.urlsInformation = urlsInformation;
    }
}
