/*
 * A missing trailing slash is added once, so a base of x becomes x/ and buildUrl of
 * v1/registration gives x/v1/registration.
 */
package com.ralrelix.sdk.rest;

/** Builds endpoint URLs from the server base URL setting. */
public class UrlBuilder {
    public final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public String buildUrl(String path) {
        return baseUrl + path;
    }
}
