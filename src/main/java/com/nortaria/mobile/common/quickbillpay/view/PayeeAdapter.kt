/*
 * Feeds the quick-bill-pay payee list to a RecyclerView, where the payee cards are followed by two
 * fixed rows: a create-payee card and an error card. The activity clears and refills payeeList,
 * then calls notifyDataSetChanged. getItemViewType picks a view type by comparing the position
 * with payeeList.size, and onCreateViewHolder inflates the matching data-binding card.
 * onBindViewHolder then gives each holder its view model plus the shared lifecycleOwner. Payee
 * cards bind their own PayeeViewModel, while both trailing cards bind the one activity view model.
 */
package com.nortaria.mobile.common.quickbillpay.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel
import com.nortaria.mobile.orb.databinding.QuickBillPayCreatePayeeCardBinding
import com.nortaria.mobile.orb.databinding.QuickBillPayErrorCardBinding
import com.nortaria.mobile.orb.databinding.QuickBillPayPayeeCardBinding

class PayeeAdapter(
    val context: Context?,
    private val lifecycleOwner: LifecycleOwner,
    val quickBillPayActivityViewModel: QuickBillPayActivityViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // ---------------------------------------------------------------------------------------------
    // Instance Variables
    // ---------------------------------------------------------------------------------------------
    private var recyclerView: RecyclerView? = null
    /**
     * Filled from outside this class. After changing it the caller must call notifyDataSetChanged,
     * since getItemCount and getItemViewType read its size on every layout.
     */
    val payeeList: MutableList<PayeeViewModel> = mutableListOf()
    /**
     * The three view type ids only need to differ from each other. getItemViewType and
     * onCreateViewHolder must agree on them.
     */
    private val VIEW_TYPE_PAYEE = 1
    private val VIEW_TYPE_CREATE_PAYEE_BUTTON = 2
    private val VIEW_TYPE_ERROR = 3

    // ---------------------------------------------------------------------------------------------
    // Public Functions | Base Overrides
    // ---------------------------------------------------------------------------------------------
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }


    // ---------------------------------------------------------------------------------------------
    // Public Functions | Overrides
    // ---------------------------------------------------------------------------------------------
    // One extra row for the create-payee button and one for the error card
    override fun getItemCount(): Int {
        return payeeList.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // Payee rows take positions 0 to size-1, and the fixed rows follow. With 3 payees,
        // positions 0-2 are payees, 3 is the create button and 4 is the error card. With an empty
        // list, position 0 is the button and 1 is the error card.
        return when (position) {
            payeeList.size -> VIEW_TYPE_CREATE_PAYEE_BUTTON
            payeeList.size + 1 -> VIEW_TYPE_ERROR
            else -> VIEW_TYPE_PAYEE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // VIEW_TYPE_CREATE_PAYEE_BUTTON falls to the else branch, so any unrecognised type also
        // gets the create-payee card.
        return when (viewType) {
            VIEW_TYPE_PAYEE -> PayeeViewHolder(
                context,
                QuickBillPayPayeeCardBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_ERROR -> ErrorViewHolder(
                context,
                QuickBillPayErrorCardBinding.inflate(inflater, parent, false)
            )
            else -> CreatePayeeButtonViewHolder(
                context,
                QuickBillPayCreatePayeeCardBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class. PayeeViewHolder gets the raw position, which indexes
        // payeeList directly because payee rows come first.
        when (holder) {
            is PayeeViewHolder -> holder.bind(position)
            is CreatePayeeButtonViewHolder -> holder.bind()
            is ErrorViewHolder -> holder.bind()
        }
    }

    inner class PayeeViewHolder(
        val context: Context?,
        private val binding: QuickBillPayPayeeCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.viewModel = payeeList[position]
            // Setting the lifecycle owner lets LiveData used in the card's binding expressions
            // update the card while the owner is active.
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    inner class CreatePayeeButtonViewHolder(
        val context: Context?,
        private val binding: QuickBillPayCreatePayeeCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = quickBillPayActivityViewModel
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    inner class ErrorViewHolder(
        val context: Context?,
        private val binding: QuickBillPayErrorCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.viewModel = quickBillPayActivityViewModel
            binding.lifecycleOwner = lifecycleOwner
        }
    }
}
