/*
 * Supplies a RecyclerView with at most one top-ribbon row, backed by a TopRibbonModel. Setting
 * topRibbonModel compares it with the previous value and sends an insert, change or remove
 * notification for position 0. It also posts the new value to the view model's
 * contentTopRibbonLiveData. A bound row shows the model's text in a banner and reports expand and
 * collapse analytics. Dismissing the banner marks the model dismissed, posts a "close" interaction
 * and clears the model, which removes the row.
 */
package com.nortaria.mobile.common.content.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.iris.notification.BannerNotificationInterface
import com.nortaria.iris.notification.NotificationInterface
import com.nortaria.mobile.common.content.model.TopRibbonModel
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.orb.databinding.TopRibbonItemBinding

class TopRibbonAdapter(val contentActivityViewModel: ContentActivityViewModel) :
    RecyclerView.Adapter<TopRibbonAdapter.TopRibbonItemViewHolder>() {

    /**
     * Values are compared with ==, so assigning an equal model sends no notification and no post.
     * wasShown is read before the field is replaced. For example, going from a shown model to a
     * different shown one is a change at 0, and going from null to a shown model is an insert.
     */
    var topRibbonModel: TopRibbonModel? = null
        set(value) {
            val isSame = field == value
            val wasShown = field?.dismissed == false
            field = value
            if (!isSame) {
                // A null or dismissed model means there is no row, so it is reported as removed;
                // otherwise as replacing the row shown before, or as inserted.
                if (field == null || field!!.dismissed) {
                    notifyItemRemoved(0)
                } else if (wasShown) {
                    notifyItemChanged(0)
                } else {
                    notifyItemInserted(0)
                }
                contentActivityViewModel.contentTopRibbonLiveData.postValue(field)
            }
        }

    /**
     * The count is 0 or 1 and has to agree with the notifications the setter sends.
     */
    override fun getItemCount(): Int = if (topRibbonModel == null || topRibbonModel!!.dismissed) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopRibbonItemViewHolder {
        val binding = TopRibbonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopRibbonItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopRibbonItemViewHolder, position: Int) {
        holder.bind(topRibbonModel)
    }

    inner class TopRibbonItemViewHolder(val binding: TopRibbonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: TopRibbonModel?) {
            // Reads the adapter's current model. A null model or null text shows an empty message.
            binding.topRibbonNotification.setMessage(this@TopRibbonAdapter.topRibbonModel?.text ?: "")

            // Listeners are replaced on every bind, so a recycled holder reports only for the
            // current row.
            binding.topRibbonNotification.onExpandListener = object: BannerNotificationInterface.OnExpandListener {
                override fun onExpand(notification: BannerNotificationInterface) {
                    contentActivityViewModel.sendAnalyticsEvent("expand", "content_headermessage")
                }
            }

            binding.topRibbonNotification.onCollapseListener = object: BannerNotificationInterface.OnCollapseListener {
                override fun onCollapse(notification: BannerNotificationInterface) {
                    contentActivityViewModel.sendAnalyticsEvent("collapse", "content_headermessage")
                }
            }

            binding.topRibbonNotification.onDismissListener = object: NotificationInterface.OnDismissListener {
                override fun onDismiss(notification: NotificationInterface) {
                    // The dismissed flag is set on the model object itself. Assigning null
                    // afterwards runs the setter, which removes row 0 and posts null to the view
                    // model.
                    this@TopRibbonAdapter.topRibbonModel?.let {
                        it.dismissed = true
                        contentActivityViewModel.postInteractionAsync("close", it)
                    }
                    this@TopRibbonAdapter.topRibbonModel = null
                }
            }

            // show is called again on every bind.
            binding.topRibbonNotification.show()
        }

    }
}
