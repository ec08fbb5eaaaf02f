/*
 * Builds the connections an SDK client uses to reach its server: several query endpoints,
 * certificate paths, API-key and list requests, device information and pin updates. Each method
 * here goes through HttpConnectionBuilder with this object's context, and a null connection from
 * the builder is logged and raised as ConnectionToDSBServerCannotBeEstablished. The open-and-post
 * methods return the connection for the caller to use. requestPinsUpdate instead returns the reply
 * text from one of two pin clients. The device identifier is fetched once and reused in later
 * queries.
 */
package net.teldalix.dsb.pinning.http;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.http.HttpConnectionBuilder;
import net.teldalix.dsb.application.entities.DeviceInformation;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.MalformedURL;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.logging.api.DsbLogger;
import sdk.logging.api.LogLevel;

public class LicenseServerClient {

    private Object logSource = this;

    private Context context;
    /**
     * The HTTPS pin client is the shared singleton, while the HTTP one is created for each
     * LicenseServerClient.
     */
    private HttpsPinsClient httpsPinsClient;
    private HttpPinsClient httpPinsClient;
    /**
     * Cached device identifier; it stays null until getMachineId first asks DeviceIdentifier.
     */
    private String machineId;

    public LicenseServerClient(Context context) {
        this.context = context;
        this.httpsPinsClient = HttpsPinsClient.getInstance(context);
        this.httpPinsClient = new HttpPinsClient(context);
    }

    private boolean usesPlainHttp() {
        return ServerUrls.getDomain().startsWith("http://");
    }

    private String getMachineId() {
		if (machineId == null) {
			machineId = DeviceIdentifier.getInstance(context).getDeviceId();
		}
		return machineId;
	}

    /**
     * Shared by the GET helpers below. It sets Accept to application/json, connects, and turns a
     * null builder result into a logged ConnectionToDSBServerCannotBeEstablished.
     */
    private HttpURLConnection openConnection(URL url) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed {
		HttpURLConnection urlConnection = new HttpConnectionBuilder(url, context)
				.setAccept("application/json")
				.setRequestMethod("GET")
				.connect();
		if (urlConnection == null) {
			String exceptionString = "DSB Server error: ";
			DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromCode(2), exceptionString, true);
			throw new ConnectionToDSBServerCannotBeEstablished(exceptionString);
		}

		return urlConnection;
	}

    public HttpURLConnection openLicensingRequest(String packageName) throws ConnectionToDSBServerCannotBeEstablished, MalformedURLException {
        // packageName is concatenated onto the license URL without encoding, and a fixed SDK
        // version query follows it.
        URL url = new URL(ServerUrls.licenseUrl() + packageName + "?v=DSB_SDK_V6.0.0");
        HttpURLConnection urlConnection = new HttpConnectionBuilder(url, context)
                .setAccept("application/json")
                .setContentType("application/json")
                .setRequestMethod("GET")
                .build();
        if (urlConnection == null) {
            String exceptionString = "DSB Server error: ";
            DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromCode(2), exceptionString, true);
            throw new ConnectionToDSBServerCannotBeEstablished(exceptionString);
        }
        // Set after build(). Because the header is set explicitly, HttpURLConnection does not
        // decompress the body transparently, so readers of this connection must handle gzip
        // themselves.
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");
        return urlConnection;
    }

    /**
     * Both clients answer with the reply body, each line ending in a newline, or with an empty
     * string on a non-200 status.
     */
    public String requestPinsUpdate(String data) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, MalformedURL {
        // Plain HTTP servers are served by the non-TLS client
        if (usesPlainHttp()) {
            return httpPinsClient.postPinsUpdate(data);
        }
        return httpsPinsClient.postPinsUpdate(data);
    }

    /**
     * endpointName fills the format specifier in riskRulesUrl, and then version=6.0.0 and
     * machineID are appended as encoded query parameters. For example, name x gives the formatted
     * URL followed by ?version=6.0.0&machineID=<id>.
     */
    public HttpURLConnection openEndpointGet(String endpointName) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, MalformedURLException {
		Uri uri = Uri.parse(String.format(ServerUrls.riskRulesUrl(), endpointName))
				.buildUpon()
				.appendQueryParameter("version", "6.0.0")
				.appendQueryParameter("machineID", getMachineId()).build();
		return openConnection(new URL(uri.toString()));
	}

    /**
     * Same shape as openEndpointGet, but it formats certPinsUrl instead.
     */
    public HttpURLConnection openEndpointQuery(String endpointName) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, MalformedURLException {
		Uri uri = Uri.parse(String.format(ServerUrls.certPinsUrl(), endpointName))
				.buildUpon()
				.appendQueryParameter("version", "6.0.0")
				.appendQueryParameter("machineID", getMachineId()).build();
		return openConnection(new URL(uri.toString()));
	}

    public HttpURLConnection openPathRequest(String prefix, String patternType) throws MalformedURLException, ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed {
		// Segments are appended in this order and each one is percent-encoded, giving
		// certificatesUrl/patternType/prefix/Android/6.0.0.
		Uri uri = Uri.parse(ServerUrls.certificatesUrl()).buildUpon()
				.appendPath(patternType)
                .appendPath(prefix)
                .appendPath("Android")
                .appendPath("6.0.0").build();
        return openConnection(new URL(uri.toString()));
    }

    /**
     * lsUrl is used as given. version, client=api and apikey are appended as query parameters, so
     * the key travels in the URL.
     */
    public HttpURLConnection openApiKeyRequest(String apiKey, String version, String lsUrl) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, MalformedURLException {
		Uri uri = Uri.parse(lsUrl).buildUpon()
				.appendQueryParameter("version", version)
				.appendQueryParameter("client", "api")
				.appendQueryParameter("apikey", apiKey).build();
        return openConnection(new URL(uri.toString()));
    }

    /**
     * Sends the list request as a JSON body and returns the connection with that body already
     * written.
     */
    public HttpURLConnection postListRequest(String apiKey, String listName, String listFormatVersion, String listVersion, String lsUrl) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, IOException {
        JSONObject entry = new JSONObject();
        try {
            entry.put("client", "api");
            entry.put("listName", listName);
            entry.put("apiKey", apiKey);
            entry.put("listFormatVersion", listFormatVersion);
            entry.put("listVersion", listVersion);
        } catch (JSONException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromCode(2), "Internal procesing error:" + e.getMessage(), true);
        }
        String data = entry.toString();
        URL url = new URL(String.format(lsUrl));
        HttpURLConnection urlConnection = new HttpConnectionBuilder(url, context)
                .setRequestMethod("POST")
                .setContentType("application/json")
                .connect();
        if (urlConnection == null) {
            String exceptionString = "DSB Server error: ";
            DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromCode(2), exceptionString, true);
            throw new ConnectionToDSBServerCannotBeEstablished(exceptionString);
        }
        // setDoOutput must come before getOutputStream. The writer is closed, but the response is
        // left for the caller to read.
        urlConnection.setDoOutput(true);
        OutputStream out = urlConnection.getOutputStream();
        OutputStreamWriter outputWriter = new OutputStreamWriter(out, "UTF-8");
        outputWriter.write(data);
        outputWriter.flush();
        outputWriter.close();

        return urlConnection;
    }

    /**
     * MalformedURLException and stream errors both surface as IOException. The body is Gson's JSON
     * form of the DeviceInformation object.
     */
    public HttpURLConnection postDeviceInfo(DeviceInformation machineInformations) throws IOException, ConnectionToDSBServerCannotBeEstablished {
        URL url = new URL(ServerUrls.deviceIdUrl());
        HttpURLConnection urlConnection = new HttpConnectionBuilder(url, context)
                .setRequestMethod("POST")
                .setContentType("application/json")
                .setAccept("application/json")
                .build();
        if (urlConnection == null) {
            String exceptionString = "DSB Server error: ";
            DsbLogger.getInstance().log(logSource, "DSB", "DEVICE_ID", LogLevel.fromCode(2), exceptionString, true);
            throw new ConnectionToDSBServerCannotBeEstablished(exceptionString);
        }
        urlConnection.setDoOutput(true);
        OutputStream outputStream = urlConnection.getOutputStream();
        OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream, "UTF-8");
        outputWriter.write(new Gson().toJson(machineInformations));
        outputWriter.flush();
        outputWriter.close();

        return urlConnection;
    }

}
