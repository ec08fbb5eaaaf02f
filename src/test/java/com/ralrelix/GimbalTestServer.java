/*
 * Runs a local HTTP or HTTPS server on a free port that records every request into a queue. It
 * answers each path from two maps: status, default 200, and body, default "{}". Tests set statuses
 * or bodies for an exact path before the call, point the client at hostAndPort, and use take to
 * wait for each request in arrival order. With https, one PKCS12 keystore resource supplies both
 * the server key and the trust material. The resulting SSLContext is exposed in ssl.
 */
package com.ralrelix;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/** Test server on 127.0.0.1: records each request and answers 200 "{}" unless told otherwise by path. */
public class GimbalTestServer implements AutoCloseable {
    public static class Request {
        /**
         * token holds the first value of a header named token, or null when it is absent; body is
         * the request body decoded as UTF-8.
         */
        public final String method, path, token, body;

        Request(String method, String path, String token, String body) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.body = body;
        }
    }

    /**
     * Unbounded and thread-safe, because server threads add requests while the test thread polls.
     */
    public final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    /**
     * Keyed by path alone, without query string; a missing key means the default answer.
     */
    public final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final HttpServer server;
    public SSLContext ssl;

    public GimbalTestServer(boolean https) throws Exception {
        // Port 0 lets the system pick a free port; hostAndPort reads the bound one.
        InetSocketAddress address = new InetSocketAddress("127.0.0.1", 0);
        if (https) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = GimbalTestServer.class.getResourceAsStream("localhost.p12")) {
                keys.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "changeit".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The same keystore also serves as the trust store.
            tmf.init(keys);
            ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsServer httpsServer = HttpsServer.create(address, 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server = httpsServer;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read in full before answering, so the recorded body is complete.
            exchange.getRequestBody().transferTo(body);
            requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders().getFirst("token"),
                    body.toString(StandardCharsets.UTF_8)));
            byte[] answer = bodies.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 answer, not its character count.
            exchange.sendResponseHeaders(statuses.getOrDefault(path, 200), answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    public String hostAndPort() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public Request take() throws InterruptedException {
        // Waits at most 10 s, then fails the test instead of hanging.
        Request request = requests.poll(10, TimeUnit.SECONDS);
        if (request == null) {
            throw new AssertionError("no request came");
        }
        return request;
    }

    @Override
    public void close() throws IOException {
        // Stops with zero delay, without waiting for open exchanges.
        server.stop(0);
    }
}
