/*
 * Attaches the stored OAuth access token to outgoing requests and, on a 401, refreshes the token
 * and retries the request once. getLocalAccessToken reads OauthStore first and falls back to Iron,
 * moving any token found there into OauthStore. After a 401, intercept passes the old refresh
 * token to the synchronized getRefreshedAccessToken. Requests whose URL ends in /afx/v1/app get no
 * header and no retry.
 */
package com.nortaria.api.interceptors;

import android.app.Application;

import com.nortaria.api.DataResult;
import com.nortaria.api.oauth.OauthRefreshTokenUseCase;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.mobile.orb.MainApplication;

import iron.Iron;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class OAuthInterceptor implements Interceptor {

    private static final Object lock = new Object();
    private final Iron<AccessToken> accessTokenIron;
    private final String mClientKey;
    private final String mClientSecret;
    private final Application mApp;
    @Inject
    OauthRefreshTokenUseCase mOauthRefreshTokenUseCase;
    private final OauthStore mOauthStore;

    public OAuthInterceptor(Iron<AccessToken> accessTokenIron, String clientKey,
                            String clientSecret, Application application, OauthStore oauthStore) {
        this.accessTokenIron = accessTokenIron;
        mClientKey = clientKey;
        mClientSecret = clientSecret;
        mApp = application;
        mOauthStore = oauthStore;
    }

    /**
     * Returns null when neither store yields a token; failures from OauthStore are swallowed so
     * the Iron fallback still runs.
     */
    private AccessToken getLocalAccessToken(){
        AccessToken accessToken = null;
        try {
            accessToken = mOauthStore.getAccessToken();
        } catch (Exception e) {
            // ignore legacy iron issue.
        }

        if (accessToken == null) {
            try {
                 accessToken = accessTokenIron.read();
            } catch (Exception e) {
                return accessToken;
            }
            try {
                // Only a token found there is migrated: writing null would wipe one that the
                // sign-in stored meanwhile
                if (accessToken!=null) {
                    mOauthStore.setAccessToken(accessToken);
                    accessTokenIron.delete();
                }
            } catch (Exception e) {
                // ignore legacy iron issue.
            }
        }
        return accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ((MainApplication) mApp).getComponent().inject(this);

        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

        // Requests to the app endpoint are sent without the Authorization header.
        if (!originalRequest.url().toString().toLowerCase().endsWith("/afx/v1/app")) {

            AccessToken accessToken = getLocalAccessToken();

            if (accessToken != null){
                // The value joins type and token with one space, e.g. type Bearer and token abc
                // give "Bearer abc".
                requestBuilder.header("Authorization",
                        accessToken.getTokenType() + " " + accessToken.getAccessToken());
            }
        }

        Response response = chain.proceed(requestBuilder.build());
        String rawJson = response.body().string();

        if (!response.isSuccessful() && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED
                && !originalRequest.url().toString().toLowerCase().endsWith("/afx/v1/app")) {

            // Re-read the stored token and refresh it, then retry the request once.
            try {
                // Stays empty when no token is stored or the refresh returns null, and the retry
                // is then sent with an empty Authorization value.
                String accessTokenValue = "";
                Timber.d("Reading accessTokenIron before refreshing");
                AccessToken accessToken = getLocalAccessToken();

                if (accessToken != null) {
                    Timber.w("Handling 401 error by refreshing token.");
                   // The old refresh token lets getRefreshedAccessToken detect that another
                   // request already refreshed it.
                   AccessToken newAccessToken = getRefreshedAccessToken(accessToken.getRefreshToken());
                    if (newAccessToken != null) {
                        accessTokenValue = newAccessToken.getTokenType() + " " + newAccessToken.getAccessToken();
                    }
                }


                Request secondResponse = originalRequest.newBuilder()
                        .header("Authorization", accessTokenValue)
                        .build();
                // The retry's response is returned as is, even a second 401, so each request is
                // retried at most once.
                return chain.proceed(secondResponse);

            } catch (Exception e) {
                // Failures in the refresh or in the retried call, including an IOException from
                // proceed, land here.
                Timber.e(e);
                // Fall through and return the original response.
            }
        }

        //Have to re-build the response because we initially called response.body().string() to extract the json
        return response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), rawJson))
                .build();
    }

    /**
     * Synchronized on this interceptor, so concurrent 401s refresh one at a time. Example: two
     * requests fail holding refresh token R1; if the store has meanwhile come to hold R2, the
     * second sees R2 differ from R1 and returns the stored token without refreshing again.
     */
    private synchronized AccessToken getRefreshedAccessToken(String refreshToken) {
        if (mOauthStore.getAccessToken() != null) {
            // If the stored token has already been refreshed, return it and proceed
            if (!mOauthStore.getAccessToken().getRefreshToken().equals(refreshToken)) {
                return mOauthStore.getAccessToken() ;
            }
            // Else get new tokens.
        }

        if (mOauthRefreshTokenUseCase != null) {
            DataResult<AccessToken> result = mOauthRefreshTokenUseCase.sync(mClientKey, mClientSecret, refreshToken);
            // On failure the error goes to the application's onOauthError handler and control
            // falls through to the Iron read below.
            if (result.isSuccess())
                return ((DataResult.Success<AccessToken>) result).getData();
            else
                ((MainApplication) mApp).onOauthError(((DataResult.Error) result).getException());
        }
        // Reached when the use case is missing or the refresh failed; whatever Iron holds is
        // returned, possibly null.
        return accessTokenIron.read();
    }
}
