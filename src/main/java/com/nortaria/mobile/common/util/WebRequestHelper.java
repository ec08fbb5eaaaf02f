/*
 * Performs one blocking HTTP or HTTPS request and returns the response body as a single string, or
 * the name of a ServerRequestResult value when the request fails or the body is empty. With no
 * payload the connection's default request is sent; with a payload, the body is written
 * form-encoded or as multipart. HTTPS connections take their socket factory from
 * TLSSocketFactoryCompat. Callers tell success from failure by comparing the returned string with
 * the enum names. The connection is disconnected in the finally block.
 */
package com.nortaria.mobile.common.util;

import com.nortaria.api.util.TLSSocketFactoryCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import timber.log.Timber;

public class WebRequestHelper {
    /**
     * The names of these values are the marker strings serverRequest returns in place of a body.
     */
    public static enum ServerRequestResult {
        UNKNOWN,
        SUCCESS,
        TIME_OUT,
        SOCKET_CLOSED,
        GENERIC_ERROR
    }

    private static final int TIMEOUT_MILLISECONDS = 30000;

    /**
     * Logs the URL and sends a request with no body.
     */
    public static String serverRequest(String userAgent, String url)
    {
        Timber.i(url);
        return serverRequest(userAgent, url, null, null);
    }

    /**
     * With a payload, a null boundary sends it form-encoded with an explicit length. A non-null
     * boundary sends multipart, so the payload must already contain the boundary-delimited parts.
     * The boundary is ignored when the payload is null.
     */
    public static String serverRequest(String userAgent, String urlString, String payload, String boundary)
    {
        ServerRequestResult requestResult = ServerRequestResult.UNKNOWN;
        // Starts as "UNKNOWN", which is also what a 200 response with an empty body returns.
        String retString = requestResult.toString();
        BufferedReader reader = null;
        HttpURLConnection connection = null;

        try
        {
            URL url = new URL(urlString);

            // Any protocol whose lowercased name contains "https" takes the secure branch; all
            // others use a plain connection.
            if (url.getProtocol().toLowerCase().contains("https"))
            {
                connection = (HttpsURLConnection) url.openConnection();

                // Use the TLS-compatible socket factory for secure connections
                HttpsURLConnection sslConnection = (HttpsURLConnection) connection;
                SSLSocketFactory sf =  TLSSocketFactoryCompat.getInstance();
                sslConnection.setSSLSocketFactory(sf);
            }
            else
            {
                connection = (HttpURLConnection) url.openConnection();
            }

            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", userAgent);

            if (payload != null)
            {
                // Enabling output makes the connection send a body, so the request goes out as a
                // POST.
                connection.setDoOutput(true);
                connection.setDoInput(true);
                if (boundary == null)
                {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Content-Length", "" + Integer.toString(payload.getBytes().length));
                }
                else
                {
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                }

                OutputStream os = connection.getOutputStream();
                // The payload is encoded as UTF-8, and closing the writer closes the request
                // stream before the response is read.
                PrintWriter writer = new PrintWriter(new OutputStreamWriter(os, "UTF-8"), true);
                writer.append(payload);
                writer.flush();
                writer.close();
            }

            // Any status other than 200, other 2xx codes included, throws the IOException below
            // and ends as GENERIC_ERROR.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK)
            {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

                StringBuilder builder = new StringBuilder();
                String line;
                // readLine strips line endings, so a multi-line body comes back joined into one
                // line.
                while ((line = reader.readLine()) != null)
                {
                    builder.append(line);
                }
                reader.close();

                if (builder.length() > 0)
                {
                    retString = builder.toString();
                }
                else
                {
                    retString = requestResult.toString();
                }
            }
            else
            {
                throw new IOException(String.format(Locale.US, "Server returned HTTP status code %d.", responseCode));
            }
        }
        catch (SocketTimeoutException e)
        {
            Timber.e(e);
            // A timeout maps to TIME_OUT and other socket errors map to SOCKET_CLOSED. Every other
            // exception, including a malformed URL and a non-200 status, maps to GENERIC_ERROR.
            retString = ServerRequestResult.TIME_OUT.toString();
        }
        catch (SocketException e)
        {
            Timber.e(e);
            retString = ServerRequestResult.SOCKET_CLOSED.toString();
        }
        catch (Exception e)
        {
            Timber.e(e);
            retString = ServerRequestResult.GENERIC_ERROR.toString();
        }
        finally
        {
            // The reader exists only after a 200 response and has already been closed on the
            // success path; closing a BufferedReader again does nothing.
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (Exception e)
                {
                    Timber.e(e);
                }
            }
            if (connection != null)
            {
                connection.disconnect();
            }
        }
        return retString;
    }
}
