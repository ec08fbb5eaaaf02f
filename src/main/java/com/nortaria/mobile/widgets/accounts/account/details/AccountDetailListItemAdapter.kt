/*
 * Renders a flat list of account detail items in a RecyclerView, mixing section headers with label
 * and value field rows. Each item's viewType picks which holder onCreateViewHolder builds.
 * onBindViewHolder then dispatches on the holder's class. Each holder's bind reads the adapter's
 * items list at its position and casts the item to the matching display class, so the list and
 * each item's viewType must stay in step.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R

/**
 * Adapter used to drive rendering of Account Details.
 */
class AccountDetailListItemAdapter(
        var items: List<AccountDetailDisplayItem> = listOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Render Account Details Field Type Item.
     */
    inner class AccountDetailFieldItemViewHolder(
            parent: ViewGroup,
            itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.account_detail_item,
                    parent, false)) : RecyclerView.ViewHolder(itemView) {
        /**
         * Display field.
         */
        fun bind(position: Int) {
            (itemView.findViewById<View>(R.id.detail_label) as CustomFontTextView).text = (items[position] as AccountDetailDisplayField).field.displayName
            (itemView.findViewById<View>(R.id.detail_value) as CustomFontTextView).text = (items[position] as AccountDetailDisplayField).field.value
        }
    }

    /**
     * Render Account Details Section Header Item.
     */
    inner class AccountDetailSectionHeaderViewHolder(
            parent: ViewGroup,
            itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.section_header,
                    parent, false))
        : RecyclerView.ViewHolder(itemView) {

        /**
         * Display section.
         */
        fun bind(position: Int) {
            (itemView.findViewById<View>(R.id.account_type_header_text) as CustomFontTextView).text =
                    (items[position] as AccountDetailDisplaySection).section.name
        }
    }

    /**
     * Type 0 builds a header holder, and any other value, including negative ones, builds a field
     * holder. An item whose viewType is 0 must therefore be an AccountDetailDisplaySection, and
     * every other item an AccountDetailDisplayField, or the cast in bind throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 0 is a section header, everything else is a field
        return when (viewType) {
            0 -> {
                AccountDetailSectionHeaderViewHolder(parent)
            }
            else -> {
                AccountDetailFieldItemViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other class is left unbound.
        when (viewHolder) {
            is AccountDetailSectionHeaderViewHolder -> viewHolder.bind(position)
            is AccountDetailFieldItemViewHolder -> viewHolder.bind(position)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The value comes straight from the item, so it must follow the rule in onCreateViewHolder
     * that 0 means a header.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
