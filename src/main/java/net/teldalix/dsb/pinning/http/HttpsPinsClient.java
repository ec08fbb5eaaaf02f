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

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.http.HttpConnectionBuilder;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.MalformedURL;

import sdk.logging.api.DsbLogger;
import sdk.logging.api.LogLevel;

public class HttpsPinsClient {


    private Object logSource = this;

    /**
     * Created on the first getInstance call and kept for the life of the process, together with
     * the context from that first call.
     */
    private static HttpsPinsClient instance;
    private Context context;

    private HttpsPinsClient(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls build only one instance; any context passed after the
     * first call is ignored.
     */
    public static synchronized HttpsPinsClient getInstance(Context context) {
        if (instance == null) {
            instance = new HttpsPinsClient(context);
        }
        return instance;
    }

    public String postPinsUpdate(String json) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, MalformedURL {
        HttpsURLConnection urlConnection;
        StringBuilder data = new StringBuilder();

        // Used only for the log line; the URL object below reads the same setting a second time.
        String url = ServerUrls.updateCertificatesUrl();
        try {
            URL cUrl = new URL(ServerUrls.updateCertificatesUrl());
            urlConnection = (HttpsURLConnection) new HttpConnectionBuilder(cUrl, context)
                    .setContentType("application/json")
                    .connect();
            // Input and output are enabled before getOutputStream, which would otherwise refuse to
            // supply a request body stream.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            DsbLogger.getInstance().log(logSource, "DSB", "CONNECTION_PROTECTOR", LogLevel.fromCode(2), "Request pins update:" + url + " data:" + json, true);
            OutputStream outputStream = urlConnection.getOutputStream();
            OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream, "UTF-8");
            outputWriter.write(json);
            outputWriter.flush();
            outputWriter.close();


            // The status is read only after the writer is closed, so the whole UTF-8 body has
            // already been written.
            int HttpResult = urlConnection.getResponseCode();
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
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
        } catch (SSLHandshakeException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromCode(2), "DSB Server error:" + e.getMessage(), true);
            return "";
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
