/*
 * Shows at most one editable memo row, prefilled from memo. The row reveals a character-limit
 * message as the user types and hands the text to viewModel.saveMemo when the field loses focus.
 * showMemo alone decides whether the row exists.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.R

class TransactionDetailEditableMemoAdapter(
    val viewModel: TransactionDetailFragmentViewModel,
    var showMemo: Boolean = false,
    var memo: String? = null
) : RecyclerView.Adapter<TransactionDetailEditableMemoAdapter.TransactionDetailEditableMemoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailEditableMemoViewHolder {
        return TransactionDetailEditableMemoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TransactionDetailEditableMemoViewHolder, position: Int) {
        when (holder) {
            is TransactionDetailEditableMemoViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // Yields 0 or 1 rows, so bind is only called for position 0.
        return if (showMemo) 1 else 0
    }

    inner class TransactionDetailEditableMemoViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.widget_accounts_transaction_detail_editable_memo, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // A null memo is shown as an empty field.
            itemView.findViewById<EditText>(R.id.transaction_details_memo_edit_text).setText(memo ?: "")
            itemView.findViewById<EditText>(R.id.transaction_details_memo_edit_text)
                .addTextChangedListener(object : TextWatcher {
                    // For example, 39 characters keeps the message INVISIBLE and 40 shows it.
                    // INVISIBLE rather than GONE keeps the message's space reserved, so the layout
                    // does not shift while typing.
                    override fun afterTextChanged(s: Editable?) {
                        itemView.findViewById<TextView>(R.id.transaction_details_memo_character_limit_error)
                            .visibility = if (s.toString().length >= 40) View.VISIBLE else View.INVISIBLE
                    }
                    // The interface requires these callbacks; only the text after the change
                    // matters here.
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })

            // Saving happens on focus loss, not per keystroke, and the adapter's memo field is not
            // updated with the edited text.
            itemView.findViewById<EditText>(R.id.transaction_details_memo_edit_text)
                .onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                   // v is the view this listener was set on, the memo EditText, so the cast holds.
                   viewModel.saveMemo((v as EditText).text.toString())
                }
            }
        }
    }
}
