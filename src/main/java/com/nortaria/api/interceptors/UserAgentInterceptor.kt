/*
 * Sets the User-Agent of every request to a string rebuilt on each call. It joins the system
 * http.agent property, fixed okhttp and app version tokens, the app name and the native markers,
 * and adds a tablet marker when the device is a tablet.
 */
package com.nortaria.api.interceptors

import android.content.Context

import com.nortaria.android.app.DeviceRepository

import java.io.IOException

import net.teldalix.dsb.R

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val context: Context, private val deviceRepository: DeviceRepository) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val newRequest = chain.request().newBuilder()
      .header("User-Agent", generateUserAgentString())
      .build()
    return chain.proceed(newRequest)
  }

  private fun generateUserAgentString(): String {
    var httpAgent = ""
    val systemUserAgent = System.getProperty("http.agent")
    if (systemUserAgent != null && systemUserAgent.isNotEmpty()) {
      httpAgent = systemUserAgent + " "
    }

    // For system agent A and app name N this gives "A okhttp/4.9.0 N/3022.1.0.7545 NATIVEAPP
    // NATIVEMENU". With no system agent, the string starts at okhttp.
    val userAgentString =
      httpAgent + "okhttp/4.9.0" + SPACE + context.getString(R.string.app_name) + "/3022.1.0.7545" + SPACE + USER_AGENT_APPEND_IS_NATIVE

    return if (deviceRepository.getDevice().isTablet()) {
      userAgentString + SPACE + USER_AGENT_APPEND_IS_TABLET
    } else {
      userAgentString
    }
  }

  private val SPACE = " "
  private val USER_AGENT_APPEND_IS_NATIVE = "NATIVEAPP NATIVEMENU"
  private val USER_AGENT_APPEND_IS_TABLET = "TABLETAPP"
}
