/*
 * Wraps one Field as a list item with the field view type.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import com.nortaria.api.data.Field

class AccountDetailDisplayField(val field: Field) : AccountDetailDisplayItem(VIEW_TYPE_FIELD)
