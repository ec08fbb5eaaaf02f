/*
 * Callback receiving search query text on each change, never null.
 */
package com.nortaria.mobile.common.ui

interface OnSearchQueryTextChange {
    fun onQueryTextChange(newText: String)
}
