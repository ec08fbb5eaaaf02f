/*
 * Base for detail list items, holding the view type that tells section headers (0) from fields
 * (1).
 */
package com.nortaria.mobile.widgets.accounts.account.details

abstract class AccountDetailDisplayItem(val viewType: Int) {
    companion object {
        const val VIEW_TYPE_SECTION_HEADER = 0
        const val VIEW_TYPE_FIELD = 1
    }
}
