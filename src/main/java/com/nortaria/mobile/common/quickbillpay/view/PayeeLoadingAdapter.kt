/*
 * Supplies identical placeholder rows for the payee loading shimmer, one
 * quick_bill_pay_payee_placeholder layout per row, with nothing to bind.
 */
package com.nortaria.mobile.common.quickbillpay.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.orb.R

class PayeeLoadingAdapter(val context: Context) : RecyclerView.Adapter<PayeeLoadingAdapter.PayeeLoadingViewHolder>() {
    /**
     * Number of placeholder rows, 3 by default. A new value shows only after the adapter is
     * notified, as showLoading in QuickBillPayActivity does.
     */
    var count = 3
    override fun getItemCount(): Int {
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayeeLoadingViewHolder {
        return PayeeLoadingViewHolder(
                context, LayoutInflater.from(parent.context)
                .inflate(R.layout.quick_bill_pay_payee_placeholder,parent, false), parent)
    }

    /**
     * Empty because placeholders carry no data.
     */
    override fun onBindViewHolder(holder: PayeeLoadingViewHolder, position: Int) {

    }
    inner class PayeeLoadingViewHolder(val context: Context,
                                       private val payeeLoadingView: View,
                                       val parent: ViewGroup): RecyclerView.ViewHolder(payeeLoadingView) {

    }
}
