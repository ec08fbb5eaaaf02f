/*
 * Contract for builders that produce a configured HttpURLConnection.
 */
package net.teldalix.dsb.http;

import java.net.HttpURLConnection;

public interface RequestBuilder {
    HttpURLConnection build();
    RequestBuilder setFollowRedirects(Boolean redirect);
}
