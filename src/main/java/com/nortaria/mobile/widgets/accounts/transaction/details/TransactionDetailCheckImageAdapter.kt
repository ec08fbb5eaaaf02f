/*
 * Displays a list of check bitmaps with one row per image. Each row is inflated from a layout and
 * bound by position. Its top and bottom spacer views are shown only at the outer edges of the
 * list. The adapter itself sends no change notification, so reassigning checkImages does not
 * refresh rows already on screen.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.R

/**
 * With the default empty list the adapter reports zero rows and no holder is ever bound.
 */
class TransactionDetailCheckImageAdapter(var checkImages: List<Bitmap> = listOf()) : RecyclerView.Adapter<TransactionDetailCheckImageAdapter.TransactionDetailCheckViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailCheckViewHolder {
        // Each holder inflates its own row layout into the parent without attaching it, as
        // RecyclerView requires.
        return TransactionDetailCheckViewHolder(parent)
    }

    override fun onBindViewHolder(holder: TransactionDetailCheckViewHolder, position: Int) {
        when (holder) {
            is TransactionDetailCheckViewHolder -> {
                holder.bind(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // The row count equals the list size, so every bound position from 0 to size minus 1
        // indexes checkImages directly.
        return checkImages.size
    }

    /**
     * Declared inner so bind reads whatever list checkImages holds at bind time.
     */
    inner class TransactionDetailCheckViewHolder(
        parent: ViewGroup,
        itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.widget_accounts_transaction_detail_check_image, parent, false)
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every branch sets both spacers, because holders are recycled. A row first bound at
         * position 0 and later reused for a middle row would otherwise keep its top spacer.
         */
        fun bind(position: Int) {
            itemView.findViewById<ImageView>(R.id.transaction_details_check_image).setImageBitmap(
                checkImages[position]
            )

            // Only one image requires preserving both the top and bottom spacer.
            if (checkImages.size == 1) {
                // This check must come before position 0, because a lone image is both first and
                // last and would otherwise lose its bottom spacer.
                itemView.findViewById<View>(R.id.transaction_details_check_image_top_spacer)
                    .visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.transaction_details_check_image_bottom_spacer)
                    .visibility = View.VISIBLE
            } else if (position == 0) { // The first image requires a top spacer and no bottom spacer.
                itemView.findViewById<View>(R.id.transaction_details_check_image_top_spacer)
                    .visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.transaction_details_check_image_bottom_spacer)
                    .visibility = View.GONE
            } else if (position == checkImages.size - 1) { // The last image requires a bottom spacer and no top spacer.
                itemView.findViewById<View>(R.id.transaction_details_check_image_top_spacer)
                    .visibility = View.GONE
                itemView.findViewById<View>(R.id.transaction_details_check_image_bottom_spacer)
                    .visibility = View.VISIBLE
            } else { // Images not the last or first image do not require spacers top or bottom.
                // With three images, position 1 lands here; position 0 gets only a top spacer and
                // position 2 only a bottom spacer.
                itemView.findViewById<View>(R.id.transaction_details_check_image_top_spacer)
                    .visibility = View.GONE
                itemView.findViewById<View>(R.id.transaction_details_check_image_bottom_spacer)
                    .visibility = View.GONE
            }
        }
    }
}
