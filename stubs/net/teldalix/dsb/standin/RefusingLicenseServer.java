// Stand-in for the device-security SDK's licence server: listens on 127.0.0.1 and refuses every request (HTTP 403).
package net.teldalix.dsb.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RefusingLicenseServer {

    private final ServerSocket socket;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public RefusingLicenseServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "refusing-license-server");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
                String requestLine = in.readLine();
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // headers are read and dropped
                }
                if (requestLine != null) {
                    requests.add(requestLine);
                }
                OutputStream out = client.getOutputStream();
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            } catch (IOException e) {
                // closed, or the client went away
            }
        }
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** The value for the SDK's domain setting (DSB.init's cdnSuffixDomain). */
    public String domain() {
        return "http://127.0.0.1:" + port();
    }

    /** Request lines received ("GET /path HTTP/1.1", "CONNECT host:443 HTTP/1.1"), in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() throws IOException {
        socket.close();
    }
}
