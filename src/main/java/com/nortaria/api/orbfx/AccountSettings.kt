/*
 * Holds account settings whose list-like fields arrive as strings, either comma-separated or
 * embedded JSON, and parses them on demand. Each parse method treats a null field as an empty list
 * or empty object, and a new Gson instance is built on every call.
 */
package com.nortaria.api.orbfx

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AccountSettings (
    val transactionMemosEnabled: Boolean = false,
    @SerializedName("message_account_types")
    val messageAccountTypes: String?,
    @SerializedName("account_list_payment_info_account_types")
    val accountListPaymentInfoAccountTypes: String?,
    @SerializedName("additional_account_detail_fields")
    val additionalAccountDetailFields: String?
){
    /**
     * Splits on commas without trimming, so "A, B" yields "A" and " B", and an empty string yields
     * one empty element.
     */
    fun getAccountListPaymentInfoAccountTypesList() =
        accountListPaymentInfoAccountTypes?.split(",") ?: listOf()

    fun parseMessageAccountTypes(): List<Message> {
        val gson = Gson()
        return gson.fromJson(messageAccountTypes ?: "[]", Array<Message>::class.java).toList()
    }

    fun parseAdditionalAccountDetailFields(): AdditionalColumns {
        val gson = Gson()
        return gson.fromJson(additionalAccountDetailFields ?: "{}", AdditionalColumns::class.java)
    }

    data class Message(
        @SerializedName("CoreName")
        val coreName: String?,
        @SerializedName("Message")
        val message: String = ""
    )

    data class AdditionalColumn(
        @SerializedName("Pattern")
        val pattern: String?,
        @SerializedName("DisplayName")
        val displayName: String?,
        @SerializedName("Field")
        val field: String?,
        @SerializedName("Value")
        val value: String?
    ) {
        /**
         * Regex.matches needs the whole coreName to match, so the pattern "SAV" matches "SAV" but
         * not "SAV01"; an invalid pattern throws when the Regex is built.
         */
        fun shouldShow(coreName: String): Boolean {
            if(pattern == null) return false
            val regex = Regex(pattern)
            return regex.matches(input = coreName)
        }
    }

    data class AdditionalColumns(
        @SerializedName("AdditionalColumns")
        val additionalColumns: List<AdditionalColumn>? = null
    )
}
