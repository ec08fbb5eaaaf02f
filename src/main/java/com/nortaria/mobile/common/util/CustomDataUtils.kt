/*
 * Extension helpers that read name-value pairs from CustomData, either as a map or by a single
 * name, and turn the AccountTypeFlags entry into a list of AccountTypeFlag values.
 */
package com.nortaria.mobile.common.util

import com.nortaria.api.cufx.data.v3.Generic.AccountTypeFlag
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair

private const val ACCOUNT_CORE_NAME_KEY = "AccountTypeCoreName"

fun CustomData.toMap(): Map<String, String> {
    // If a name appears more than once, toMap keeps the last value, while getById below returns
    // the first.
    return valuePair.map { Pair(it.name, it.value) }.toMap()
}

fun CustomData.getById(id: String): String? {
    return valuePair.firstOrNull { it.name == id }?.value
}

fun CustomData.getAccountTypeFlags(): List<AccountTypeFlag> {
    // A pipe-separated value such as "X|Y" gives two entries; an entry that is no enum name
    // becomes Unknown, and a missing key gives an empty list.
    return toMap()["AccountTypeFlags"]?.split('|')?.map {
        try {
            AccountTypeFlag.valueOf(it)
        } catch (e: IllegalArgumentException) {
            AccountTypeFlag.Unknown
        }
    } ?: emptyList()
}

fun CustomData.getCoreName(): String {
    // If the core-name key is absent, the result is an empty string instead of null.
    return getById(ACCOUNT_CORE_NAME_KEY).orEmpty()
}
