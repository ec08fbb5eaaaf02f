/*
 * Shows one transaction of one account as a single scrolling list built from ten stacked adapters,
 * each drawing one section such as the amount, the account, the detail fields, check images, the
 * memo or the dispute link. The view model gets the account and transaction through setup, and
 * each of its LiveData streams switches on or fills one adapter, which is then redrawn in full. An
 * error signal both shows the in-list error section and opens a dialog. Coming back from an
 * external link opened through the result launcher makes the view model refresh.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.analytics.Analytics
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.OrbTransaction
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.common.util.NavigationUtils
import com.nortaria.mobile.orb.R

internal class TransactionDetailFragment(
    private val account: Account,
    private val transaction: OrbTransaction,
) : Fragment() {

    private val viewModel: TransactionDetailFragmentViewModel by viewModels()
    /**
     * The callback ignores the returned result and only asks the view model to reload, so anything
     * changed on the external page shows once the user comes back.
     */
    private val openExternalLinkResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refresh()
        }

    /**
     * Each observer replaces an adapter's state outright rather than changing single rows, so each
     * one redraws with notifyDataSetChanged, which this suppression covers.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.widget_accounts_transaction_detail, container, false)
        // The main loading section starts visible and the error section hidden until the view
        // model says otherwise. The check-image loading section further down also starts hidden.
        val loadingAdapter = TransactionDetailLoadingAdapter(true)
        val errorAdapter = TransactionDetailErrorAdapter(false)
        val amountAdapter = TransactionDetailAmountAdapter(transaction.amount)
        val accountAdapter = TransactionDetailAccountItemAdapter(account)
        val detailsAdapter = TransactionDetailListItemAdapter()
        val checkLoadingAdapter = TransactionDetailLoadingAdapter(false)
        val checkImageAdapter = TransactionDetailCheckImageAdapter()
        val viewSsoCheckImageAdapter =
            TransactionDetailViewSsoCheckImageAdapter(resources) { ssoUrl: String ->
                NavigationUtils.getInstance()
                    .launchExternalWebViewActivity(context, ssoUrl)
            }
        val editableMemoAdapter =
            TransactionDetailEditableMemoAdapter(viewModel)
        val mobileDisputeLinkAdapter =
            TransationDetailMobileDisputeLinkAdapter(viewModel)

        // The order given here is the order the sections appear on screen, top to bottom.
        val concatAdapter = ConcatAdapter(
            amountAdapter,
            accountAdapter,
            loadingAdapter,
            detailsAdapter,
            errorAdapter,
            checkLoadingAdapter,
            checkImageAdapter,
            viewSsoCheckImageAdapter,
            editableMemoAdapter,
            mobileDisputeLinkAdapter
        )

        viewModel.showLoadingLiveData.observe(
            viewLifecycleOwner
        ) { shouldShowLoading: Boolean ->
            loadingAdapter.showLoading = shouldShowLoading
            loadingAdapter.notifyDataSetChanged()
        }
        // A true value opens the dialog and also shows the error section. A false value only hides
        // the section.
        viewModel.showErrorLiveData.observe(
            viewLifecycleOwner
        ) { shouldShowError: Boolean ->
            if (shouldShowError) {
                showTransactionDetailsErrorDialog()
            }
            errorAdapter.showError = shouldShowError
            errorAdapter.notifyDataSetChanged()
        }
        viewModel.detailFieldsLiveData.observe(
            viewLifecycleOwner
        ) { items: List<Pair<String, String>> ->
            detailsAdapter.items = items
            detailsAdapter.notifyDataSetChanged()
        }
        viewModel.editableMemoTextLiveData.observe(
            viewLifecycleOwner
        ) { editableMemoText: String? ->
            editableMemoAdapter.showMemo = true
            editableMemoAdapter.memo = editableMemoText
            editableMemoAdapter.notifyDataSetChanged()
        }
        viewModel.checkImagesEnabledLiveData.observe(
            viewLifecycleOwner
        ) { shouldShow: Boolean ->
            checkLoadingAdapter.showLoading = shouldShow
            checkLoadingAdapter.notifyDataSetChanged()
        }
        viewModel.checkImagesLiveData.observe(
            viewLifecycleOwner
        ) { checkImages: List<Bitmap> ->
            checkLoadingAdapter.showLoading = false
            checkLoadingAdapter.notifyDataSetChanged()
            checkImageAdapter.checkImages = checkImages
            checkImageAdapter.notifyDataSetChanged()
        }
        // The label and the URL come on separate streams. Each emission redraws the SSO section
        // with whatever value the other stream last set.
        viewModel.ssoCheckImageLabelLiveData.observe(
            viewLifecycleOwner
        ) { ssoCheckImageLabel: String? ->
            viewSsoCheckImageAdapter.label = ssoCheckImageLabel
            viewSsoCheckImageAdapter.notifyDataSetChanged()
        }
        viewModel.ssoCheckImageUrlLiveData.observe(
            viewLifecycleOwner
        ) { ssoUrl: String? ->
            viewSsoCheckImageAdapter.ssoUrl = ssoUrl
            viewSsoCheckImageAdapter.notifyDataSetChanged()
        }
        viewModel.mobileDisputeLinkLiveData.observe(
            viewLifecycleOwner
        ) { showDisputeButton: Boolean ->
            mobileDisputeLinkAdapter.showDisputeButton = showDisputeButton
            mobileDisputeLinkAdapter.notifyDataSetChanged()
        }
        viewModel.openExternalLinkLiveData.observe(
            viewLifecycleOwner
        ) { disputeWebsiteLink: String ->
            val context = context
            if (context != null) {
                Navigator.showExternalWebUrl(
                    context, disputeWebsiteLink, null,
                    openExternalLinkResultLauncher
                )
            }
        }

        // This is called after every observer is attached, so each view creation restarts the view
        // model with this fragment's account and transaction.
        viewModel.setup(account, transaction)

        view.findViewById<RecyclerView>(R.id.transaction_details).adapter = concatAdapter
        view.findViewById<RecyclerView>(R.id.transaction_details).layoutManager =
            LinearLayoutManager(context)

        // Logs one event each time the view is created.
        Analytics.logEvent(context, "transaction_details", "custom_event")

        return view
    }

    private fun showTransactionDetailsErrorDialog() {
        val nortariaDialog = NortariaDialog.newInstance(
            getString(R.string.widget_accounts_transaction_details_failed),
            null,
            getString(android.R.string.ok),
            null,
            null,
            true,
            null,
            false,
            false,
        )
        // The dialog goes into the parent fragment manager under this tag rather than this
        // fragment's own child manager.
        nortariaDialog.show(parentFragmentManager, "TRANSDETAILS")
    }
}
