/*
 * Lists a payee's payment methods as data-bound item cards in the horizontal RecyclerView of the
 * method-and-date bottom sheet. The sheet's observer replaces paymentMethodItemViewModelList and
 * calls notifyDataSetChanged. getItemCount follows the list size, onCreateViewHolder inflates a
 * QuickBillPayPaymentMethodItemBinding, and bind gives each card its PaymentMethodItemViewModel
 * with the shared lifecycleOwner.
 */
package com.nortaria.mobile.common.quickbillpay.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.quickbillpay.viewmodel.PaymentMethodItemViewModel
import com.nortaria.mobile.orb.databinding.QuickBillPayPaymentMethodItemBinding

class PaymentMethodAdapter(
    val context: Context?,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<PaymentMethodAdapter.PayeeMethodHolder>() {
    // ---------------------------------------------------------------------------------------------
    // Instance Variables
    // ---------------------------------------------------------------------------------------------
    private var recyclerView: RecyclerView? = null
    /**
     * Filled by the caller, which must notify the adapter after changing it. bind indexes this
     * list by adapter position, so an unannounced shrink could leave a position past its end.
     */
    val paymentMethodItemViewModelList: MutableList<PaymentMethodItemViewModel> =
        mutableListOf()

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
    override fun getItemCount(): Int {
        // One card per item; an empty list shows no cards.
        return paymentMethodItemViewModelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayeeMethodHolder {
        return PayeeMethodHolder(
            QuickBillPayPaymentMethodItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: PayeeMethodHolder, position: Int) {
        holder.bind(position)
    }

    // ---------------------------------------------------------------------------------------------
    // Payee View Holder
    // ---------------------------------------------------------------------------------------------
    inner class PayeeMethodHolder(val binding: QuickBillPayPaymentMethodItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The sheet passes its viewLifecycleOwner as lifecycleOwner, so LiveData in each card's
         * bindings stops updating once the sheet's view is destroyed.
         */
        fun bind(position: Int) {
            val itemViewModel = paymentMethodItemViewModelList[position]
            binding.itemViewModel = paymentMethodItemViewModelList[position]
            binding.lifecycleOwner = lifecycleOwner
        }
    }
}
