/*
 * A single method whose returned string becomes the header value.
 */
package com.ralrelix.logging.capture.rest;

/** Supplies the Authorization header of each request. */
public interface Authentication {
    String getAuthHeader();
}
