/*
 * Restarts the app process when the server signals maintenance. Every request is forwarded
 * unchanged. For any path other than the app-config one, a 307 response whose x-site-status header
 * is maintenance triggers a ProcessPhoenix rebirth. The response is still returned.
 */
package com.nortaria.api.interceptors

import android.content.Context

import com.jakewharton.processphoenix.ProcessPhoenix

import okhttp3.Interceptor
import okhttp3.Response

class MaintenanceInterceptor(private val context: Context) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    var response: Response
    // The path match is exact and case-sensitive, so a trailing slash sends the request down the
    // checked branch.
    if (chain.request().url.encodedPath.equals("/afx/V1/App", ignoreCase = false)) {
      // The app-config endpoint is passed through without the maintenance check
      response = chain.proceed(chain.request())
    } else {
      response = chain.proceed(chain.request())

      if (response.code == 307) {
        val headerValue = response.headers["x-site-status"]

        if (headerValue == HEADER_X_SITE_STATUS_MAINTENANCE) {
          ProcessPhoenix.triggerRebirth(context)
        }
      }
    }

    return response
  }

  companion object {
    private const val HEADER_X_SITE_STATUS_MAINTENANCE = "maintenance"
  }
}
