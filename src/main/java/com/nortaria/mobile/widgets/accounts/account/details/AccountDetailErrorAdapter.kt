/*
 * A RecyclerView adapter with one row showing an ErrorView titled with the no-account-details
 * message while showError is true, and no rows otherwise. The holder builds its ErrorView in code
 * instead of inflating a layout, and bind only sets the title.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.ui.ErrorView
import com.nortaria.mobile.orb.R

class AccountDetailErrorAdapter(
    var showError: Boolean
) : RecyclerView.Adapter<AccountDetailErrorAdapter.AccountDetailErrorViewHolder>() {
    inner class AccountDetailErrorViewHolder(
        parent: ViewGroup,
        itemView: ErrorView = ErrorView(parent.context)
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            (itemView as ErrorView).setTitle(
                itemView.resources
                    .getString(R.string.widget_accounts_no_account_details)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountDetailErrorViewHolder {
        return AccountDetailErrorViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: AccountDetailErrorViewHolder, position: Int) {
        viewHolder.bind()
    }

    override fun getItemCount(): Int {
        // Changing showError alone does not refresh the list; the adapter must be notified.
        return if (showError) 1 else 0
    }
}
