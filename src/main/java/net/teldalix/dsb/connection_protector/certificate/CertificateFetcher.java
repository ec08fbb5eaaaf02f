/*
 * Connects to an HTTPS URL and returns the certificates the server presented. When asked to
 * validate, getCertificates first tries a normal TLS handshake. If that handshake fails, it falls
 * back to a connection that accepts any chain and host, so the chain can still be read. The
 * outcome of the last call is kept in valid, which isValid reads. Other I/O failures become
 * CannotGetCertificatesFromURL.
 */
package net.teldalix.dsb.connection_protector.certificate;

import android.content.Context;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import net.teldalix.dsb.application.exceptions.CannotGetCertificatesFromURL;

/**
 * Reads the certificate chain a server shows. With validation asked for, the chain is first
 * checked against the system's trusted roots; isValid() tells whether it passed.
 */
public class CertificateFetcher {

    private final Context context;
    /**
     * Describes only the most recent getCertificates call.
     */
    private boolean valid;

    public CertificateFetcher(Context context) {
        this.context = context;
    }

    public boolean isValid() {
        return valid;
    }

    public Certificate[] getCertificates(String url, boolean validate) throws CannotGetCertificatesFromURL, MalformedURLException {
        URL target = new URL(url);
        // Reset before each attempt, so an earlier success does not carry over.
        valid = false;
        if (validate) {
            try {
                // A null context means the platform's default trust and host name checks apply.
                // Trace: a server with a self-signed certificate fails here, the chain then comes
                // from the second fetch, and isValid returns false.
                Certificate[] chain = fetch(target, null);
                valid = true;
                return chain;
            } catch (SSLHandshakeException e) {
                // Not trusted: the chain is still read below so that it can be reported.
            } catch (IOException e) {
                throw new CannotGetCertificatesFromURL(e.getMessage());
            }
        }
        try {
            // Reached when validation is off or the handshake failed; valid stays false in both
            // cases.
            return fetch(target, acceptAll());
        } catch (IOException | GeneralSecurityException e) {
            throw new CannotGetCertificatesFromURL(e.getMessage());
        }
    }

    private static Certificate[] fetch(URL url, SSLContext sslContext) throws IOException {
        // An http URL gives a connection that is not HTTPS, and this cast then throws
        // ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        if (sslContext != null) {
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            connection.setHostnameVerifier((hostname, session) -> true);
        }
        // Both the connect and the read give up after 5000 milliseconds.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            connection.connect();
            // The certificates are read after the handshake; disconnect in finally then closes the
            // connection, whether or not the read succeeded.
            return connection.getServerCertificates();
        } finally {
            connection.disconnect();
        }
    }

    /** Only used to read an untrusted chain for reporting; nothing is sent over it. */
    private static SSLContext acceptAll() throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Both check methods are empty, so any chain passes. The null key managers and null random
        // source take the platform defaults.
        sslContext.init(null, new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        return sslContext;
    }
}
