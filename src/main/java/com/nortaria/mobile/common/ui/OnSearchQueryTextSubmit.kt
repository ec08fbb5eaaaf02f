/*
 * Callback receiving the submitted search query, with null passed as empty.
 */
package com.nortaria.mobile.common.ui

interface OnSearchQueryTextSubmit {
    fun onQueryTextSubmit(query: String)
}
