/*
 * Shows an optional loading row whose item count is 1 or 0 depending on displayEnabled. Binding
 * starts the image's animated vector drawable and keeps it looping. Nothing here tells
 * RecyclerView when displayEnabled changes, so the caller must set the flag and then notify the
 * adapter for the row to appear or disappear.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityLoadingItemBinding

class DigitalIdSettingsActivityLoadingAdapter :
    RecyclerView.Adapter<DigitalIdSettingsActivityLoadingAdapter.DigitalIdSettingsActivityLoadingViewHolder>() {
    var displayEnabled = false
    override fun getItemCount(): Int {
        // The count drives visibility: true gives one loading row, and false gives none, so no
        // view holder is created or bound.
        return if (displayEnabled) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DigitalIdSettingsActivityLoadingViewHolder {
        val viewBinding = DigitalIdSettingsActivityLoadingItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DigitalIdSettingsActivityLoadingViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: DigitalIdSettingsActivityLoadingViewHolder,
        position: Int
    ) {
        holder.bind()
    }

    inner class DigitalIdSettingsActivityLoadingViewHolder(val binding: DigitalIdSettingsActivityLoadingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            val drawable = binding.digitalIdSettingsActivityLoadingImage.drawable
            // Only an AnimatedVectorDrawable is animated; any other drawable is shown still.
            if (drawable is AnimatedVectorDrawable) {
                // Restart the animation each time it ends so it loops
                drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(endedDrawable: Drawable?) {
                        // Restarts the drawable captured in bind rather than the endedDrawable
                        // argument.
                        drawable.start()
                    }
                })
                // Starts the first run; the callback only fires after a run ends, so without this
                // call the loop never begins.
                drawable.start()
            }
        }
    }
}
