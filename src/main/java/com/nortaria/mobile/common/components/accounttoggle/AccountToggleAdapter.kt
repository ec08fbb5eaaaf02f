/*
 * Shows one checkbox row per account toggle and keeps each row in step with its item's account,
 * checked and enabled data by observing them with the adapter's lifecycle owner. ListAdapter uses
 * AccountToggleDiffCallback to decide which rows to rebind. Binding attaches the item's observers
 * and recycling detaches them through unbind. A tap on a row passes that item's accountId to the
 * toggle handler.
 */
package com.nortaria.mobile.common.components.accounttoggle

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.api.cufx.CustomDataUtil
import com.nortaria.mobile.common.util.getColor
import com.nortaria.mobile.orb.R

class AccountToggleAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val toggleHandler: AccountToggleHandler
) : ListAdapter<AccountToggleViewModel, AccountToggleAdapter.ViewHolder>(AccountToggleDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.account_toggle, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), lifecycleOwner, toggleHandler)
    }

    // A recycled holder will bind another item, so the observers of its item are removed now, or
    // the row would keep showing changes from the old account; removing them at the next bind
    // would also drop those of a row that has bound that item meanwhile.
    override fun onViewRecycled(holder: ViewHolder) {
        holder.unbind(lifecycleOwner)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the item whose observers this holder attached, so unbind can detach them; it is
         * null while the holder shows no item.
         */
        private var bound: AccountToggleViewModel? = null

        fun unbind(lifecycleOwner: LifecycleOwner) {
            bound?.let {
                it.account.removeObservers(lifecycleOwner)
                it.checked.removeObservers(lifecycleOwner)
                it.enabled.removeObservers(lifecycleOwner)
            }
            // Clearing this makes a repeated unbind do nothing.
            bound = null
        }

        fun bind(toggle: AccountToggleViewModel, lifecycleOwner: LifecycleOwner, toggleHandler: AccountToggleHandler) {
            bound = toggle
            // removeObservers drops every observer this owner has on the data, including one left
            // by another holder, so each item's data updates only the row that bound it last.
            toggle.account.removeObservers(lifecycleOwner)
            toggle.account.observe(lifecycleOwner, {
                val maskedAccountNumber = CustomDataUtil.getString(
                    it?.customData,
                    "MaskedAccountNumber"
                )

                itemView.findViewById<TextView>(R.id.account_toggle_number).text = maskedAccountNumber
                itemView.findViewById<TextView>(R.id.account_toggle_name).text = it?.accountNickName

                // mutate gives this row its own drawable state, so setting the color does not
                // recolor other rows that share the same background; the cast fails unless the
                // background is a GradientDrawable.
                val drawable = itemView.findViewById<ImageView>(R.id.account_toggle_bar).background.mutate() as GradientDrawable
                drawable.setColor(it.getColor(itemView.context.resources))
                itemView.findViewById<ImageView>(R.id.account_toggle_bar).background = drawable
            })

            toggle.checked.removeObservers(lifecycleOwner)
            toggle.checked.observe(lifecycleOwner, {
                // Null is shown as unchecked, and the enabled observer below treats null as
                // disabled.
                itemView.findViewById<CheckBox>(R.id.account_toggle_checkbox).isChecked = it ?: false
            })

            toggle.enabled.removeObservers(lifecycleOwner)
            toggle.enabled.observe(lifecycleOwner, {
                itemView.findViewById<CheckBox>(R.id.account_toggle_checkbox).isEnabled = it ?: false
            })

            // The listener is replaced on each bind, so a tap reports the accountId of the item
            // bound now.
            itemView.findViewById<ConstraintLayout>(R.id.account_toggle).setOnClickListener {
                toggleHandler.click(toggle.accountId)
            }
        }
    }
}
