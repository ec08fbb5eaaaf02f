/*
 * Builds the details tab as one RecyclerView that stacks four adapters in fixed order: account
 * number, detail items, error row, message footer. Each adapter follows its own LiveData, three
 * from this fragment's AccountDetailFragmentViewModel and the footer text from the activity's
 * shared view model. Details arrive as the sticky AccountDetailsEvent while the fragment is
 * started; a success with data goes to setData with the matching account, and anything else turns
 * the error row on.
 */
package com.nortaria.mobile.widgets.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent
import com.nortaria.mobile.common.util.PostAuthActionRepo
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.databinding.WidgetAccountsDetailListBinding
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailAccountNumberAdapter
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailDisplayItem
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailErrorAdapter
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailFragmentViewModel
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailListItemAdapter
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailMessageFooterAdapter
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The details tab of AccountDetailActivity: account number, the detail fields (in sections when
 * the server uses headers), an error row when there are none, and the core's message as footer.
 */
class AccountDetailFragment : Fragment() {
    @Inject lateinit var postAuthActionRepo: PostAuthActionRepo

    private val viewModel: AccountDetailFragmentViewModel by viewModels()
    /**
     * activityViewModels returns the instance AccountDetailActivity uses, so the footer message
     * and the account list come from its loads.
     */
    private val activityViewModel: AccountDetailActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as MainApplication).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WidgetAccountsDetailListBinding.inflate(inflater, container, false)
        val accountNumberAdapter = AccountDetailAccountNumberAdapter(viewModel = viewModel)
        val listItemAdapter = AccountDetailListItemAdapter()
        val errorAdapter = AccountDetailErrorAdapter(false)
        // The footer stays empty until accountMessageLiveData emits.
        val footerAdapter = AccountDetailMessageFooterAdapter("")
        binding.detailList.layoutManager = LinearLayoutManager(context)
        // ConcatAdapter lays out its adapters in argument order, so the account number row is
        // first and the footer last.
        binding.detailList.adapter = ConcatAdapter(accountNumberAdapter, listItemAdapter, errorAdapter, footerAdapter)

        // Tied to viewLifecycleOwner, so observers end with the view and a recreated view gets
        // fresh ones without duplicates.
        viewModel.showAccountNumberLiveData.observe(viewLifecycleOwner) { show: Boolean ->
            accountNumberAdapter.showAccountNumber = show
            accountNumberAdapter.notifyDataSetChanged()
        }
        viewModel.detailItemLiveData.observe(viewLifecycleOwner) { items: List<AccountDetailDisplayItem> ->
            listItemAdapter.items = items
            listItemAdapter.notifyDataSetChanged()
        }
        viewModel.showErrorLiveData.observe(viewLifecycleOwner) { show: Boolean ->
            errorAdapter.showError = show
            errorAdapter.notifyDataSetChanged()
        }
        activityViewModel.accountMessageLiveData.observe(viewLifecycleOwner) { message: String ->
            footerAdapter.messageFooter = message
            footerAdapter.notifyDataSetChanged()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers the latest sticky AccountDetailsEvent at once, so a tab
        // created after the load still shows it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Events posted while stopped are not delivered, but the sticky one is replayed at the
        // next onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(sticky = true)
    fun onAccountDetails(event: AccountDetailActivity.AccountDetailsEvent) {
        val details = event.mData
        // Both checks are needed: a SUCCESS whose mData is null is shown as an error.
        if (event.status == LoadDataCompletedEvent.SUCCESS && details != null) {
            // null when the account list is missing, empty or lacks the id; setData then receives
            // null for the account.
            val account = activityViewModel.accountsLiveData.value?.firstOrNull { it.accountId == event.mAccountId }
            viewModel.setData(details, account)
        } else {
            // Writes the error flag straight into the fragment's view model, which the error
            // adapter observes.
            viewModel.showErrorLiveData.value = true
        }
    }
}
