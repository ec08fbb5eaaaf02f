/*
 * An adapter that shows zero or one content card, driven only by contentCardViewModel. Setting
 * that property picks the single-row notification to send, getItemCount reports 0 or 1 from it,
 * and binding hands the model to the row's root view. checkForDismissed drops a dismissed model,
 * which removes the row.
 */
package com.nortaria.mobile.common.content.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.orb.databinding.ContentCardItemBinding

class ContentCardAdapter : RecyclerView.Adapter<ContentCardAdapter.ContentCardItemViewHolder>() {

    var contentCardViewModel: ContentCardViewModel? = null
        set(value) {
            val changed = field != value
            // This reads the old value before the overwrite. For example, null to A inserts, A to
            // B changes, A to null removes, and A to A sends nothing.
            val shown = field != null
            field = value

            if (changed) {
                // The adapter holds at most one item at position 0, so a change removes, inserts or
                // replaces that single row.
                if (field == null) notifyItemRemoved(0)
                else if (shown) notifyItemChanged(0)
                else notifyItemInserted(0)
            }
        }

    override fun getItemCount(): Int {
        return if (contentCardViewModel == null) 0 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContentCardItemViewHolder {
        val binding = ContentCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentCardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentCardItemViewHolder, position: Int) {
        holder.bind(contentCardViewModel)
    }

    fun checkForDismissed() {
        // A null model counts as not dismissed. Clearing the model goes through the setter, which
        // sends notifyItemRemoved(0).
        if (contentCardViewModel?.dismissed == true) contentCardViewModel = null
    }

    inner class ContentCardItemViewHolder(val binding: ContentCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Position is ignored because the adapter's current model is the only item.
         */
        fun bind(model: ContentCardViewModel?) {
            binding.root.viewModel = model
        }
    }
}
