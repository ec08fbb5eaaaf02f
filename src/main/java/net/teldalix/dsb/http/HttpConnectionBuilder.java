/*
 * Builds an HttpURLConnection for one URL from settings gathered through chained setters. Both
 * build() and connect() run configure(), which gets the connection from openConnection() and then
 * applies the timeout, redirect, method and header settings to it. openConnection() opens the
 * connection once and caches it in a field. connect() first checks an https server's certificates
 * against pinned hashes and throws DSBServerAuthenticationFailed on a mismatch, while build()
 * skips that check. I/O and protocol errors while opening or configuring are logged rather than
 * thrown.
 */
package net.teldalix.dsb.http;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import common.logging.core.DsbLogger;
import common.logging.core.LogLevel;

import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.connection_protector.certificate.CertificateFetcher;
import net.teldalix.dsb.connection_protector.certificate.PinProvider;
import net.teldalix.dsb.pinning.http.CertificatePins;

public class HttpConnectionBuilder implements RequestBuilder {
    private URL url = null;
    private HttpURLConnection connection;
    /**
     * In milliseconds and used for both the connect and the read timeout, so 30000 gives 30
     * seconds each.
     */
    private int timeout = 30000;
    private String requestMethod = "GET";
    private String contentType;
    private String accept;
    private Object lock = this;
    private Context context;
    /**
     * When true, the platform's default proxy selection applies; when false, the connection is
     * opened with Proxy.NO_PROXY and goes direct.
     */
    private Boolean useProxy = true;
    /**
     * Defaults to false, so a 3xx response reaches the caller instead of being followed.
     */
    private Boolean followRedirects = false;

    public HttpConnectionBuilder(URL url, Context context) {
        this.context = context;
        this.url = url;
    }

    /**
     * Because the connection is cached, calling build() or connect() again applies the current
     * settings to the same object. Null comes back only when opening failed.
     */
    private HttpURLConnection configure() {
        HttpURLConnection connection = openConnection();
        if (connection != null) {
            try {
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setInstanceFollowRedirects(followRedirects);
                // This throws ProtocolException for a method the connection rejects, or once it
                // has connected. The header steps below are then skipped, but the connection is
                // still returned with the timeouts and redirect setting applied.
                connection.setRequestMethod(requestMethod);
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                if (accept != null) {
                    connection.setRequestProperty("Accept", accept);
                }
            } catch (ProtocolException e) {
                DsbLogger.getInstance().log(lock,
                        "DSB", "COMMON", LogLevel.fromValue(2),
                        "DSB Server error: ConnectException - The connection cannot be established to a remote host on a specific port.",
                        true);
            }
            return connection;
        } else {
            return null;
        }

    }

    /**
     * Hashes the certificates the server presents and compares them with the expected pins from
     * PinProvider. It returns true on a shared pin and throws otherwise, so it never returns
     * false.
     */
    private boolean verifyCertificate()
            throws DSBServerAuthenticationFailed {
        CertificatePins pinning = new CertificatePins();
        List<String> certificateHashes = new ArrayList<String>();
        List<String> pins = new ArrayList<String>();
        try {
            certificateHashes = pinning.getPins(new CertificateFetcher(context).getCertificates(url.toString(), false));
            pins = PinProvider.getInstance(context).getPins();
        } catch (Exception e) {
            // If fetching certificates or pins throws, the lists keep what they held, starting
            // empty, and the pin check below decides with those.
            DsbLogger.getInstance().log(lock,
                    "DSB", "COMMON", LogLevel.fromValue(2),
                    "Connection error:" + e.getMessage(),
                    true);
        }

        if (!pinning.hasCommonPin(certificateHashes, pins)) {
            DsbLogger.getInstance().log(lock,
                    "DSB", "CONNECTION_PROTECTOR", LogLevel.fromValue(2),
                    "Invalid Certificate Pinning URL = " + url, true);
            throw new DSBServerAuthenticationFailed("Authentication with DSB server failed");
        } else {
            return true;
        }
    }

    /**
     * Later calls return the stored connection without opening again. On IOException the field
     * stays null and null is returned.
     */
    private HttpURLConnection openConnection() {
        if (connection == null) {
            try {
                Boolean isSecure = url.getProtocol().equalsIgnoreCase("https");
                if (useProxy) {
                    connection = isSecure ?
                            (HttpsURLConnection) url.openConnection()
                            : (HttpURLConnection) url.openConnection();
                } else {
                    connection = isSecure ?
                            (HttpsURLConnection) url.openConnection(Proxy.NO_PROXY)
                            : (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
                }
                // Turns off response caching for this connection; setDefaultUseCaches also changes
                // the default for connections opened afterwards.
                connection.setUseCaches(false);
                connection.setDefaultUseCaches(false);
            } catch (IOException e) {
                DsbLogger.getInstance().log(lock,
                        "DSB", "COMMON", LogLevel.fromValue(2),
                        "DSB Server error: ConnectException - The connection cannot be established to a remote host on a specific port.",
                        true);
            }
        }
        return connection;
    }

    public RequestBuilder setUseProxy(Boolean useProxy) {
        this.useProxy = useProxy;
        return this;
    }

    public HttpConnectionBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    @Override
    public HttpURLConnection build() {
        return configure();
    }

    public HttpConnectionBuilder setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    // HTTPS connections are only returned after certificate pinning succeeds
    public HttpURLConnection connect()
            throws DSBServerAuthenticationFailed {
        boolean isSecure = url.getProtocol()
                .equalsIgnoreCase("https");
        // An http URL skips pinning and goes straight to configure(). For https, a pin mismatch
        // surfaces as the exception thrown by verifyCertificate.
        if ((isSecure && verifyCertificate()) || (!isSecure)) {
            return configure();
        } else {
            return null;
        }
    }

    @Override
    public RequestBuilder setFollowRedirects(Boolean redirect) {
        this.followRedirects = redirect;
        return this;
    }

    public HttpConnectionBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpConnectionBuilder setAccept(String accept) {
        this.accept = accept;
        return this;
    }
}
