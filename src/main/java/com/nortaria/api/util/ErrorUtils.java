/*
 * Turns the error body of an unsuccessful Retrofit response into a CUFX Error using Gson.
 */
package com.nortaria.api.util;

import com.nortaria.api.cufx.data.v3.Errors.Error;
import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Reads the CUFX error body of a failed Retrofit response.
 */
public final class ErrorUtils {

    private ErrorUtils() {
    }

    /**
     * Returns null when there is no error body or it does not parse as an Error.
     */
    public static Error parseError(Response<?> response) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            // charStream consumes the body, so the error body can be read only once.
            return new Gson().fromJson(errorBody.charStream(), Error.class);
        } catch (Exception e) {
            Timber.e(e, "Error body could not be parsed");
            return null;
        }
    }
}
