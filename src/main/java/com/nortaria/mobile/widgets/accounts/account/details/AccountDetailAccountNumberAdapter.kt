/*
 * A RecyclerView adapter with at most one row that shows the account number and, when both a
 * masked and a full number exist, lets a tap on the row switch between them. getItemCount gives
 * one row only while showAccountNumber is true. The holder reads both numbers from the view
 * model's LiveData values at bind time, so later value changes appear only after a rebind. Which
 * number is on screen is kept in the icon's tag: "show" means the masked number is displayed and
 * "hide" means the full number is.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

class AccountDetailAccountNumberAdapter(
    var showAccountNumber: Boolean = false,
    var viewModel: AccountDetailFragmentViewModel
) : RecyclerView.Adapter<AccountDetailAccountNumberAdapter.AccountDetailAccountNumberViewHolder>() {
    /**
     * Inflates the row from the parent's context unless a view is passed; being inner lets it read
     * the adapter's viewModel.
     */
    inner class AccountDetailAccountNumberViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.account_detail_account_number, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.findViewById<CustomFontTextView>(R.id.detail_label).text =
                itemView.resources.getString(R.string.widget_account_details_account_number_label)
            // enable toggle if both account number and masked account number exist
            if (viewModel.maskedAccountNumberLiveData.value
                    .isNullOrEmpty() || viewModel.accountNumberLiveData.value.isNullOrEmpty()) {
                // The listener is cleared as well as the icon hidden, because a recycled holder
                // could still carry the toggle listener from an earlier bind.
                itemView.findViewById<ImageView>(R.id.detail_icon).visibility = View.GONE
                itemView.setOnClickListener(null)
            } else {
                itemView.findViewById<ImageView>(R.id.detail_icon).visibility = View.VISIBLE
                // handle on click
                itemView.setOnClickListener {
                    // The tag holds the state set by the last show call, so a tap flips it; a tag
                    // that is neither string leaves the row unchanged.
                    if ("show" == itemView.findViewById<ImageView>(R.id.detail_icon).tag) {
                        showAccountNumber()
                    } else if ("hide" == itemView.findViewById<ImageView>(R.id.detail_icon).tag) {
                        showMaskedAccountNumber()
                    }
                }
            }
            // set initial state
            if (!viewModel.maskedAccountNumberLiveData.value.isNullOrEmpty()) {
                // The masked number wins as the starting state; the full number is shown first
                // only when no masked one exists, and then the icon is hidden and there is no
                // toggle.
                showMaskedAccountNumber()
            } else if (!viewModel.accountNumberLiveData.value.isNullOrEmpty()) {
                showAccountNumber()
            }
        }

        private fun showAccountNumber() {
            itemView.findViewById<CustomFontTextView>(R.id.detail_value).text =
                viewModel.accountNumberLiveData.value
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_hide_24dp
            )?.apply {
                // getDrawable can return null; then the tint is skipped and null is passed on,
                // which clears the icon.
                setTint(itemView.context.getColor(R.color.itemDetailFont))
            }.let { drawable ->
                itemView.findViewById<ImageView>(R.id.detail_icon).apply {
                    setImageDrawable(drawable)
                }
            }
            // The hide icon is showing now, so the next tap masks the number again.
            itemView.findViewById<ImageView>(R.id.detail_icon).tag = "hide"
        }

        private fun showMaskedAccountNumber() {
            itemView.findViewById<CustomFontTextView>(R.id.detail_value).text =
                viewModel.maskedAccountNumberLiveData.value
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_show_24dp
            )?.apply {
                setTint(itemView.context.getColor(R.color.itemDetailFont))
            }.let { drawable ->
                itemView.findViewById<ImageView>(R.id.detail_icon).apply {
                    setImageDrawable(drawable)
                }
            }
            itemView.findViewById<ImageView>(R.id.detail_icon).tag = "show"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountDetailAccountNumberViewHolder {
        return AccountDetailAccountNumberViewHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: AccountDetailAccountNumberViewHolder, position: Int) {
        viewHolder.bind()
    }

    override fun getItemCount(): Int {
        // Changing showAccountNumber does not refresh the list until the adapter is notified.
        return if (showAccountNumber) 1 else 0
    }
}
