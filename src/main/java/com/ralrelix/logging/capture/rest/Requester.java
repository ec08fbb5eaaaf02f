package com.ralrelix.logging.capture.rest;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helper that makes HTTP requests.
 */
@SuppressWarnings({ "WeakerAccess", "UnnecessaryInterfaceModifier"})
public class Requester {
    private static final String LOG_TAG = "----- Rest";
    protected Authentication auth;
    protected Map<String,String> extraHeaders = new LinkedHashMap<>();

    boolean logRequests = false;
    boolean logResponses = false;
    boolean logErrors = true;
    int bodyLimit = 2000;

    //------------------------------------------------------------------------
    // Basic setters
    //------------------------------------------------------------------------

    /** Set the authentication callback. */
    public void setAuth(Authentication auth) {
        this.auth = auth;
    }
    /** Set an extra request header. These are applied to all requests. */
    public void setExtraHeader(String header, String value) {
        extraHeaders.put(header, value);
    }
    /** Remove the extra request headers. */
    public void clearExtraHeaders() {
        extraHeaders.clear();
    }

    /** Set some debugging options. */
    public void setLogOptions(boolean logRequests, boolean logResponses, int bodyLimit, boolean logErrors) {
        this.logRequests = logRequests;
        this.logResponses = logResponses;
        this.logErrors = logErrors;
        this.bodyLimit = bodyLimit;
    }

    /** Set whether requests are logged. */
    public void setLogRequests(boolean logRequests) {
        this.logRequests = logRequests;
    }

    /** Set whether the response body is logged. */
    public void setLogResponses(boolean logResponses) {
        this.logResponses = logResponses;
    }

    /** Set whether the response is logged for status codes outside the 2xx range. */
    public void setLogErrors(boolean logErrors) {
        this.logErrors = logErrors;
    }


    //------------------------------------------------------------------------
    // HTTP Requests
    //------------------------------------------------------------------------

    /**
     * Perform a PUT of a file with the given Content-Type.
     * @param url the URL to put to.
     * @param body the file to send.
     */
    public void put(String url, File body, String contentType) throws IOException, RestException {
        // When body is null the log shows "null", but writeBody then fails opening the file, so a
        // null body never reaches the network.
        if (logRequests) {
            Log.d(LOG_TAG, "PUT " + url + "  " + (body != null ? body.length() : null));
        }
        HttpURLConnection c = prepare("PUT", url, contentType);
        writeBody(url, body, c);
        handleStatus(c);
    }

    /** Write the body of an HTTP request. */
    protected void writeBody(String url, File source, HttpURLConnection c) throws IOException {
        // The file stream is closed in the outer finally even if opening the connection's output
        // stream fails.
        InputStream in = new FileInputStream(source);
        try {
            byte[] buffer = new byte[16*1024];
            // setDoOutput must be called before getOutputStream, or the connection refuses to
            // supply an output stream.
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            try {
                // Copies in 16 KB chunks until read returns -1; the file is never held in memory
                // whole.
                for (int bytesRead; (bytesRead = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, bytesRead);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Handle the status code from a connection. If the status is in the range 200 to 299 (inclusive)
     * then the method just ends. Otherwise it throws a RestException.
     */
    protected void handleStatus(HttpURLConnection c) throws IOException, RestException {
        // getResponseCode sends the request if it has not gone yet and blocks until the status
        // line arrives.
        int status = c.getResponseCode();
        if (status >= 200 && status <= 299) {
            // success, nothing to do
        } else {
            handleErrorStatus(c, status);
        }
    }

    /** Handle an error response. */
    @SuppressWarnings({"unchecked", "SameParameterValue"})
    protected <T> T handleErrorStatus(HttpURLConnection c, int status) throws RestException, IOException {
        // getErrorStream can return null, for example when there is no error body; readString then
        // throws, and the catch below still raises a RestException.
        InputStream responseStream = c.getErrorStream();
        try {
            String body = readString(responseStream);
            if (logErrors) {
                Log.e(LOG_TAG, "Error " + status + " on " + c.getURL() + " response body: ");
                Log.d(LOG_TAG, body);
            }
            // The response body is only logged; the exception carries just the status and message.
            RestException ex = new RestException(status + ": " + c.getResponseMessage(), status, null);
            throw ex;
        } catch (Throwable e) {
            RestException ex = new RestException(status + ": " + c.getResponseMessage(), status, null);
            throw ex;
        } finally {
            if (responseStream != null) {
                responseStream.close();
            }
        }
    }

    //------------------------------------------------------------------------
    // Connections
    //------------------------------------------------------------------------

    /** Prepare the connection with the proper headers, etc. */
    protected HttpURLConnection prepare(String method, String url, String contentType) throws IOException {
        HttpURLConnection c = prepare(method, url);
        if (contentType != null)
            c.setRequestProperty("Content-Type", contentType);
        return c;
    }

    /** Prepare the connection with the proper headers, etc. */
    protected HttpURLConnection prepare(String method, String url) throws IOException {
        HttpURLConnection c = open(url);
        c.setRequestMethod(method);

        // Extra headers are applied first, so an extra "Authorization" entry is overwritten when
        // auth supplies a header.
        for (Map.Entry<String, String> header : extraHeaders.entrySet()) {
            c.setRequestProperty(header.getKey(), header.getValue());
        }

        // The auth header is fetched on every request, so a changed token applies to the next
        // connection; a null header sends no Authorization header.
        if (auth != null) {
            String authHeader = auth.getAuthHeader();
            if (authHeader != null) {
                c.setRequestProperty("Authorization", authHeader);
            }
        }

        return c;
    }

    /** Open a connection to a URL. */
    protected HttpURLConnection open(String url) throws IOException {
        HttpURLConnection c = null;

        c = (HttpURLConnection)(new URL(url).openConnection());

        return c;
    }


    //------------------------------------------------------------------------
    // Response Handling
    //------------------------------------------------------------------------

    /** Read a byte stream as a string using UTF-8. */
    public String readString(InputStream in) throws IOException {
        Reader reader = new InputStreamReader(in, "UTF8");
        StringBuilder result = new StringBuilder();
        char[] buffer = new char[8192];
        int read;
        // A read of zero characters keeps the loop going; only -1 at end of stream stops it. The
        // reader is not closed here, so the caller closes the stream.
        while ((read = reader.read(buffer)) >= 0) {
            result.append(buffer, 0, read);
        }
        return result.toString();
    }

    /** Consume any remaining bytes of a stream. */
    private void consumeRemaining(InputStream in) {
        try {
            // Reads one byte first so an already drained stream does not allocate the buffer.
            if (in.read() != -1) {
                byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1);
            }
        } catch (IOException ignored) { }
    }

    /** Limit the number of characters in a string to the body limit. */
    public String limit(String value) {
        if (value == null) {
            return null;
        } else if (value.length() < bodyLimit) {
            return value;
        } else {
            return value.substring(0, bodyLimit);
        }
    }
}
