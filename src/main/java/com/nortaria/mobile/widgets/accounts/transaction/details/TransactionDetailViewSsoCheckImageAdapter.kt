/*
 * Backs a list of at most one row: getItemCount is 1 only while ssoUrl is non-empty, and that
 * row's button passes the URL to the callback given at construction. label and ssoUrl are plain
 * mutable properties, so the caller has to notify the adapter after changing them.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

/**
 * Shows one button that opens the check images at their SSO address, only while that address is
 * set; the label falls back to the app's text when the server gives none.
 */
class TransactionDetailViewSsoCheckImageAdapter(
    private val resources: Resources,
    private val onViewCheckImage: (String) -> Unit
) : RecyclerView.Adapter<TransactionDetailViewSsoCheckImageAdapter.TransactionDetailViewSsoCheckImageViewHolder>() {
    var label: String? = null
    var ssoUrl: String? = null

    inner class TransactionDetailViewSsoCheckImageViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.widget_accounts_transaction_detail_check_image_sso, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            val button = itemView.findViewById<CustomFontTextView>(R.id.transaction_details_check_image_sso_button)
            // takeUnless turns an empty label into null, so both a null and an empty label fall
            // back to the string resource.
            button.text = label.takeUnless { it.isNullOrEmpty() }
                ?: resources.getString(R.string.widget_accounts_transaction_detail_view_check_image)
            // ssoUrl is read at click time, not at bind time, so the callback gets the current
            // value and is skipped if it has become null.
            button.setOnClickListener { ssoUrl?.let(onViewCheckImage) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TransactionDetailViewSsoCheckImageViewHolder(parent)

    override fun onBindViewHolder(holder: TransactionDetailViewSsoCheckImageViewHolder, position: Int) =
        holder.bind()

    override fun getItemCount(): Int = if (ssoUrl.isNullOrEmpty()) 0 else 1
}
