/*
 * Holds one record deserialized by Gson, with each of its seven String fields read from the JSON
 * key of the same name.
 */
package com.nortaria.android.integration.yodlee

import com.google.gson.annotations.SerializedName

data class Site(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("bankName") val bankName: String,
    @SerializedName("providerAccountId") val providerAccountId: String,
    @SerializedName("providerId") val providerId: String,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("status") val status: String,
    @SerializedName("statusCode") val statusCode: String,
)
