/*
 * Keeps the HTTP status as a public final field beside the message and the cause.
 */
package com.ralrelix.logging.capture.rest;

/** An HTTP request answered with a status outside 2xx. */
public class RestException extends Exception {
    public final int status;

    public RestException(String message, int status, Throwable cause) {
        super(message, cause);
        this.status = status;
    }
}
