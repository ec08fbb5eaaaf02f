/*
 * onFailure gets -1 as the status when no HTTP status exists.
 */
package com.ralrelix.sdk.core;

/** Result of a REST request. */
public interface RestCallback {
    void onSuccess(Object response);

    void onFailure(int statusCode, String statusMessage);
}
