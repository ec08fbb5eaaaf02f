/*
 * Tells ListAdapter that two toggles are the same row when their accountIds match, and that the
 * row needs rebinding only when equalsOtherViewModel reports that the contents differ.
 */
package com.nortaria.mobile.common.components.accounttoggle

import androidx.recyclerview.widget.DiffUtil

internal class AccountToggleDiffCallback : DiffUtil.ItemCallback<AccountToggleViewModel>() {

    override fun areItemsTheSame(oldItem: AccountToggleViewModel, newItem: AccountToggleViewModel): Boolean {
        return oldItem.accountId == newItem.accountId
    }

    override fun areContentsTheSame(oldItem: AccountToggleViewModel, newItem: AccountToggleViewModel): Boolean {
        return oldItem.equalsOtherViewModel(newItem)
    }
}
