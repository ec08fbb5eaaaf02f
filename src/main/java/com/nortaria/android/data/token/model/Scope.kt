/*
 * Scopes; the request's scope field is a plain String, so value is passed rather than the
 * constant.
 */
package com.nortaria.android.data.token.model

enum class Scope(val value: String) {
    OPEN_ID("openid"),
}
