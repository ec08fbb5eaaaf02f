package net.teldalix.dsb.sms_protector.url;

import android.content.Context;
import android.telephony.SmsMessage;
import android.util.Pair;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.application.exceptions.MalformedURL;
import net.teldalix.dsb.http.HttpConnectionBuilder;
import net.teldalix.dsb.sms_protector.entities.URLsInformation;

/**
 * Finds URLs in a message body and follows their HTTP redirects. The sender, timestamp and URL
 * source are supplied by subclasses; the base versions throw.
 */
public class UrlExtractor {
    private Context context;
    private Object logSource = this;
    private String messageBody = "";

    public UrlExtractor(Context context) {
        this.context = context;
    }

    private List<URLsInformation> toUrlInfos(List<String> urls) {
        List<URLsInformation> urlInfos = new ArrayList<>();
        if (urls != null && !urls.isEmpty()) {
            for (String url : urls) {
                urlInfos.add(new URLsInformation(new ArrayList<>(Arrays.asList(url)), false,0));
            }
        }
        return urlInfos;
    }

    private URLsInformation resolveRedirects(String url) {
        URLsInformation urlInformation;
        int cont = 0;
        boolean active;
        String finalUrl = new String();
        List<String> urls = new ArrayList<String>(Arrays.asList(url));
        // A chain holds the original URL plus at most one final target; intermediate hops are not
        // stored. For example, if a redirects to b and b redirects to c, the chain is [a, c] with
        // a count of 1.
        Pair<String, Boolean> result = followRedirectOnce(url);
        //if any redirection occurred, result.second is true,
        if (!result.first.isEmpty() && result.second) {
            finalUrl = result.first;
        }
        //follow further redirections, at most five more
        while (result.second && cont < 5) {
            result = followRedirectOnce(result.first);
            if (!result.first.isEmpty() && result.second) {
                finalUrl = result.first;
            }
            cont++;
        }

        if (!finalUrl.isEmpty()) {
            urls.add(finalUrl);
        }
        //the chain counts as resolved only when the last request did not redirect again
        active = !result.second;
        urlInformation = new URLsInformation(urls, active, cont);
        return urlInformation;
    }

    private HttpURLConnection openHeadConnection(String url) throws MalformedURL {
        HttpURLConnection httpURLConnection;
        try {
            URL httpURL = new URL(url);
            // HEAD with redirects disabled, so each hop is seen one at a time. The 1.5 s timeout
            // bounds each request, making the worst case about 9 s per URL.
            httpURLConnection = new HttpConnectionBuilder(httpURL, context)
                    .setTimeout(1500)
                    .setRequestMethod("HEAD")
                    .setUseProxy(false)
                    .setFollowRedirects(false).build();
        } catch (MalformedURLException e) {
            throw new MalformedURL("DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol");
        }
        return httpURLConnection;
    }

    /**
     * Method to construct a absolute url if the redirect id given in relative mode.
     *
     * @param redirectUrl the value of the Location header
     * @param base        the url that answered with the redirect
     * @return the absolute redirect url
     * @throws MalformedURL if the base url can't be parsed
     */
    private String absoluteUrl(String redirectUrl, String base) throws MalformedURL {
        if (!redirectUrl.toLowerCase().startsWith("http")) {
            URL baseUrl;
            try {
                baseUrl = new URL(base);
            } catch (MalformedURLException e) {
                throw new MalformedURL("DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol");
            }
            return baseUrl.getProtocol() + "://" + baseUrl.getHost() + redirectUrl;
        }
        return redirectUrl;
    }

    private Pair<String, Boolean> followRedirectOnce(String url) {
        Pair<String, Boolean> active = new Pair<String, Boolean>(url, false);
        try {
            final HttpURLConnection httpURLConnection = openHeadConnection(url);
            int responseCode = httpURLConnection.getResponseCode();
            // This covers 300 to 308. A 3xx response without a Location header counts as no
            // redirect.
            if (responseCode >= HttpURLConnection.HTTP_MULT_CHOICE && responseCode <= 308) {
                // get redirect url from "location" header field
                if (httpURLConnection.getHeaderField("Location") != null) {
                    String redirectUrl = httpURLConnection.getHeaderField("Location");
                    redirectUrl = absoluteUrl(redirectUrl, url);
                    active = new Pair<String, Boolean>(redirectUrl, true);
                }
            }
        } catch (MalformedURL e) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol " + url, true);
        } catch (IOException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "Connection Failed" + e.getMessage(), true);
        }
        return active;
    }

    /**
     * Subclasses must override this, and getUrlInfos and getSender too. Calling them here throws a
     * NullPointerException.
     */
    public long getTimestamp() {
        throw new NullPointerException();
    }

    public void setMessageBody(String body) {
        this.messageBody = body;
    }

    public List<URLsInformation> getUrlInfos() {
        throw new NullPointerException();
    }

    public String getSender() {
        throw new NullPointerException();
    }

    public String getMessageBody() {
        return messageBody;
    }

    /**
     * Method return a String of the joined messages sent in SMS messages.
     *
     * @param msgs the received SMS parts, may be null
     * @return the joined message body
     */
    protected String joinMessageBodies(SmsMessage[] msgs) {
        StringBuilder body = new StringBuilder();
        if (msgs != null) {
            for (final SmsMessage message : msgs) {
                body.append(message.getDisplayMessageBody());
            }
        }
        return body.toString();
    }

    /**
     * Method to extract all the URL from a string text.
     * This method return a list of objects URLsInformation, one per URL found, because each one
     * can later hold the chain of its redirections.
     *
     * @param msg the message text
     * @return the URLs found
     */
    protected List<URLsInformation> extractUrls(String msg) {
        List<String> found = new ArrayList<String>();
        String regex = "(?:[a-zA-Z][\\w-]+:(?:\\/{1,3}|[a-z0-9%])|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}\\/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’])|(?:[a-zA-Z0-9\\-\\.]*)\\.(([a-zA-Z]{2,4})|([0-9]{1,3}\\.([0-9]{1,3})\\.([0-9]{1,3})))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(msg);

        while (matcher.find()) {
            found.add(msg.substring(matcher.start(0), matcher.end(0)));
        }
        DsbLogger.getInstance().log(logSource, "DSB", "SMS_PROTECTOR", LogLevel.fromValue(2), "SMS-MMS URLS detected: " + found.size(), true);
        return toUrlInfos(found);
    }

    /**
     * Method to resolve the redirections of all URLs given.
     *
     * @param urlsInfo the URLs to expand
     * @return the expanded URLs
     */
    public List<URLsInformation> expandUrls(List<URLsInformation> urlsInfo) {
        List<URLsInformation> finalUrls = new ArrayList<>();
        if (!urlsInfo.isEmpty()) {
            for (URLsInformation URLsInfo : urlsInfo) {
                // Chains that are already expanded pass through unchanged. Otherwise every string
                // in the chain is resolved separately, so one entry can produce several results.
                if (URLsInfo.getExpanded()) {
                    finalUrls.add(URLsInfo);
                } else {
                    for (String url : URLsInfo.getUrls()) {
                        if (!url.toLowerCase().startsWith("http")) {
                            url = "http://" + url;
                        }
                        finalUrls.add(resolveRedirects(url));
                    }
                }
            }
        }
        return finalUrls;
    }

}
