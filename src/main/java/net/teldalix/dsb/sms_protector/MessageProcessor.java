package net.teldalix.dsb.sms_protector;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.cache.url.PhishingStore;
import net.teldalix.dsb.device.crypto.EncryptHelper;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.licensing.entities.EncryptionKey;
import net.teldalix.dsb.licensing.reports.ReportSender;
import net.teldalix.dsb.sms_protector.entities.TextBodyState;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;
import net.teldalix.dsb.sms_protector.url.PhishingHostChecker;
import net.teldalix.dsb.sms_protector.url.UrlExtractor;

/**
 * Sorts a message's URLs into phishing and clean lists. The lists accumulate across calls, so one
 * instance serves one message.
 */
public class MessageProcessor {
    private Context context;
    private LicenseManager settings;
    private List<URLsInformation> phishingUrls = new ArrayList<>();
    private List<URLsInformation> cleanUrls = new ArrayList<>();
    private Object logSource = this;
    private UrlExtractor extractor;
    private UrlFilter urlFilter;

    protected MessageProcessor(Context context, UrlExtractor extractor) {
        this.context = context;
        this.extractor = extractor;
        this.settings = LicenseManager.getInstance(context);
        this.urlFilter = new UrlFilter(context);
    }

    /**
     * Method to validate each Url in the filtered list and add them to their respective list.
     *
     * @param filteredList the URLs to classify
     * @return true if any URL points to a phishing host
     */
    private boolean classifyUrls(List<URLsInformation> filteredList) {
        boolean hasPhishing = false;
        // Hosts on the exception list are dropped before checking. The last element of each URL
        // chain is used, which is the final redirect target once the chain is expanded.
        List<URLsInformation> filteredUrls = urlFilter.filterHostExceptions(filteredList);
        for (URLsInformation url : filteredUrls) {
            String host = url.getUrls().get(url.getUrls().size() - 1);
            PhishingHostChecker phishingHostValidator = new PhishingHostChecker(new PhishingStore(context));
            if (phishingHostValidator.isPhishingHost(host)) {
                phishingUrls.add(url);
                hasPhishing = true;
                DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Url is host phishing", true);
            } else {
                cleanUrls.add(url);
            }
        }
        return hasPhishing;
    }

    private List<net.teldalix.dsb.sms_protector.entities.URLsInformation> phishingUrlsToSend() {
        // URLs go into the report only when the device properties allow it; otherwise an empty
        // list is sent.
        return settings.getDeviceProperties().isSendUrlsDetectedInMS() ? phishingUrls : new ArrayList<URLsInformation>();
    }

    private String encryptBody(String text) {
        EncryptionKey encryptionKey = LicenseManager.getInstance(context).getDeviceProperties().getEncryptionKey();
        if (encryptionKey != null) {
            text = EncryptHelper.rsaEncrypt(text, EncryptHelper.buildPublicKey(encryptionKey.getModulus(), encryptionKey.getExponent()));
        } else {
            // With no key configured, an empty body is sent rather than plain text.
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(1), "The body must be send encrypted, but the key isn't configure. The text will send empty.", true);
            text = "";
        }
        return text;
    }

    /**
     * Remove the phishing urls from original list, to avoid scan them twice.
     * The clean urls collected so far are discarded.
     *
     * @param urls the URLs found in the message
     * @return the same list without the phishing urls
     */
    private List<URLsInformation> excludePhishing(List<URLsInformation> urls) {
        // Clean URLs from the first pass are dropped because the second pass reclassifies the same
        // URLs after redirects. Without this they would be reported twice. The phishing removal
        // relies on URLsInformation equality and changes the caller's list.
        cleanUrls.clear();
        for (URLsInformation phishingUrl : phishingUrls) {
            urls.remove(phishingUrl);
        }
        return urls;
    }

    private String resolveBodyText() {
        String text = extractor.getMessageBody();
        TextBodyState bodyState = settings.getDeviceProperties().getTextBodyState();
        // Any state other than encrypt or disable keeps the plain body.
        switch (bodyState) {
            case encrypt:
                text = encryptBody(text);
                break;
            case disable:
                text = "";
                break;
        }
        DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(1), "The body text type: " + bodyState, true);
        return text;
    }

    /**
     * The method to execute the scan of each URL in the SMS message.
     * <p>
     * The method return a boolean return value, only to identify that it's a explicit phishing url.
     *
     * @return true if a phishing URL was found directly or after following redirects
     */
    protected boolean scanMessage() {
        List<URLsInformation> urls = extractor.getUrlInfos();
        // The first pass checks the URLs as written. The second pass follows redirects only for
        // the URLs not already flagged, and its results replace the clean list.
        boolean urlPhisingDetect = classifyUrls(urls);
        urls = excludePhishing(urls);
        boolean redirectPhishingDetect = classifyUrls(extractor.expandUrls(urls));
        return urlPhisingDetect || redirectPhishingDetect;
    }

    /**
     * Send clean URLs to a external server.
     */
    public void reportCleanUrls() {
        if (!cleanUrls.isEmpty()) {
            new ReportSender(context).reportUnknownUrls(cleanUrls);
        }
    }

    /**
     * Send a smishing report to the external phishing server.
     */
    public void sendPhishingReport() {
        if (!phishingUrls.isEmpty()) {
            EventReporter eventReporter = new EventReporter(context);
            eventReporter.sendSmishing(phishingUrlsToSend(), resolveBodyText(), extractor.getSender());
        }
    }

    /**
     * Method to retrieve a list od Phishing URLsInformation.
     *
     * @return the phishing URLs found
     */
    public java.util.List<URLsInformation> getPhishingUrls() {
        return phishingUrls;
    }

}
