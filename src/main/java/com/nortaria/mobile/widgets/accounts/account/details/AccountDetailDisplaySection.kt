/*
 * Wraps one response section as a list item with the section-header view type.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import com.nortaria.api.data.AccountDetailsResponse

class AccountDetailDisplaySection(val section: AccountDetailsResponse.Section) :
    AccountDetailDisplayItem(VIEW_TYPE_SECTION_HEADER)
