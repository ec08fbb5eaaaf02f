/*
 * An SSLSocketFactory wrapper. Every createSocket call goes to the default TLS context's factory,
 * and enableModernTls then adds TLS 1.2 and 1.3 to the socket's enabled protocols if the socket
 * supports them. One lazily built instance is shared across the process, and cipher suites pass
 * through unchanged.
 */
package com.nortaria.api.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory of the default SSL context that turns on TLS 1.2 and 1.3 wherever the platform
 * supports them but leaves them off by default.
 */
public class TLSSocketFactoryCompat extends SSLSocketFactory {

    /**
     * Only these names are ever added; protocols that are already enabled, older ones included,
     * stay on.
     */
    private static final List<String> MODERN = Arrays.asList("TLSv1.2", "TLSv1.3");
    /**
     * Built on the first getInstance call; the method is synchronized, so concurrent first calls
     * build only one instance.
     */
    private static TLSSocketFactoryCompat instance;

    private final SSLSocketFactory delegate;

    private TLSSocketFactoryCompat(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    public static synchronized TLSSocketFactoryCompat getInstance() {
        if (instance == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // The nulls select the platform's default key managers, trust managers and source
                // of randomness.
                context.init(null, null, null);
                instance = new TLSSocketFactoryCompat(context.getSocketFactory());
            } catch (GeneralSecurityException e) {
                // Wraps the checked exception, so callers see an unchecked IllegalStateException
                // instead.
                throw new IllegalStateException("No TLS context", e);
            }
        }
        return instance;
    }

    private Socket enableModernTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            // Copied into an ArrayList because Arrays.asList is fixed-size and cannot grow.
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            for (String protocol : sslSocket.getSupportedProtocols()) {
                // Example: with TLSv1 and TLSv1.1 enabled and TLSv1.2 supported but not 1.3, the
                // result is TLSv1, TLSv1.1, TLSv1.2, with the new protocol appended after the
                // existing order.
                if (MODERN.contains(protocol) && !enabled.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
        }
        // A socket that is not an SSLSocket is returned unchanged.
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        return enableModernTls(delegate.createSocket());
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This overload layers TLS over an already connected socket and then enables the protocols
        // on the result.
        return enableModernTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableModernTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableModernTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableModernTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableModernTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
