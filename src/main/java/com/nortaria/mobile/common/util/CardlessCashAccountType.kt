/*
 * Cardless cash account kinds; NOT_AVAILABLE carries a null value.
 */
package com.nortaria.mobile.common.util

enum class CardlessCashAccountType(val value: String?) {
    SHARE("SHARE"),
    LOAN("LOAN"),
    NOT_AVAILABLE(null)
}
