/*
 * Hosts the quick-bill-pay screen: it binds QuickBillPayActivityViewModel to the layout and shows
 * a shimmer of placeholder payees until the first payee list arrives, then feeds each list
 * emission into PayeeAdapter. Most user-driven steps come back as LiveData actions from that view
 * model. The observers here answer them by hiding the keyboard, opening one of four bottom sheets,
 * routing to the bill-pay widget or redirecting to the disclosure screen. The nested bottom-sheet
 * fragments fetch the same activity-scoped view model and read their sheet models from its
 * selectedPayeeViewModel. A global-layout listener, present between onStart and onStop, keeps
 * keyboardVisible current.
 */
package com.nortaria.mobile.common.quickbillpay.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.managers.DisclosureManager
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.common.util.WidgetRouteHelper
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.QuickBillPayActivityBinding
import com.nortaria.mobile.orb.databinding.QuickBillPayAmountBottomSheetBinding
import com.nortaria.mobile.orb.databinding.QuickBillPayMethodAndDateBottomSheetBinding
import com.nortaria.mobile.orb.databinding.QuickBillPayMfaBottomSheetBinding
import com.nortaria.mobile.orb.databinding.QuickBillPaySortPayeeBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Intent extra key for the account id, also read by QuickBillPayDisclosureActivity. The companion
 * object declares an equal key.
 */
const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
/**
 * Route keywords. The bill-pay widget observer in onCreate searches for the same four strings.
 */
const val BILL_PAY_V2 = "BillPayV2"
const val BILL_PAY_SSO = "BillPaySSO"
const val IPAYSSOV2 = "IPAYSSOV2"
const val FISSSOV2 = "FISSSOV2"

class QuickBillPayActivity : BaseOrbActivity() {
    /**
     * Scoped to this activity, so each bottom-sheet fragment below that calls ViewModelProvider
     * with the activity gets this same instance and its state.
     */
    private val quickBillPayActivityViewModel: QuickBillPayActivityViewModel by lazy {
        ViewModelProvider(
            this
        ).get(QuickBillPayActivityViewModel::class.java)
    }
    /**
     * Both adapters are created in onCreate before anything uses them. showLoading touches
     * payeeLoadingAdapter, so that adapter must be assigned first.
     */
    private lateinit var payeeLoadingAdapter: PayeeLoadingAdapter
    private lateinit var payeeAdapter: PayeeAdapter

    //  Keyboard listeners
    private var keyboardVisible: Boolean = false
    /**
     * Assigned in onCreate, which runs before onStart registers keyboardLayoutListener, so the
     * listener reads an initialised view.
     */
    private lateinit var rootView: View
    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        //  The keyboard is treated as visible once the root view's height/width ratio drops to 1.3 or below
        val rootHeight: Int = rootView.height
        // For a 1080x2200 root the ratio is about 2.04, so the flag is false. When the keyboard
        // shrinks it to 1080x1300, the ratio is about 1.20, so the flag is true. In landscape the
        // ratio is already below 1, so the flag reads true there.
        keyboardVisible = rootHeight.toFloat() / rootView.width <= 1.3f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: QuickBillPayActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.quick_bill_pay_activity)
        rootView = binding.root
        // Stays null when the intent lacks the extra. The disclosure redirect later passes an
        // empty string in that case.
        quickBillPayActivityViewModel.accountId = intent.getStringExtra(EXTRA_ACCOUNT_ID)
        binding.activityViewmodel = quickBillPayActivityViewModel
        binding.lifecycleOwner = this

        this.setSupportActionBar(findViewById(R.id.quick_bill_pay_toolbar))
        supportActionBar?.title = getString(R.string.quick_bill_pay_landing_screen_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The translucent flag is cleared and bar-background drawing enabled so that the
        // statusBarColor assignment takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarBackground)

        payeeLoadingAdapter = PayeeLoadingAdapter(this)
        binding.quickBillPayPayeesListLoadingRecyclerView.adapter = payeeLoadingAdapter
        binding.quickBillPayPayeesListLoadingRecyclerView.layoutManager =
            LinearLayoutManager(this)

        // The real list stays hidden behind the shimmer until payeeListLiveData first emits.
        showLoading(binding)

        payeeAdapter = PayeeAdapter(this, this, quickBillPayActivityViewModel)
        binding.quickBillPayPayeesList.adapter = payeeAdapter
        binding.quickBillPayPayeesList.layoutManager = LinearLayoutManager(this)

        val quickBillPaySwipeRefreshLayout: SwipeRefreshLayout =
            binding.quickBillPaySwipeRefreshLayout
        // A pull to refresh asks the view model for payees again. The spinner is turned off in the
        // payee list observer, not here.
        quickBillPaySwipeRefreshLayout.setOnRefreshListener { quickBillPayActivityViewModel.refreshPayees() }

        // Each emission replaces the adapter's whole list rather than adding to it, then ends the
        // loading state and any pull-to-refresh spinner.
        quickBillPayActivityViewModel.payeeListLiveData.observe(this) { payeeList ->
            hideLoading(binding)
            payeeAdapter.payeeList.clear()
            payeeAdapter.payeeList.addAll(payeeList)
            payeeAdapter.notifyDataSetChanged()
            quickBillPaySwipeRefreshLayout.isRefreshing = false
        }
        quickBillPayActivityViewModel.hideKeyboardLiveDataAction.observe(this) {
            // Hides the keyboard only when the layout listener has judged it visible; otherwise
            // the action has no effect.
            if (keyboardVisible) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
        quickBillPayActivityViewModel.showSortBottomSheetLiveDataAction.observe(this) {
            // A new sort sheet is created and shown on every action, without the tag lookup the
            // other sheets use.
            val billPaySortPayeeBottomSheetDialogFragment =
                BillPaySortPayeeBottomSheetDialogFragment.newInstance()
            billPaySortPayeeBottomSheetDialogFragment.show(
                supportFragmentManager,
                TAG_BILL_PAY_SORT_BOTTOM_SHEET
            )
        }
        quickBillPayActivityViewModel.showMFABottomSheetLiveDataAction.observe(this) {
            // Reuses a fragment already registered under the tag. The isAdded check below stops
            // the same sheet from being shown twice when the action fires again while it is open.
            val billPayMFABottomSheetDialogFragment =
                supportFragmentManager.findFragmentByTag(TAG_BILL_PAY_MFA_BOTTOM_SHEET) as? BillPayMFABottomSheetDialogFragment ?: BillPayMFABottomSheetDialogFragment.newInstance()
            if (!billPayMFABottomSheetDialogFragment.isAdded) {
                billPayMFABottomSheetDialogFragment.show(
                    supportFragmentManager,
                    TAG_BILL_PAY_MFA_BOTTOM_SHEET
                )
            }
        }
        quickBillPayActivityViewModel.showAmountBottomSheetLiveDataAction.observe(this) {
            // Same reuse-and-isAdded pattern as the MFA sheet, keyed by the amount tag.
            val billPayAmountBottomSheetDialogFragment =
                supportFragmentManager.findFragmentByTag(TAG_BILL_PAY_AMOUNT_BOTTOM_SHEET) as? BillPayAmountBottomSheetDialogFragment ?: BillPayAmountBottomSheetDialogFragment.newInstance()
            if (!billPayAmountBottomSheetDialogFragment.isAdded) {
                billPayAmountBottomSheetDialogFragment.show(
                    supportFragmentManager,
                    TAG_BILL_PAY_AMOUNT_BOTTOM_SHEET
                )
            }
        }
        quickBillPayActivityViewModel.showMethodAndDateBottomSheetLiveDataAction.observe(this) {
            // Same pattern again, keyed by the method-and-date tag.
            val billPayMethodAndDateBottomSheetFragment =
                supportFragmentManager.findFragmentByTag(TAG_BILL_PAY_METHOD_AND_DATE_SHEET) as? BillPayMethodAndDateBottomSheetDialogFragment ?: BillPayMethodAndDateBottomSheetDialogFragment.newInstance()
            if (!billPayMethodAndDateBottomSheetFragment.isAdded) {
                billPayMethodAndDateBottomSheetFragment.show(
                    supportFragmentManager,
                    TAG_BILL_PAY_METHOD_AND_DATE_SHEET
                )
            }
        }
        quickBillPayActivityViewModel.navigateToBillPayWidgetLiveDataAction.observe(this) {

            val keywordList =
                listOf("BillPayV2", "BillPaySSO", "IPAYSSOV2", "FISSSOV2")
            val routeIdentifier = DrawerUtils.getRouteByKeyword(keywordList)
            // Navigation happens only when both the route identifier and its fragment path are
            // non-empty; otherwise the action ends here with nothing shown.
            if(!TextUtils.isEmpty(routeIdentifier)){
                val fragmentPath =
                    WidgetRouteHelper.getInstance(this@QuickBillPayActivity)
                        .getFragmentPath(routeIdentifier)
                if (!TextUtils.isEmpty(fragmentPath)) {
                    Navigator.showWidget(this@QuickBillPayActivity, routeIdentifier, fragmentPath)
                }
            }
        }

        quickBillPayActivityViewModel.navigateToBillPayDisclosureLiveDataAction.observe(this){
            // Redirects only when a DisclosureBillPay disclosure exists and is not yet accepted.
            // This activity finishes and the disclosure screen opens with the account id, or with
            // an empty string when it is null.
            if(DisclosureManager.getInstance().exists("DisclosureBillPay") && !DisclosureManager.getInstance().isAccepted("DisclosureBillPay")){
                finish()
                Navigator.showQuickBillPayDisclosure(this, quickBillPayActivityViewModel.accountId ?: "")
            }
        }
    }

    override fun onStart() {
        // Added here and removed in onStop, so the listener runs only while the activity is
        // started.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        super.onStart()
    }

    override fun onStop() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes this screen instead of doing up-navigation; other items go
        // to the base class.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The shimmer container and the payee list are shown alternately. The placeholder adapter is
     * notified so its rows appear under the shimmer.
     */
    private fun showLoading(binding: QuickBillPayActivityBinding) {
        binding.quickBillPayPayeesList.visibility = View.GONE
        binding.quickBillPayPayeesListLoadingShimmerViewContainer.visibility = View.VISIBLE
        binding.quickBillPayPayeesListLoadingShimmerViewContainer.startShimmer()
        payeeLoadingAdapter.notifyDataSetChanged()
    }

    /**
     * Called from the payee list observer. It reverses showLoading by stopping the shimmer and
     * revealing the real list.
     */
    private fun hideLoading(binding: QuickBillPayActivityBinding) {
        binding.quickBillPayPayeesListLoadingShimmerViewContainer.visibility = View.GONE
        binding.quickBillPayPayeesListLoadingShimmerViewContainer.stopShimmer()
        binding.quickBillPayPayeesList.visibility = View.VISIBLE
    }

    /**
     * Bottom sheet for choosing the payment method and date for the selected payee. It shares the
     * activity's view model and binds the payee's methodAndDateBottomSheetViewModel. It fills a
     * horizontal PaymentMethodAdapter and a calendar from that model's LiveData.
     */
    class BillPayMethodAndDateBottomSheetDialogFragment : BottomSheetDialogFragment() {
        private lateinit var activityViewModel: QuickBillPayActivityViewModel
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
                // activityViewModel stays uninitialized if activity is null, and
                // onCreateView and onStop would then throw on the lateinit access.
                activity?.let {
                    activityViewModel = ViewModelProvider(it).get(QuickBillPayActivityViewModel::class.java)
                }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding: QuickBillPayMethodAndDateBottomSheetBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.quick_bill_pay_method_and_date_bottom_sheet,
                    container,
                    false
                )
            binding.setLifecycleOwner(this)
            // If there is no selected payee, or it has no method-and-date model, the sheet shows
            // its layout with no view model bound and no observers.
            activityViewModel.selectedPayeeViewModel?.let {
                val methodsAndDateBottomSheetViewModel =
                    it.methodAndDateBottomSheetViewModel
                methodsAndDateBottomSheetViewModel?.let { nonNullMethodsAndDateBottomSheetViewModel ->
                    binding.viewModel = nonNullMethodsAndDateBottomSheetViewModel

                    //  Init payment method recyclerView
                    binding.paymentMethodRecyclerView.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // A new adapter is built each time the view is created, and the observer below
                    // fills it.
                    val paymentMethodAdapter =
                        PaymentMethodAdapter(context, viewLifecycleOwner)
                    binding.paymentMethodRecyclerView.adapter = paymentMethodAdapter
                    // Observed with viewLifecycleOwner so that a recreated view does not keep
                    // observers from the old one writing into a discarded adapter.
                    nonNullMethodsAndDateBottomSheetViewModel.paymentMethodViewModelListLiveData.observe(
                        viewLifecycleOwner
                    ) { paymentMethodItemViewModelList ->
                        paymentMethodAdapter.paymentMethodItemViewModelList.clear()
                        paymentMethodAdapter.paymentMethodItemViewModelList.addAll(
                            paymentMethodItemViewModelList
                        )
                        paymentMethodAdapter.notifyDataSetChanged()
                    }

                    //  Init payment calendar
                    nonNullMethodsAndDateBottomSheetViewModel.calendarViewModelLiveData.observe(
                        viewLifecycleOwner
                    ) { calendarViewModel ->
                        binding.paymentCalendarView.setup(calendarViewModel, viewLifecycleOwner)
                        // Turns off nested scrolling on the calendar's inner view so its scrolls
                        // are not passed to the bottom sheet as nested scrolls. The same is done
                        // for the method list below.
                        ViewCompat.setNestedScrollingEnabled(
                            binding.paymentCalendarView.findViewById(
                                R.id.iris_calendarview
                            ), false
                        )
                    }

                    //  close bottom sheet
                    nonNullMethodsAndDateBottomSheetViewModel.closeBottomSheetLiveDataAction.observe(
                        viewLifecycleOwner
                    ) { dismiss() }
                    ViewCompat.setNestedScrollingEnabled(binding.paymentMethodRecyclerView, false)
                }
            }
            return binding.root
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Expands the sheet fully each time it is shown. The design_bottom_sheet frame must
            // exist, or the !! throws.
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.setOnShowListener {
                val bottomSheetInternal =
                    dialog.findViewById<FrameLayout>(com.nortaria.api.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheetInternal!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            return dialog
        }

        /**
         * Lets the method-and-date model react to the sheet stopping. It does nothing when there
         * is no selected payee or model.
         */
        override fun onStop() {
            super.onStop()
            activityViewModel.selectedPayeeViewModel?.let {
                val methodsAndDateBottomSheetViewModel =
                    it.methodAndDateBottomSheetViewModel
                methodsAndDateBottomSheetViewModel?.onStop()
            }
        }

        companion object {
            fun newInstance(): BillPayMethodAndDateBottomSheetDialogFragment {
                return BillPayMethodAndDateBottomSheetDialogFragment()
            }
        }
    }

    /**
     * Bottom sheet for entering the amount. It binds the selected payee's
     * amountBottomSheetViewModel and dismisses itself when that model's close action fires.
     */
    class BillPayAmountBottomSheetDialogFragment : BottomSheetDialogFragment() {
        private lateinit var activityViewModel: QuickBillPayActivityViewModel
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
                activity?.let {
                    activityViewModel = ViewModelProvider(it).get(QuickBillPayActivityViewModel::class.java)
                }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding: QuickBillPayAmountBottomSheetBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.quick_bill_pay_amount_bottom_sheet,
                    container,
                    false
                )
            binding.setLifecycleOwner(this)
            // With no selected payee or amount model, the sheet stays unbound and no close
            // observer is registered.
            activityViewModel.selectedPayeeViewModel?.let {
                val amountBottomSheetViewModel =
                    it.amountBottomSheetViewModel
                amountBottomSheetViewModel?.let { nonNullamountBottomSheetViewModel ->
                    binding.viewModel = nonNullamountBottomSheetViewModel
                    nonNullamountBottomSheetViewModel.closeBottomSheetLiveDataAction.observe(
                        viewLifecycleOwner
                    ) { dismiss() }
                }
            }
            return binding.root
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.setOnShowListener {
                // Same forced expansion as the method-and-date sheet, written as one chained call.
                BottomSheetBehavior.from<FrameLayout>(
                    dialog.findViewById<FrameLayout>(com.nortaria.api.R.id.design_bottom_sheet)!!
                )
                    .setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            return dialog
        }

        override fun onStop() {
            super.onStop()
            activityViewModel.selectedPayeeViewModel?.let {
                val amountBottomSheetViewModel =
                    it.amountBottomSheetViewModel
                amountBottomSheetViewModel?.onStop()
            }
        }

        companion object {
            fun newInstance(): BillPayAmountBottomSheetDialogFragment {
                return BillPayAmountBottomSheetDialogFragment()
            }
        }
    }

    /**
     * MFA bottom sheet. It closes when the selected payee's closeMfaBottomSheetLiveDataAction
     * emits anything other than false, hiding the keyboard first.
     */
    class BillPayMFABottomSheetDialogFragment : BottomSheetDialogFragment() {
        private lateinit var activityViewModel: QuickBillPayActivityViewModel
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // setStyle has to run before the dialog is created in onCreateDialog, which is why it
            // is in onCreate.
            setStyle(STYLE_NORMAL, R.style.QuickBillPayMFADialogBottomSheet)
                activity?.let {
                    activityViewModel = ViewModelProvider(it).get(QuickBillPayActivityViewModel::class.java)
                }

        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding: QuickBillPayMfaBottomSheetBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.quick_bill_pay_mfa_bottom_sheet,
                    container,
                    false
                )
            binding.lifecycleOwner = this
            activityViewModel.selectedPayeeViewModel?.let {
                val mfaBottomSheetViewModel = it.mfaBottomSheetViewModel
                mfaBottomSheetViewModel?.let { nonNullMFABottomSheetViewModel ->
                    binding.viewModel = nonNullMFABottomSheetViewModel
                    //  close dialog
                    activityViewModel.selectedPayeeViewModel?.closeMfaBottomSheetLiveDataAction?.observe(
                        viewLifecycleOwner
                    ) { closeDialog ->
                        if (closeDialog != false) {
                            // A null emission also counts as close, since only an explicit false
                            // is skipped. The keyboard is hidden before dismiss, while the code
                            // field is still in the view.
                            dismissKeyboard()
                            dismiss()
                        }
                    }
                }
            }
            return binding.root
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            dialog.setOnShowListener {
                val bottomSheetInternal =
                    dialog.findViewById<FrameLayout>(com.nortaria.api.R.id.design_bottom_sheet)
                val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            return dialog
        }

        override fun onStop() {
            // Unlike the other sheets, the MFA model's onStop runs before super.onStop.
            activityViewModel.selectedPayeeViewModel?.let {
                val mfaBottomSheetViewModel = it.mfaBottomSheetViewModel
                mfaBottomSheetViewModel?.onStop()
            }
            super.onStop()
        }

        private fun dismissKeyboard() {
            val activity = activity
            if (activity != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the code field's window token. The !! throws if the view is gone or lacks
                // mfa_code_edit_text, so this must run while the view exists.
                imm.hideSoftInputFromWindow(view?.findViewById<EditText>(R.id.mfa_code_edit_text)!!.windowToken, 0)
            }
        }

        companion object {
            fun newInstance(): BillPayMFABottomSheetDialogFragment {
                return BillPayMFABottomSheetDialogFragment()
            }
        }
    }

    /**
     * Bottom sheet for sorting payees. It binds the shared activity view model directly rather
     * than a per-payee model.
     */
    class BillPaySortPayeeBottomSheetDialogFragment : BottomSheetDialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val binding: QuickBillPaySortPayeeBottomSheetBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.quick_bill_pay_sort_payee_bottom_sheet,
                container,
                false
            )
            binding.setLifecycleOwner(this)
            // The view model is bound only when the fragment is attached to an activity; otherwise
            // the layout is returned unbound.
            if (activity != null) {
                val activityViewModel = ViewModelProvider(
                    activity as FragmentActivity
                ).get(
                    QuickBillPayActivityViewModel::class.java
                )
                binding.activityViewModel = activityViewModel
            }
            return binding.root
        }

        companion object {
            fun newInstance(): BillPaySortPayeeBottomSheetDialogFragment {
                return BillPaySortPayeeBottomSheetDialogFragment()
            }
        }
    }

    /**
     * Fragment tags used both to show each sheet and to look up an already-added one before
     * showing it again.
     */
    companion object {
        const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
        private const val TAG_BILL_PAY_MFA_BOTTOM_SHEET = "bill_pay_mfa_bottom_sheet_fragment"
        private const val TAG_BILL_PAY_AMOUNT_BOTTOM_SHEET = "bill_pay_amount_bottom_sheet_fragment"
        private const val TAG_BILL_PAY_METHOD_AND_DATE_SHEET = "bill_pay_method_and_date_bottom_sheet_fragment"
        private const val TAG_BILL_PAY_SORT_BOTTOM_SHEET = "bill_pay_sort_bottom_sheet_fragment"
    }
}
