package net.teldalix.dsb.sms_protector.url;

import java.util.Collections;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.device.UrlNormalizer;
import net.teldalix.dsb.cache.url.UrlMonitorStore;
import net.teldalix.dsb.device.crypto.EncryptHelper;
import net.teldalix.dsb.sms_protector.entities.URLMessageMonitoring;

/**
 * Matches a host against stored monitored URLs using MD5-Base64 hashes, so the store never holds
 * plain host names.
 */
public class PhishingHostChecker {
    private UrlNormalizer hostFilter;
    private UrlMonitorStore apiClient;
    private Object logSource = this;

    public PhishingHostChecker(UrlMonitorStore apiClient) {
        this.hostFilter = new UrlNormalizer();
        this.apiClient = apiClient;
    }

    /**
     * Looks up the monitored URLs stored for the domain of the given host.
     *
     * @param host the url host
     * @return the monitored URLs, empty if the host can't be parsed
     */
    private List<URLMessageMonitoring> fetchMonitoring(String host) {
        if (hostFilter.buildPaths(host)) {
            // The lookup key is the hash of the first path that UrlNormalizer produced for the
            // host.
            String domain = EncryptHelper.md5Base64((String) hostFilter.getPaths().get(0));
            return apiClient.getUrlsByDomain(domain);
        }
        return Collections.emptyList();
    }

    /**
     * Method to return the candidate forms of the current host, including the one with a www prefix.
     * @param host the url host
     * @return the candidate hosts
     */
    private List<String> candidateHosts(String host){
        List<String> urls = hostFilter.getUrls();
        urls.add(String.format("www.%s", host));
        return urls;
    }


    public boolean isPhishingHost(String host) {
        List<URLMessageMonitoring> monitoringUrls = fetchMonitoring(host);
        boolean phishing = false;

        if (monitoringUrls != null && !monitoringUrls.isEmpty()) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Message monitoring Validation started", true);
            //search for each candidate form of the host
            for (String url : candidateHosts(host)){
                String hashHost = EncryptHelper.md5Base64(url);
                for (URLMessageMonitoring monitoringUrl : monitoringUrls) {
                    if (hashHost.equals(monitoringUrl.getHashURL())) {
                        phishing = true;
                        // This break only leaves the inner loop; the remaining candidate hosts are
                        // still hashed, but the result is the same.
                        break;
                    }
                }
            }
        }
        return phishing;
    }
}
