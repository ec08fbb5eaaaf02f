/*
 * Extension helpers that read or rebuild a Uri's query parameters.
 */
package com.nortaria.mobile.common.util

import android.net.Uri

fun Uri.getAllQueryParameters() = queryParameterNames.mapNotNull { key ->
    getQueryParameter(key)?.let {
        return@mapNotNull Pair(key, it)
    } ?: return@mapNotNull null
}

fun Uri.removeParameter(key: String): Uri =
        buildUpon().clearQuery().also { builder ->
            queryParameterNames.forEach { name ->
                if (name != key)
                    // A repeated key keeps only its first value in the rebuilt Uri.
                    builder.appendQueryParameter(name, getQueryParameter(name))
            }
        }.build()
