/*
 * Shows actionable alert cards followed by account rows in one RecyclerView, joined by a
 * ConcatAdapter. Accounts arrive from the view model's LiveData, and each update stops the refresh
 * spinner, replaces the account rows and asks for the alerts that match those accounts. The alerts
 * then come back through a second LiveData that fills the alert adapter. A separate coroutine
 * fetches which account types get payment info and redraws the account rows when it returns; the
 * use case it calls must be injected in onCreate, before onCreateView runs.
 */
package com.nortaria.mobile.widgets.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase
import com.nortaria.mobile.common.actionablealerts.view.ActionableAlertCard
import com.nortaria.mobile.common.actionablealerts.viewmodel.ActionableAlertViewModel
import com.nortaria.mobile.common.actionablealerts.viewmodel.AndroidPay
import com.nortaria.mobile.common.androidpay.view.AndroidPayCard
import com.nortaria.mobile.common.androidpay.viewmodel.AndroidPayViewModel
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.fragment.WidgetFragment
import com.nortaria.mobile.common.listeners.OnWidgetFragmentInteractionListener
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.common.user.accounts.AccountBinder
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.common.util.NavigationUtils
import com.nortaria.mobile.common.util.SharedPreferencesHelper
import com.nortaria.mobile.common.webview.WebViewFragment
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.activity.MainActivity
import com.nortaria.mobile.orb.databinding.WidgetAccountsListFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in user's accounts, below their actionable alerts; a tap opens the account's details.
 * Pull to refresh reloads them.
 */
class AccountListFragment : Fragment() {
    @Inject lateinit var accountListPaymentInfoAccountTypesUseCase: AccountListPaymentInfoAccountTypesUseCase

    /**
     * viewModels() scopes this to the fragment, so it survives view recreation, and the observers
     * below re-attach to the same LiveData each time onCreateView runs.
     */
    private val viewModel: AccountListFragmentViewModel by viewModels()
    private val adapter = AccountAdapter()
    private val alertAdapter = AlertAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as MainApplication).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WidgetAccountsListFragmentBinding.inflate(inflater, container, false)
        binding.accountList.layoutManager = LinearLayoutManager(context)
        // Alert rows come first: with 2 alerts and 3 accounts, positions 0 and 1 are cards and
        // positions 2 to 4 are accounts.
        binding.accountList.adapter = ConcatAdapter(alertAdapter, adapter)
        // A pull only starts the reload; the accounts observer below turns the spinner off when
        // new data arrives.
        binding.accountswiperefresh.setOnRefreshListener { viewModel.loadAccounts() }
        // The toolbar of this widget, as each widget sets its own when it opens
        (activity as? OnWidgetFragmentInteractionListener)?.onToolbarChange(
            ToolbarInfo(getString(R.string.widget_accounts_list_title), ToolbarButtonInfo.LeftButton.DRAWER))
        // The main screen opens the interstitial that the server has for this widget's route
        arguments?.getString(WidgetFragment.ARG_ROUTE)?.let { route ->
            (activity as? MainActivity)?.activityViewModel?.checkForContent(ConfigHelper.getInstance(context).getRelativePath(route))
        }

        // Payment info (loan due dates) shows only for the account types the settings name.
        viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the types are fetched; the coroutine lives in the view's lifecycle
            // scope, so it is cancelled when the view is destroyed.
            val types = accountListPaymentInfoAccountTypesUseCase()
            // Any result other than Success leaves the types null, and that null is then passed to
            // AccountBinder for every row.
            adapter.paymentInfoAccountTypes = (types as? DataResult.Success)?.data
            adapter.notifyDataSetChanged()
        }

        // A null list is shown as empty, but loadActionableAlerts still receives the null itself.
        viewModel.accountsLiveData.observe(viewLifecycleOwner) { accounts: List<Account>? ->
            binding.accountswiperefresh.isRefreshing = false
            adapter.accounts = accounts.orEmpty()
            adapter.notifyDataSetChanged()
            // Alerts are requested after each accounts update, with that same list, so the alert
            // cards follow the accounts on screen.
            viewModel.loadActionableAlerts(accounts)
        }
        viewModel.actionableAlertsLiveData.observe(viewLifecycleOwner) { alerts ->
            alertAdapter.alerts = alerts.filterIsInstance<ActionableAlertViewModel>()
            // A card's button leads to a widget of the drawer, or to a page in the web view widget
            alertAdapter.alerts.forEach { alert ->
                alert.navigateToWidgetLiveData.observe(viewLifecycleOwner) { name ->
                    NavigationUtils.getInstance().loadWidget(activity as AppCompatActivity, DrawerUtils.getRouteByKeyword(name), null, true)
                }
                // Both navigation observers are bound to viewLifecycleOwner, so they are removed
                // when the view is destroyed; a URL opens in the web view widget through
                // Navigator.
                alert.navigateToUrlLiveData.observe(viewLifecycleOwner) { url ->
                    Navigator.showWidget(requireActivity(), url, WebViewFragment::class.java.name)
                }
            }
            alertAdapter.notifyDataSetChanged()
        }
        return binding.root
    }

    /**
     * An inner class, so that a row's click can reach the fragment's activity; the owner replaces
     * both lists from outside and then calls notifyDataSetChanged.
     */
    private inner class AccountAdapter : RecyclerView.Adapter<AccountBinder.AccountViewHolder>() {
        var accounts: List<Account> = listOf()
        var paymentInfoAccountTypes: List<String>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountBinder.AccountViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false))

        override fun onBindViewHolder(holder: AccountBinder.AccountViewHolder, position: Int) {
            val account = accounts[position]
            // The payment-info types may still be null when rows first bind, before the coroutine
            // returns; its later notifyDataSetChanged binds them again.
            AccountBinder.bindViews(holder, account, paymentInfoAccountTypes)
            holder.itemView.setOnClickListener {
                // The route is read from the host activity's intent at click time; with no
                // activity or no extra it is an empty string.
                val route = activity?.intent?.getStringExtra(NavigationUtils.WIDGET_ROUTE_EXTRA).orEmpty()
                // The lambda captures the account from this bind, and every rebind sets a new
                // listener, so a recycled row opens the account it now shows.
                Navigator.showAccountDetailsV1(it.context, account.accountId, route)
            }
        }

        override fun getItemCount() = accounts.size
    }

    private inner class AlertAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var alerts: List<ActionableAlertViewModel> = listOf()

        /** An Android Pay alert shows on its own card (1), the others on the alert card (0). */
        override fun getItemViewType(position: Int) = if (alerts[position].type is AndroidPay) 1 else 0

        /**
         * Cards are built in code, so layout params are set here to span the list's width with a
         * wrap-content height; both kinds observe through the view's lifecycle.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val card = if (viewType == 1) AndroidPayCard(parent.context).also { it.lifecycleOwner = viewLifecycleOwner }
                else ActionableAlertCard(parent.context).also { it.lifecycleOwner = viewLifecycleOwner }
            card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(card) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val card = holder.itemView
            if (card is AndroidPayCard) {
                // The cast holds because getItemViewType returns 1 only for an AndroidPay alert
                // type, and only view type 1 builds an AndroidPayCard.
                card.setAndroidPayEnum((alerts[position].type as AndroidPay).androidPayEnum)
                // The card wires its buttons (and drops observers of its owner) when it gets its view model
                val pay = AndroidPayViewModel(card.context).also { card.viewModel = it }
                pay.googlePayButtonAction.observe(viewLifecycleOwner) { openApp(AndroidPayCard.GOOGLE_PAY_APP_PACKAGE_NAME) }
                pay.samsungPayButtonAction.observe(viewLifecycleOwner) { openApp(AndroidPayCard.SAMSUNG_PAY_APP_PACKAGE_NAME) }
                // No thanks: the offer is not made again (the view model reads the same key)
                pay.noThanksButtonAction.observe(viewLifecycleOwner) { key ->
                    SharedPreferencesHelper.addPreference(card.context, key, false)
                    viewModel.loadActionableAlerts(viewModel.accountsLiveData.value)
                }
            } else {
                (card as ActionableAlertCard).viewModel = alerts[position]
            }
        }

        private fun openApp(packageName: String) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and then nothing is started.
            requireContext().packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }

        override fun getItemCount() = alerts.size
    }
}
