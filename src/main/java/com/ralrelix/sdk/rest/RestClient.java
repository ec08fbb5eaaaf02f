/*
 * Builds a POST with the API key header, any extra headers and the body as JSON, then enqueues it
 * on one OkHttpClient shared by all instances. Every outcome reaches the callback once: a body
 * that fails to serialize or a transport error gives status -1, a non-2xx answer gives its code
 * and message, an unreadable answer gives its code, and an empty body gives onSuccess(null).
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.internal.json.JsonMapper;
import com.ralrelix.internal.json.JsonWriteException;
import com.ralrelix.sdk.core.RestCallback;
import com.ralrelix.sdk.logging.Logger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Posts a JSON body and reads the JSON answer as T, in the background; reports through the callback. */
public class RestClient<T> {
    public static final Logger log = new Logger(RestClient.class.getName());
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient http = new OkHttpClient();

    public final RestConfig config;
    private final JsonMapper mapper = new JsonMapper();

    public RestClient(RestConfig config) {
        this.config = config;
    }

    public void send(final String url, Map<String, String> headers, Object body, final Class<T> responseClass, final RestCallback callback) {
        Request.Builder request = new Request.Builder().url(url);
        // Read on every request, so a key changed in the settings applies to the next send.
        String apiKey = config.settings.getApiKey();
        if (apiKey != null) {
            request.header("Authorization", "ApiKey " + apiKey);
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header replaces any earlier value of the same name, so an extra Authorization
                // entry overrides the API key.
                request.header(header.getKey(), header.getValue());
            }
        }
        try {
            request.post(RequestBody.create(mapper.writeValueAsString(body), JSON));
        } catch (JsonWriteException e) {
            // Reported synchronously on the caller's thread, and no request is made.
            callback.onFailure(-1, e.getMessage());
            return;
        }
        http.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                log.warn("Request to {} failed - {}", url, e.toString());
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                // The try-with-resources closes the body on every path, and a failed status
                // returns before the body is read.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(response.code(), response.message());
                        return;
                    }
                    String json = responseBody == null ? "" : responseBody.string();
                    result = json.isEmpty() ? null : mapper.readValue(responseClass, json);
                } catch (Exception e) {
                    log.warn("Unreadable answer from {} - {}", url, e.toString());
                    // A parse error reports the response's own code, which is 2xx at this point.
                    callback.onFailure(response.code(), e.getMessage());
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }
}
