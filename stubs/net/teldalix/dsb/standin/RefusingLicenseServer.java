// Stand-in for the device-security SDK's licence server: an HTTP server on 127.0.0.1 that refuses every request (403).
package net.teldalix.dsb.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RefusingLicenseServer {

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public RefusingLicenseServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
        server.start();
    }

    /** The value for the SDK's domain setting (DSB.init's cdnSuffixDomain): http://127.0.0.1:port */
    public String domain() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Method and path of each request received, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }
}
