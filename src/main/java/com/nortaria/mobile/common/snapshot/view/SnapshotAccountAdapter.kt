/*
 * Shows one RecyclerView list that mixes alert cards, account cards and content cards, choosing
 * the view type by the runtime class of each item in itemList. Account holders draw their card
 * from the current value of the model's state LiveData, then observe that LiveData and call
 * notifyItemChanged when the value differs from what was drawn, so a state change becomes a rebind
 * through onBindViewHolder. Clicks on alert, content and account-button views are sent to
 * snapshotActivityViewModel, and all transaction lists nested inside account cards share one
 * RecycledViewPool.
 */
package com.nortaria.mobile.common.snapshot.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.actionablealerts.view.ActionableAlertCard
import com.nortaria.mobile.common.actionablealerts.viewmodel.ActionableAlertViewModel
import com.nortaria.mobile.common.content.view.ContentCard
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotAccountUIState
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotAccountViewModel
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotActivityViewModel
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.orb.R
import com.facebook.shimmer.ShimmerFrameLayout

class SnapshotAccountAdapter(
    val context: Context?,
    private val lifecycleOwner: LifecycleOwner,
    val snapshotActivityViewModel: SnapshotActivityViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Height of a content card before toPx is applied in onCreateViewHolder; the card width is
     * MATCH_PARENT.
     */
    private val CONTENT_CARD_HEIGHT = 200

    /**
     * Elements must be SnapshotAccountViewModel, ContentCardViewModel or ActionableAlertViewModel,
     * because each holder's bind casts the element at its position to one of these.
     */
    val itemList: ArrayList<Any> = ArrayList()
    private val VIEW_TYPE_ACTIONABLE_ALERT = 1
    private val VIEW_TYPE_SNAPSHOT_ACCOUNT = 2
    private val VIEW_TYPE_CONTENT_CARD = 3

    /**
     * Passed to every account card's transaction list, so transaction item holders scrolled out of
     * one card can be reused by another card.
     */
    private val innerViewPool = RecyclerView.RecycledViewPool()

    /**
     * Only replaces the list contents and sends no notify call, so the caller must notify the
     * adapter afterwards for the shown rows to match the new list.
     */
    fun setItems(items: List<Any>) {
        itemList.clear()
        itemList.addAll(items)
    }

    override fun getItemCount() = itemList.size

    /**
     * Looks only at index 0, so alerts count only when one is the first item; an empty list gives
     * false.
     */
    private fun hasAlerts(): Boolean =
        itemList.size > 0 && itemList[0] is ActionableAlertViewModel

    /**
     * Any class other than the two matched here falls to the alert type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is SnapshotAccountViewModel -> VIEW_TYPE_SNAPSHOT_ACCOUNT
            is ContentCardViewModel -> VIEW_TYPE_CONTENT_CARD
            else -> VIEW_TYPE_ACTIONABLE_ALERT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_ACTIONABLE_ALERT) {
            val actionableAlertView = ActionableAlertCard(parent.context)
            val layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // Margins are left 5, top 10, right 5, bottom 5, each passed through toPx.
            layoutParams.setMargins(
                5.toPx(),
                10.toPx(),
                5.toPx(),
                5.toPx(),
            )
            actionableAlertView.layoutParams = layoutParams
            // The holder gets the adapter's nullable context rather than parent.context.
            ActionableAlertViewHolder(context, actionableAlertView)
        } else if (viewType == VIEW_TYPE_SNAPSHOT_ACCOUNT) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.snapshot_account_card, parent, false)
            AccountViewHolder(context, lifecycleOwner, view)
        } else {
            val contentCardView = ContentCard(parent.context)
            val height = CONTENT_CARD_HEIGHT.toPx()
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height
            )
            // Read when the holder is created, not on bind, so a reused content card holder keeps
            // the top margin chosen at creation: 5 before toPx if the list began with an alert
            // then, otherwise 10.
            val topMargin = if (hasAlerts()) 5.toPx() else 10.toPx()

            layoutParams.setMargins(
                5.toPx(),
                topMargin,
                5.toPx(),
                5.toPx(),
            )
            (contentCardView).layoutParams = layoutParams
            ContentCardViewHolder(contentCardView)
        }
    }

    /**
     * Dispatches on the holder's class, and each bind reads itemList at the same position it is
     * given.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ActionableAlertViewHolder) {
            holder.bind(position)
        } else if (holder is AccountViewHolder) {
            holder.bind(position)
        } else if (holder is ContentCardViewHolder) {
            holder.bind(position)
        }
    }

    inner class ContentCardViewHolder(val contentCardView: ContentCard) :
        RecyclerView.ViewHolder(contentCardView) {

        fun bind(position: Int) {
            val model = itemList[position] as ContentCardViewModel
            contentCardView.viewModel = model

            // Observers left by an earlier bind of this model are removed before the new one is
            // added, so binds do not pile up observers.
            model.cardClickedAction.removeObservers(lifecycleOwner)
            // Each value this LiveData delivers asks the activity view model to expand an
            // interstitial for this card's model.
            model.cardClickedAction.observe(lifecycleOwner) {
                snapshotActivityViewModel.expandInterstitial(model)
            }
        }
    }

    inner class ActionableAlertViewHolder(val context: Context?, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Holders of this type are only created around an ActionableAlertCard, so this check
         * passes for them.
         */
        fun bind(position: Int) {
            if (itemView is ActionableAlertCard) {
                val model = itemList[position] as ActionableAlertViewModel
                // The click listener is placed on the model before the model is handed to the
                // card.
                model.cardClickListener = snapshotActivityViewModel::clickPendingAlerts
                (itemView as ActionableAlertCard).viewModel = model
            }
        }

    }

    inner class AccountViewHolder(
        val context: Context?,
        private val lifecycleOwner: LifecycleOwner,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The model and observer from the last bind, kept so the next bind can detach the old
         * observer from the old model's LiveData even after the holder moves to a different model.
         */
        private var boundModel: SnapshotAccountViewModel? = null
        private var stateObserver: Observer<SnapshotAccountUIState?>? = null

        fun bind(position: Int) {
            val model = itemList[position] as SnapshotAccountViewModel

            // Listeners are set again on every bind so their lambdas use the model now bound, not
            // one from an earlier position.
            itemView.setOnClickListener {
                model.clickAccount()
            }
            itemView.findViewById<CustomFontTextView>(R.id.see_all_transactions_button)
                .setOnClickListener { snapshotActivityViewModel.clickSeeAllTransactions(model.account.accountId, model.transactionList?.size ?: 0) }
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button)
                .setOnClickListener { snapshotActivityViewModel.clickNoRecentTransactions(model.account.accountId, model.transactionList?.size ?: 0) }
            itemView.findViewById<RecyclerView>(R.id.transaction_list)
                .setRecycledViewPool(innerViewPool)

            val background = itemView.findViewById<ImageView>(R.id.snapshot_account_bar).background
            val shape = background.mutate() as GradientDrawable
            // mutate gives this bar its own state, so setColor recolors no other bar using the same
            // resource; the reassignment below sets the same object again.
            shape.setColor(model.accountColor)
            itemView.findViewById<ImageView>(R.id.snapshot_account_bar).background = shape

            // The state is read once and this same value is both rendered and used by the observer
            // below to tell whether a later value is new.
            val uiStateSnapshot = model.snapshotAccountUIState.value
            // Every render method sets the visibility of the shimmer, transaction list, see-all
            // button, no-transactions button and error group, because a reused holder would
            // otherwise keep views shown by an earlier state.
            when (uiStateSnapshot) {
                is SnapshotAccountUIState.TransactionsNone -> {
                    renderNoneState(uiStateSnapshot)
                }
                is SnapshotAccountUIState.TransactionsCollapsed -> {
                    renderCollapsedState(uiStateSnapshot)
                }
                is SnapshotAccountUIState.TransactionsLoading -> {
                    renderLoadingState(uiStateSnapshot)
                }
                is SnapshotAccountUIState.TransactionsExpanded -> {
                    renderExpandedState(uiStateSnapshot)
                }
                is SnapshotAccountUIState.TransactionsError -> {
                    renderErrorState(uiStateSnapshot)
                }
                // A null state renders nothing, so the card keeps whatever the holder last showed.
                null -> Unit
            }
            // Rebind this item whenever the state moves away from the one just rendered
            stateObserver?.let { boundModel?.snapshotAccountUIState?.removeObserver(it) }
            // Also removes any observer this owner holds on the new model, such as one left by a
            // different holder that showed this model before, so only this holder rebinds the
            // item.
            model.snapshotAccountUIState.removeObservers(lifecycleOwner)
            // LiveData hands the current value to a new observer once the owner is active; that
            // value equals uiStateSnapshot, so it causes no rebind. Example: the card is drawn in
            // Loading, the value becomes Expanded, this observer calls notifyItemChanged, bind
            // draws Expanded, and the new observer then receives Expanded, which is equal, so the
            // cycle stops.
            val observer = Observer<SnapshotAccountUIState?> { newState ->
                if (newState != uiStateSnapshot && adapterPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(adapterPosition)
                }
            }
            boundModel = model
            stateObserver = observer
            model.snapshotAccountUIState.observe(lifecycleOwner, observer)
        }

        /**
         * Error state: shows the message and error group, stops and hides the shimmer, and hides
         * the list and both buttons.
         */
        private fun renderErrorState(uiStateSnapshot: SnapshotAccountUIState.TransactionsError) {
            itemView.findViewById<CustomFontTextView>(R.id.snapshot_transactions_error_message).text =
                uiStateSnapshot.errorMsg
            bindAccountEssentials(uiStateSnapshot)
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container).visibility =
                View.GONE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container)
                .stopShimmer()
            itemView.findViewById<RecyclerView>(R.id.transaction_list).visibility = View.GONE
            itemView.findViewById<CustomFontTextView>(R.id.see_all_transactions_button).visibility =
                View.GONE
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button).visibility =
                View.GONE
            itemView.findViewById<Group>(R.id.snapshot_error_group).visibility = View.VISIBLE
        }

        /**
         * None state: only the no-transactions button is shown under the account details.
         */
        private fun renderNoneState(uiStateSnapshot: SnapshotAccountUIState.TransactionsNone) {
            bindAccountEssentials(uiStateSnapshot)
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container).visibility =
                View.GONE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container)
                .stopShimmer()
            itemView.findViewById<RecyclerView>(R.id.transaction_list).visibility = View.GONE
            itemView.findViewById<CustomFontTextView>(R.id.see_all_transactions_button).visibility =
                View.GONE
            itemView.findViewById<Group>(R.id.snapshot_error_group).visibility = View.GONE
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button).visibility =
                View.VISIBLE
        }

        private fun renderExpandedState(uiStateSnapshot: SnapshotAccountUIState.TransactionsExpanded) {
            // Each expanded bind creates a new adapter and layout manager for the nested list; its
            // item holders come from the shared innerViewPool.
            val adapter = TransactionAdapter()
            itemView.findViewById<RecyclerView>(R.id.transaction_list).adapter = adapter
            itemView.findViewById<RecyclerView>(R.id.transaction_list).layoutManager =
                LinearLayoutManager(itemView.context)
            adapter.submitList(uiStateSnapshot.transactions)
            bindAccountEssentials(uiStateSnapshot)
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container).visibility =
                View.GONE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container)
                .stopShimmer()
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button).visibility =
                View.GONE
            itemView.findViewById<Group>(R.id.snapshot_error_group).visibility = View.GONE
            itemView.findViewById<RecyclerView>(R.id.transaction_list).visibility = View.VISIBLE
            itemView.findViewById<CustomFontTextView>(R.id.see_all_transactions_button).visibility =
                View.VISIBLE
        }

        /**
         * Loading is the only state that starts the shimmer; every other render method stops it,
         * so a reused card does not keep animating.
         */
        private fun renderLoadingState(uiStateSnapshot: SnapshotAccountUIState.TransactionsLoading) {
            bindAccountEssentials(uiStateSnapshot)
            itemView.findViewById<RecyclerView>(R.id.transaction_list).visibility = View.GONE
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button).visibility =
                View.GONE
            itemView.findViewById<Group>(R.id.snapshot_error_group).visibility = View.GONE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container).visibility =
                View.VISIBLE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container)
                .startShimmer()
            itemView.findViewById<CustomFontTextView>(R.id.see_all_transactions_button).visibility =
                View.VISIBLE
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button).visibility = View.GONE
        }

        /**
         * Collapsed state hides all five regions, so only the account details show.
         */
        private fun renderCollapsedState(uiStateSnapshot: SnapshotAccountUIState.TransactionsCollapsed) {
            bindAccountEssentials(uiStateSnapshot)
            itemView.findViewById<RecyclerView>(R.id.transaction_list).visibility = View.GONE
            itemView.findViewById<CustomFontTextView>(R.id.see_all_transactions_button).visibility =
                View.GONE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container).visibility =
                View.GONE
            itemView.findViewById<ShimmerFrameLayout>(R.id.transactions_loading_shimmer_view_container)
                .stopShimmer()
            itemView.findViewById<CustomFontTextView>(R.id.no_transactions_button).visibility =
                View.GONE
            itemView.findViewById<Group>(R.id.snapshot_error_group).visibility = View.GONE
        }

        /**
         * Reads name, number, balance and status from the base state type, so every state variant
         * supplies them and each render method calls this one.
         */
        private fun bindAccountEssentials(uiStateSnapshot: SnapshotAccountUIState) {
            itemView.findViewById<CustomFontTextView>(R.id.snapshot_account_name).text =
                uiStateSnapshot.accountName
            itemView.findViewById<CustomFontTextView>(R.id.snapshot_account_number).text =
                uiStateSnapshot.accountNumber
            itemView.findViewById<CustomFontTextView>(R.id.snapshot_account_balance).text =
                uiStateSnapshot.balance
            itemView.findViewById<CustomFontTextView>(R.id.account_status).text =
                uiStateSnapshot.status
        }
    }
}
