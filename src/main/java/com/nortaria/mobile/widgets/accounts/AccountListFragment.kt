package com.nortaria.mobile.widgets.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase
import com.nortaria.mobile.common.user.accounts.AccountBinder
import com.nortaria.mobile.common.util.NavigationUtils
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.WidgetAccountsListFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The signed-in user's accounts; a tap opens the account's details. Pull to refresh reloads them.
 */
class AccountListFragment : Fragment() {
    @Inject lateinit var accountListPaymentInfoAccountTypesUseCase: AccountListPaymentInfoAccountTypesUseCase

    private val viewModel: AccountListFragmentViewModel by viewModels()
    private val adapter = AccountAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as MainApplication).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WidgetAccountsListFragmentBinding.inflate(inflater, container, false)
        binding.accountList.layoutManager = LinearLayoutManager(context)
        binding.accountList.adapter = adapter
        binding.accountswiperefresh.setOnRefreshListener { viewModel.loadAccounts() }

        // Payment info (loan due dates) shows only for the account types the settings name.
        viewLifecycleOwner.lifecycleScope.launch {
            val types = accountListPaymentInfoAccountTypesUseCase()
            adapter.paymentInfoAccountTypes = (types as? DataResult.Success)?.data
            adapter.notifyDataSetChanged()
        }

        viewModel.accountsLiveData.observe(viewLifecycleOwner) { accounts: List<Account>? ->
            binding.accountswiperefresh.isRefreshing = false
            adapter.accounts = accounts.orEmpty()
            adapter.notifyDataSetChanged()
            viewModel.loadActionableAlerts(accounts)
        }
        return binding.root
    }

    private inner class AccountAdapter : RecyclerView.Adapter<AccountBinder.AccountViewHolder>() {
        var accounts: List<Account> = listOf()
        var paymentInfoAccountTypes: List<String>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountBinder.AccountViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.account_item, parent, false))

        override fun onBindViewHolder(holder: AccountBinder.AccountViewHolder, position: Int) {
            val account = accounts[position]
            AccountBinder.bindViews(holder, account, paymentInfoAccountTypes)
            holder.itemView.setOnClickListener {
                val route = activity?.intent?.getStringExtra(NavigationUtils.WIDGET_ROUTE_EXTRA).orEmpty()
                Navigator.showAccountDetailsV1(it.context, account.accountId, route)
            }
        }

        override fun getItemCount() = accounts.size
    }
}
