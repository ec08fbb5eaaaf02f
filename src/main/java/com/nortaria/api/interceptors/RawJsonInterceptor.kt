package com.nortaria.api.interceptors

import com.nortaria.android.data.cache.DataCache

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class RawJsonInterceptor : Interceptor {
  /*
  Stores the raw JSON of successful responses in the data cache under the first
  cache item whose path matches, then hands back a fresh body with the same content.
  */
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val response = chain.proceed(request)
    // string() consumes the body, so a fresh body must be built below or the caller reads nothing.
    var jsonResponse: String? = response.body?.string()
    if (jsonResponse != null && response.isSuccessful) {
      // The first cache item whose path is a case-insensitive prefix wins, so item order matters.
      DataCache.dataCacheItems.find {
        request.url.encodedPath.startsWith(it.matchingPath, ignoreCase = true)
      }?.let {
        DataCache.setValue(id = it.id, cacheValue = jsonResponse)
      }
    }
    // With no original body, the rebuilt response has a null body as well.
    return response.newBuilder()
      .body(jsonResponse?.let {
        ResponseBody.create(
          response.body?.contentType(), it
        )
      })
      .build()
  }
}
