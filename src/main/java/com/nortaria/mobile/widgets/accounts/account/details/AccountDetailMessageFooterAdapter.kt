/*
 * Shows an optional footer message below the account details as a single row whose text is parsed
 * from HTML. The adapter has one row when messageFooter is non-empty and none otherwise, and the
 * holder reads messageFooter each time it binds.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.R

class AccountDetailMessageFooterAdapter(
    var messageFooter: String
) : RecyclerView.Adapter<AccountDetailMessageFooterAdapter.AccountDetailMessageFooterViewHolder>() {
    /**
     * Account Detail Message Footer.
     */
    inner class AccountDetailMessageFooterViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.account_detail_message_footer, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Display the footer message as HTML.
         */
        fun bind() {

            (itemView.findViewById<View>(R.id.account_detail_message_footer) as TextView).text = Html.fromHtml(messageFooter, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountDetailMessageFooterViewHolder {
        return AccountDetailMessageFooterViewHolder(parent)
    }

    /**
     * An empty footer yields no rows, so no holder is created or bound; any other string,
     * including one of only spaces, gives one row.
     */
    override fun getItemCount(): Int = if (messageFooter.isEmpty()) 0 else 1

    /**
     * Position is ignored because there is at most one row.
     */
    override fun onBindViewHolder(viewHolder: AccountDetailMessageFooterViewHolder, position: Int) {
        viewHolder.bind()
    }

}
