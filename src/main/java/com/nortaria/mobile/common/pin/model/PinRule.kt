/*
 * Pairs user-facing text with a pattern; evaluate returns true, meaning the PIN passes, only when
 * the whole value does not match.
 */
package com.nortaria.mobile.common.pin.model

import java.util.regex.Pattern

class PinRule(val description: String, val errorMsg: String, private val rule: Pattern) {
    fun evaluate(value: String): Boolean {
        return !rule.matcher(value).matches()
    }
}
