package net.teldalix.dsb.pinning.http;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.http.HttpConnectionBuilder;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.MalformedURL;

import sdk.logging.api.DsbLogger;
import sdk.logging.api.LogLevel;

class HttpPinsClient {

    private Object logSource = this;

    private Context context;

    protected HttpPinsClient(Context context) {
        this.context = context;
    }

    protected String postPinsUpdate(String json) throws MalformedURL, ConnectionToDSBServerCannotBeEstablished {
        HttpURLConnection urlConnection;
        StringBuilder data = new StringBuilder();

        try {
            URL url = new URL(ServerUrls.updateCertificatesUrl());
            urlConnection = new HttpConnectionBuilder(url, context)
                    .setContentType("application/json")
                    .build();
            // build() may return null, which is handled like a refused connection: it is logged
            // and answered with an empty string, not an exception.
            if (urlConnection != null) {
                // Output must be enabled before getOutputStream is called, or the connection
                // refuses to supply a request body stream.
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                DsbLogger.getInstance().log(logSource, "DSB", "CONNECTION_PROTECTOR", LogLevel.fromCode(2), "Request pins update:" + ServerUrls.updateCertificatesUrl() + " data:" + json, true);
                OutputStream outputStream = urlConnection.getOutputStream();
                // The body is encoded as UTF-8, and the writer is closed before the status is
                // read, so the whole request is sent first.
                OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream, "UTF-8");
                outputWriter.write(json);
                outputWriter.flush();
                outputWriter.close();


                // Only 200 counts as success; a 201 or 204, for example, falls to the empty-string
                // branch.
                int HttpResult = urlConnection.getResponseCode();
                if (HttpResult == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    // InputStreamReader without a charset uses the platform default, and readLine
                    // drops line endings, so each line is re-terminated with a newline.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String temp;
                    while ((temp = reader.readLine()) != null) {
                        data.append(temp).append("\n");
                    }
                    DsbLogger.getInstance().log(logSource, "DSB", "CONNECTION_PROTECTOR", LogLevel.fromCode(2), "Server result pin update:" + data, true);
                } else {
                    DsbLogger.getInstance().log(logSource, "DSB", "CONNECTION_PROTECTOR", LogLevel.fromCode(2), "Server fail reponse:" + HttpResult, true);
                    return "";
                }
            } else {
                DsbLogger.getInstance().log(logSource, "DSB", "CONNECTION_PROTECTOR", LogLevel.fromCode(2), "DSB Server error: DSB Server error: ConnectException - The connection cannot be established to a remote host on a specific port.", true);
                return "";
            }
        } catch (MalformedURLException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromCode(1), e.getMessage(), true);
            throw new MalformedURL(e.getMessage());
        } catch (IOException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromCode(1), e.getMessage(), true);
            throw new ConnectionToDSBServerCannotBeEstablished(e.getMessage());
        }

        return data.toString();
    }


}
