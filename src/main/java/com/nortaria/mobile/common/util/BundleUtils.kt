/*
 * Copies a Bundle into a map; each value must be a non-null String.
 */
package com.nortaria.mobile.common.util

import android.os.Bundle

fun Bundle.toMap(): Map<String, String> =
    keySet().map { key ->
        key to this[key] as String
    }.toMap()
