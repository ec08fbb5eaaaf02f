/*
 * Loads the user's accounts through AccountDetailActivityViewModel and fills the top pager with
 * them. Whenever the pager settles on a new account, it posts AccountSelectedEvent and loads that
 * account's details. Loaded details come back through accountDetailsLiveData, rename the bottom
 * tabs and are re-posted as a sticky AccountDetailsEvent, which the tab fragments pick up even if
 * they register later. selectedAccount is the shared state: select ignores a repeat of it, and
 * swipe-to-refresh reloads it, or the whole list when none is selected; the sticky events are
 * cleared only when the activity finishes.
 */
package com.nortaria.mobile.widgets.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.AccountDetailsResponse
import com.nortaria.api.data.OrbTransaction
import com.nortaria.mobile.common.activity.BaseWidgetActivity
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.common.user.accounts.AccountBinder
import com.nortaria.mobile.common.util.NavigationUtils
import com.nortaria.mobile.common.util.getColor
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.WidgetsAccountsAccountDetailBinding
import org.greenrobot.eventbus.EventBus

/**
 * One account at a time: a pager of the user's accounts on top, and below it the selected
 * account's transactions (TransactionListFragment) and details (AccountDetailFragment). Both
 * fragments follow the selection through the sticky events declared here.
 */
class AccountDetailActivity : BaseWidgetActivity(), TransactionListFragment.TransactionListCallbacks {

    /** Posted (sticky) when the pager settles on an account. */
    class AccountSelectedEvent(@JvmField val mAccountId: String)

    /** Posted (sticky) when the selected account's details load or fail; mData is null on error. */
    class AccountDetailsEvent(status: Int, @JvmField val mAccountId: String, @JvmField val mData: AccountDetailsResponse?) :
        LoadDataCompletedEvent(status)

    /** Posted when the header is fully expanded again. */
    class CollapsingToolbarOpenEvent

    /** Posted when the user starts swiping to another account. */
    class CloseSearchScrollEvent

    /**
     * The account id extra picks the first page; when no loaded account matches it, the first
     * account is shown.
     */
    companion object {
        private const val EXTRA_ACCOUNT_ID = "accountId"

        @JvmStatic
        fun newIntent(context: Context, id: String, route: String): Intent =
            Intent(context, AccountDetailActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_ID, id)
                putExtra(NavigationUtils.WIDGET_ROUTE_EXTRA, route)
            }
    }

    private lateinit var binding: WidgetsAccountsAccountDetailBinding
    private lateinit var viewModel: AccountDetailActivityViewModel
    /**
     * Backs both the pager adapter's count and the index lookups in onPageSelected; it is replaced
     * whole on each load, and a new adapter is set right after.
     */
    private var accounts: List<Account> = listOf()
    private var selectedAccount: Account? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WidgetsAccountsAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbarAndDrawer(ToolbarInfo(getString(R.string.widget_accounts_detail_title),
                ToolbarButtonInfo.LeftButton.BACK))

        viewModel = ViewModelProvider(this).get(AccountDetailActivityViewModel::class.java)

        val tabs = BottomPagerAdapter()
        binding.bottomPager.adapter = tabs
        binding.accountPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Indexes accounts, the same list the current AccountPagerAdapter counts from.
            override fun onPageSelected(position: Int) = select(accounts[position])

            override fun onPageScrollStateChanged(state: Int) {
                // Posted as soon as a drag begins, not when the page is changed in code.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    EventBus.getDefault().post(CloseSearchScrollEvent())
                }
            }
        })
        binding.appbarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.accountdetailswiperefresh.isEnabled = verticalOffset == 0
            if (verticalOffset == 0) {
                EventBus.getDefault().post(CollapsingToolbarOpenEvent())
            }
        }
        binding.accountdetailswiperefresh.setOnRefreshListener {
            // With no account selected yet, for example after a failed first load, refresh retries
            // the account list instead of details.
            selectedAccount?.let { viewModel.loadAccountDetails(it) } ?: viewModel.loadAccounts()
        }

        // Each emission rebuilds the pager adapter so pages reflect the new list; on failure the
        // list becomes empty and so does the pager.
        viewModel.accountsLiveData.observe(this) { loaded: List<Account>? ->
            accounts = loaded.orEmpty()
            binding.accountPager.adapter = AccountPagerAdapter()
            // A failed load ends the spinner here because no details load will follow; the sticky
            // error event lets the details tab show its error row.
            if (loaded == null) {
                binding.accountdetailswiperefresh.isRefreshing = false
                EventBus.getDefault().postSticky(AccountDetailsEvent(LoadDataCompletedEvent.ERROR,
                        intent.getStringExtra(EXTRA_ACCOUNT_ID).orEmpty(), null))
                return@observe
            }
            // indexOfFirst gives -1 when no account matches the extra or the extra is missing;
            // coerceAtLeast(0) turns that into 0, e.g. an unknown id among 3 accounts opens the
            // first one.
            val index = accounts.indexOfFirst { it.accountId == intent.getStringExtra(EXTRA_ACCOUNT_ID) }
                .coerceAtLeast(0)
            // A successful but empty list selects nothing.
            if (accounts.isNotEmpty()) {
                binding.accountPager.currentItem = index
                // select is called directly as well; its repeat check stops a second details load
                // if onPageSelected also reported the same account.
                select(accounts[index])
            }
        }
        viewModel.accountDetailsLiveData.observe(this) { event: AccountDetailsEvent ->
            binding.accountdetailswiperefresh.isRefreshing = false
            tabs.details = event.mData
            tabs.notifyDataSetChanged()
            // Sticky, so fragments that register later in onStart still receive the latest
            // details.
            EventBus.getDefault().postSticky(event)
        }
        viewModel.loadAccounts()
    }

    private fun select(account: Account) {
        // Skips reloading when the same account is reported twice, e.g. by the initial selection
        // and by onPageSelected.
        if (selectedAccount?.accountId == account.accountId) {
            return
        }
        selectedAccount = account
        binding.accountColor.setBackgroundColor(account.getColor(resources))
        // Posted before the load starts, so listeners switch accounts before the matching
        // AccountDetailsEvent arrives.
        EventBus.getDefault().postSticky(AccountSelectedEvent(account.accountId))
        viewModel.loadAccountDetails(account)
    }

    /**
     * Returns null; the two tab fragments come from BottomPagerAdapter instead.
     */
    override fun provideFragment(): Fragment? = null

    override fun transactionSelected(transaction: OrbTransaction) {
        // Ignored while no account is selected.
        selectedAccount?.let { Navigator.showTransactionDetails(this, it, transaction) }
    }

    override fun filterMenuOpened() {
        // Collapsing the header also turns off pull-to-refresh through the offset listener;
        // searchOpened below does the same.
        binding.appbarLayout.setExpanded(false)
    }

    override fun searchOpened() {
        binding.appbarLayout.setExpanded(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a configuration change the activity is recreated without finishing, so the sticky
        // events stay for the new fragments; they are dropped only on a final exit.
        if (isFinishing) {
            EventBus.getDefault().removeStickyEvent(AccountSelectedEvent::class.java)
            EventBus.getDefault().removeStickyEvent(AccountDetailsEvent::class.java)
        }
    }

    private inner class AccountPagerAdapter : PagerAdapter() {
        override fun getCount() = accounts.size

        /**
         * Items are the page views themselves, since instantiateItem returns the inflated view.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(R.layout.account_item, container, false)
            AccountBinder.bindViews(AccountBinder.AccountViewHolder(view), accounts[position], null)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    /** Transactions first, then details; the server may name the two tabs. */
    private inner class BottomPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Latest details, null before the first load and after an error; used only for the tab
         * titles.
         */
        var details: AccountDetailsResponse? = null

        override fun getCount() = 2

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for the position, so
         * these fragments get their data from events and the shared view model, not from
         * arguments.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) TransactionListFragment() else AccountDetailFragment()

        override fun getPageTitle(position: Int): CharSequence =
            if (position == 0) {
                details?.transactionsLabel ?: getString(R.string.widget_accounts_transactions_tab)
            } else {
                details?.detailsLabel ?: getString(R.string.widget_accounts_details_tab)
            }
    }
}
