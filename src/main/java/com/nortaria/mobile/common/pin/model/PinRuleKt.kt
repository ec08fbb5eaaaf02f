/*
 * Builds the two PIN rules, with localized text, that reject repeated characters and sequential
 * digit runs.
 */
@file:JvmName("PinRuleKt")

package com.nortaria.mobile.common.pin.model

import android.content.Context

import com.nortaria.mobile.orb.R

import java.util.regex.Pattern

fun getPinRules(context: Context): List<PinRule> {
    // Matches any value that holds one character three times in a row. For example, 1112 and 5999
    // fail, while 1122 passes.
    val repeatingNumbers =
            PinRule(
                    description = context.getString(R.string.pin_opt_in_rule_repeating_numbers_description),
                    errorMsg = context.getString(R.string.pin_opt_in_rule_repeating_numbers_error_msg),
                    rule = Pattern.compile("^.*(.)\\1\\1.*$")
            )

    // Matches only these exact four-digit runs, so longer values such as 12345 pass this rule.
    val sequentialNumbers =
            PinRule(
                    description = context.getString(R.string.pin_opt_in_rule_sequential_numbers_description),
                    errorMsg = context.getString(R.string.pin_opt_in_rule_sequential_numbers_error_msg),
                    rule = Pattern.compile("^(0123|1234|2345|3456|4567|5678|6789|9876|8765|7654|6543|5432|4321|3210)$")
            )

    return listOf(repeatingNumbers, sequentialNumbers)
}
