/*
 * OkHttp interceptor that stamps every request with the language tag given when it was built.
 */
package com.nortaria.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which language the user reads, as an Accept-Language header on every request.
 */
class LanguageInterceptor(private val languageTag: String) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    // header replaces any Accept-Language the call already set, instead of adding a second one.
    val request = chain.request().newBuilder()
      .header("Accept-Language", languageTag)
      .build()
    return chain.proceed(request)
  }
}
