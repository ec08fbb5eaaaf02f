/*
 * Picks an account's display color from the account_colors array, indexing with its stored
 * ThemeColorIndex (default 0) wrapped by the array length.
 */
package com.nortaria.mobile.common.util

import android.content.res.Resources
import com.nortaria.api.cufx.CustomDataUtil
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.mobile.orb.R

fun Account.getColor(resources: Resources): Int {
    val colors = resources.getIntArray(R.array.account_colors)
    val index = CustomDataUtil.getLong(customData, "ThemeColorIndex", 0L)
    return colors[index.toInt() % colors.size]
}
