/*
 * Builds the server endpoint URLs from one static base shared by the whole process. Each getter
 * appends a fixed path to resolveBase(), which picks a fixed test address when useTestServer is
 * true and baseUrl otherwise. setDomain and resetDomain change the base for every URL built
 * afterwards.
 */
package net.teldalix.dsb.device;

import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class ServerUrls {


    private static String baseUrl = "https://api.sdk-server.example/";
    private static boolean useTestServer = false;

    private static String resolveBase() {
        return useTestServer ? "http://203.0.113.10:8086/auto/" : baseUrl;
    }

    public static String eventReportUrl() {
        return resolveBase() + "dsbserver/v3/event/report";
    }

    public static String riskRulesUrl() {
        // The %s must be filled in by the caller, for example with String.format, before the URL
        // is used.
        return resolveBase() + "dsbserver/rest/v3/mob/risk/%s/Android/rules";
    }

    public static String blacklistUrl() {
        return resolveBase() + "dsbserver/rest/v1/blacklist";
    }

    public static String licenseUrl() {
        return resolveBase() + "dsbserver/rest/v1/sdkconfiguration/license/";
    }

    public static String deviceIdUrl() {
        return resolveBase() + "dsbserver/rest/v1/sdkconfiguration/deviceid";
    }

    public static String certPinsUrl() {
        // The %s must be filled in by the caller before use, as with riskRulesUrl().
        return resolveBase() + "dsbserver/rest/v3/mob/cert/ca/%s/pins";
    }

    public static String updateCertificatesUrl() {
        return resolveBase() + "dsbserver/rest/v3/mob/updateCertificates";
    }

    /**
     * Returns the same path as updateUrl().
     */
    public static String updateFallbackUrl() {
        return resolveBase() + "dsbserver/update";
    }

    public static String certificatesUrl() {
        return resolveBase() + "poodle/v1/certificates";
    }

    public static String updateUrl() {
        return resolveBase() + "dsbserver/update";
    }

    public static void resetDomain() {
        baseUrl = "https://api.sdk-server.example/";
        useTestServer = false;
    }

    /**
     * A trailing slash is always appended, so the fixed paths can be concatenated directly. A null
     * domain throws NullPointerException at startsWith, after the log line.
     */
    public static void setDomain(String domain) {

        DsbLogger.getInstance().log("ConfURL", "DSB", "COMMON", LogLevel.fromCode(2), "set domain: " + domain, true);
        // A domain without a scheme gets https; an explicit http:// is kept for plain HTTP servers.
        baseUrl = (domain.startsWith("http://") || domain.startsWith("https://") ? domain : "https://" + domain) + "/";

    }

    /**
     * Returns baseUrl itself, so it ignores the test-server switch used by resolveBase().
     */
    public static String getDomain() {
        return baseUrl;
    }

    public static String mobileEventUrl() {
        return resolveBase() + "mobile/v1/event/report";
    }
}
