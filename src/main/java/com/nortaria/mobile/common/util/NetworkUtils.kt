package com.nortaria.mobile.common.util

import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

fun checkReachability(httpClient: OkHttpClient):  Single<Boolean> {
    return Single.create { emitter ->
        try {
            val request = Request.Builder()
                    // The probe's address is a setting (orb.reachability.url) so that a run can point it at this machine
                    .url(System.getProperty("orb.reachability.url", "https://www.google.com"))
                    .get()
                    .build()

            // execute() blocks the calling thread, so subscribe on a background scheduler.
            val response = httpClient.newCall(request).execute()
            emitter.onSuccess(response.use { it.isSuccessful })
        } catch (e: Throwable) {
            Timber.e("Error testing reachability:%s",e.message)
            // Any failure, including no connection, reports unreachable rather than emitting an
            // error.
            emitter.onSuccess(false)
        }

    }
}
