/*
 * Captures OAuth tokens from successful token-endpoint responses and saves them in OauthStore. The
 * request passes through unchanged; the body is read into a string, and for URLs ending in
 * /afx/v1/token or /authentication/generatetoken it is parsed into an AccessToken, given the
 * ConsumerId claim from the ID token when present, and stored. The response is then rebuilt around
 * the same text.
 */
package com.nortaria.api.interceptors;

import android.content.Context;

import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;

import iron.Iron;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class StoreTokenInterceptor implements Interceptor {

    private Context context;
    private final Iron<AccessToken> accessTokenIron;
    private OauthStore oauthStore;


    public StoreTokenInterceptor(Context context, Iron<AccessToken> accessTokenIron, OauthStore oauthStore) {
        this.context = context;
        this.accessTokenIron = accessTokenIron;
        this.oauthStore = oauthStore;

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        String rawResponse = originalResponse.body().string();

        // Store the access token from successful token responses
        if (originalResponse.isSuccessful() && (originalRequest.url().toString().toLowerCase().endsWith("/afx/v1/token") || originalRequest.url().toString().toLowerCase().endsWith("/authentication/generatetoken"))) {
            try {

                // An empty body makes Gson return null, so the next line throws and the outer
                // catch logs it.
                AccessToken accessToken = new Gson().fromJson(rawResponse, AccessToken.class);
                // JSON without the access token field stores nothing, so the previously stored
                // token remains.
                if (accessToken.getAccessToken() == null) {
                    Timber.e("The access token could not be parsed from the response. Url: %s", originalRequest.url());
                } else {

                    if (accessToken.getIdToken() != null) {
                        // A malformed ID token costs only the consumer id; the token is still
                        // stored.
                        try {
                            JWT jwt = new JWT(accessToken.getIdToken());
                            accessToken.setConsumerId(jwt.getClaim("ConsumerId").asString());
                        } catch (Exception e) {
                            Timber.e(e, "There was an error parsing the ID Token:" + e.getMessage());
                        }
                    }
                    oauthStore.setAccessToken(accessToken);
                }
            } catch (Exception e) {
                // Parse or store failures are only logged; the caller still gets the response.
                Timber.e(e, "Token response HTTP status code: %s", originalResponse.code());
            }
        }

        //Have to re-build the response because we initially called response.body().string() to extract the json
        return originalResponse.newBuilder()
                .body(ResponseBody.create(originalResponse.body().contentType(), rawResponse))
                .build();
    }

}
