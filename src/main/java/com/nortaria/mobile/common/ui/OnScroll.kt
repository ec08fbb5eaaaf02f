/*
 * Callback for NestedScrollView scrolls, reporting whether the content is at its top.
 */
package com.nortaria.mobile.common.ui

interface OnScroll {
    fun onScroll(atTop: Boolean)
}
