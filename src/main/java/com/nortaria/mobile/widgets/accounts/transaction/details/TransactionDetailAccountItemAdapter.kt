/*
 * Shows the account a transaction belongs to as a single row: a colour swatch, the account
 * nickname and the masked account number. The adapter always reports one item. Its holder reads
 * the adapter's account property each time it binds, so a new account shows on the next bind.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.mobile.common.util.getById
import com.nortaria.mobile.common.util.getColor
import com.nortaria.mobile.orb.R

class TransactionDetailAccountItemAdapter(
        var account: Account
) : RecyclerView.Adapter<TransactionDetailAccountItemAdapter.TransactionDetailAccountItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailAccountItemViewHolder =
            TransactionDetailAccountItemViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionDetailAccountItemViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Exactly one row, whatever the account.
     */
    override fun getItemCount(): Int = 1

    inner class TransactionDetailAccountItemViewHolder(
            parent: ViewGroup,
            itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.widget_accounts_transaction_detail_account,
                    parent, false)) : RecyclerView.ViewHolder(itemView) {

        /**
         * The swatch's background must be a GradientDrawable, because it is cast before its fill
         * colour is set from account.getColor with the view's resources. The masked number is
         * looked up in the account's custom data under the key MaskedAccountNumber rather than
         * read from a field, and the position argument is not used.
         */
        fun bind(position: Int) {
            (itemView.findViewById<View>(R.id.account_color).background as GradientDrawable)
                .setColor(account.getColor(itemView.context.resources))
            itemView.findViewById<View>(R.id.account_color).background = itemView.findViewById<View>(R.id.account_color).background

            (itemView.findViewById<View>(R.id.account_name) as TextView).text = account.accountNickName
            (itemView.findViewById<View>(R.id.account_number) as TextView).text =
                    account.customData.getById("MaskedAccountNumber")
        }
    }

}
