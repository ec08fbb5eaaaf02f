/*
 * Backs the quick bill-pay screen by loading provider settings and then the payee list, and by
 * exposing list, search, sort and error state as LiveData. One-shot actions such as navigation and
 * bottom sheets go out as SingleLiveEvent calls. Construction injects the use cases, reads the
 * saved sort and fetches settings. On success, getBillPayees runs with the current sort and
 * filter, and every later search-text or sort change reruns it, cancelling the previous fetch.
 * When the view model is cleared, the cached bill-pay data is wiped on a private IO scope.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel

import android.app.Application
import android.util.Pair
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.analytics.Analytics
import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.ProviderSettingsBillPayModel
import com.nortaria.mobile.common.quickbillpay.usecase.ClearBillPayCacheUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetPayeeSortUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetProviderSettingsBillPayUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.PayeeSort
import com.nortaria.mobile.common.quickbillpay.usecase.SetPayeeSortUseCase
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * getBillPayees matches this code as a substring of the error message to decide whether the user
 * must first accept the disclosure.
 */
const val QUICK_BILL_PAY_DISCLOSURE_ERROR_CODE = "436"

const val CLICK = "click"

class QuickBillPayActivityViewModel(val app: Application) : AndroidViewModel(app) {

	private val navIcon = R.drawable.ic_arrow_back_white_24dp

	private val job = Job()
	/**
	 * This scope is used only for clearing the cache in onCleared, because viewModelScope is
	 * cancelled when the view model is cleared.
	 */
	internal val coroutineScope = CoroutineScope(job + Dispatchers.IO)

	/**
	 * These injected fields are filled by the component inject call at the start of init and
	 * cannot be used before it.
	 */
	@Inject
	lateinit var getProviderSettingsBillPayUseCase: GetProviderSettingsBillPayUseCase

	@Inject
	lateinit var getBillPayeesUseCase: GetBillPayeesUseCase

	@Inject
	lateinit var getPayeeSortUseCase: GetPayeeSortUseCase

	@Inject
	lateinit var setPayeeSortUseCase: SetPayeeSortUseCase

	@Inject
	lateinit var clearBillPayCacheUseCase: ClearBillPayCacheUseCase

	/**
	 * Holds the first entry of the settings result; refreshPayees checks whether it is initialized
	 * to decide whether settings must be fetched first.
	 */
	lateinit var settingsModel: ProviderSettingsBillPayModel

	/**
	 * Together with searchExpanded, this decides whether the sort icon is shown: two payees with
	 * search collapsed show it, while one payee hides it.
	 */
	private var payeeCount = 0
	private var searchExpanded = false
	/**
	 * Once the user dismisses the error card, later errors keep it hidden until refreshPayees
	 * resets this flag.
	 */
	private var payeeErrorDismissed = false

	private lateinit var selectedPayeeSort: PayeeSort

	private var billPayeesJob: Job? = null

	var accountId: String? = null

	var selectedPayeeViewModel: PayeeViewModel? = null

	val navigationIconLiveData = MutableLiveData<Int?>(navIcon)
	val showSortIconLiveData = MutableLiveData(false)
	val hideKeyboardLiveDataAction = SingleLiveEvent<Boolean>()
	val payeeListLiveData = MutableLiveData<List<PayeeViewModel>>()
	val showSortBottomSheetLiveDataAction = SingleLiveEvent<Boolean>()
	val showMFABottomSheetLiveDataAction = SingleLiveEvent<Boolean>()
	val showAmountBottomSheetLiveDataAction = SingleLiveEvent<Boolean>()
	val showMethodAndDateBottomSheetLiveDataAction = SingleLiveEvent<Boolean>()
	val navigateToBillPayWidgetLiveDataAction = SingleLiveEvent<Boolean>()
	val navigateToBillPayDisclosureLiveDataAction = SingleLiveEvent<Boolean>()
	/**
	 * This is a plain MutableLiveData and not a single event, so a re-attached observer gets the
	 * card's current visibility again.
	 */
	val showPayeeErrorCardLiveDataAction = MutableLiveData<Boolean>(false)

	private var selectedPayeeFilter = ""
	val selectedPayeeSortOptionLiveData = MutableLiveData<Int>()

	init {
		(app as MainApplication).getComponent().inject(this)

		// The sort is loaded before getSettings runs, because the payee fetch that getSettings
		// starts reads selectedPayeeSort.
		viewModelScope.launch {
			selectedPayeeSort = getPayeeSortUseCase()
			selectedPayeeSortOptionLiveData.postValue(selectedPayeeSort.chipViewId)
			getSettings()
		}
	}

	/**
	 * Clears the child payee view models, then wipes the cache on the IO scope and cancels that
	 * scope on Main only after the wipe has returned.
	 */
	override fun onCleared() {
		super.onCleared()

		// clean up any other view models
		payeeListLiveData.value?.forEach { it.onCleared() }
		// make sure we don't hold onto any cached bill pay data
		coroutineScope.launch {
			clearBillPayCacheUseCase()
			withContext(Dispatchers.Main) {
				coroutineScope.cancel()
			}
		}
	}

	private suspend fun getSettings() {
		val result = getProviderSettingsBillPayUseCase()

		// A failed call and an empty settings list are handled alike: an empty payee list is
		// posted and the error card is shown.
		if (result !is DataResult.Success || result.data.isEmpty()) {
			payeeCount = 0
			payeeListLiveData.postValue(emptyList())
			showPayeeErrorView()
		} else {
			settingsModel = result.data[0]

			getBillPayees()
		}
	}

	/**
	 * With settings already loaded, this clears the cache, lets the error card show again and
	 * refetches the payees; without settings, it retries the settings load, which goes on to fetch
	 * the payees.
	 */
	fun refreshPayees() {
		if (this::settingsModel.isInitialized) {
			clearBillPayCacheUseCase()
			payeeErrorDismissed = false
			getBillPayees()
		} else {
			viewModelScope.launch {
				getSettings()
			}
		}
	}

	private fun getBillPayees() {
		// Each call cancels the previous fetch, so only the latest filter and sort fill the list.
		billPayeesJob?.cancel()
		billPayeesJob = viewModelScope.launch {
			val result = getBillPayeesUseCase(selectedPayeeSort, selectedPayeeFilter)
			// If a newer call cancelled this job while the use case was running, stop here so that
			// stale results never overwrite the newer list.
			ensureActive()

			if (result is DataResult.Success) {
				payeeCount = result.data.payeeList.size
				payeeListLiveData.postValue(result.data.payeeList.map {
					PayeeViewModel(
						it,
						this@QuickBillPayActivityViewModel
					)
				})
				// A successful result can still carry isError; the list it returns is posted, and
				// the error card is shown as well.
				if (result.data.isError) {
					showPayeeErrorView()
				}
				showSortIcon()
			} else if (result is DataResult.Error) {
				Timber.e(result.exception)
				// In the disclosure case the current list and error card are left as they are, and
				// only navigation is triggered.
				if (result.exception.message?.contains(QUICK_BILL_PAY_DISCLOSURE_ERROR_CODE) == true) {
					// we need to have accepted the bill pay disclosure
					navigateToBillPayDisclosureLiveDataAction.call()
				} else {
					payeeCount = 0
					payeeListLiveData.postValue(emptyList())
					showPayeeErrorView()
				}
			}
		}
	}

	/**
	 * Collapses every other payee card and records the matching one as selected; if no id matches,
	 * selectedPayeeViewModel keeps its old value.
	 */
	fun onPayeeCardExpand(payeeId: String) {
		payeeListLiveData.value?.forEach {
			if (it.payeeId != payeeId) {
				it.collapseAllViews()
			} else {
				selectedPayeeViewModel = it
			}
		}
	}

	private fun showSortIcon() {
		showSortIconLiveData.postValue(payeeCount > 1 && !searchExpanded)
	}

	private fun showPayeeErrorView() {
		if (!payeeErrorDismissed) {
			// Writes with setValue, so callers must be on the main thread.
			showPayeeErrorCardLiveDataAction.value = true
		}
	}

	fun onPayeeErrorViewClick() {
		payeeErrorDismissed = true
		showPayeeErrorCardLiveDataAction.value = false
	}

	fun onCreatePayeeButtonClick() {
		Analytics.logEvent(
			app,
			"full_billpay_widget",
			"custom_event",
			Pair("createPayee", "click")
		)
		navigateToBillPayWidgetLiveDataAction.call()
	}

	fun onSortButtonClick() {
		showSortBottomSheetLiveDataAction.call()
	}

	fun onSearchExpand() {
		searchExpanded = true
		navigationIconLiveData.value = null
		showSortIcon()
	}

	fun onPayeeListTouch(): Boolean {
		// Any touch on the list dismisses the keyboard.
		hideKeyboardLiveDataAction.call()
		return false // don't consume the event
	}

	fun onSearchCollapse(): Boolean {
		searchExpanded = false
		navigationIconLiveData.value = navIcon
		showSortIcon()
		return false // don't consume the event
	}

	fun onSearchTextChange(searchText: String) {
		selectedPayeeFilter = searchText
		// Before init has loaded the sort, the text is only stored, and the first fetch picks it
		// up.
		if (this::selectedPayeeSort.isInitialized) {
			getBillPayees()
		}
	}

	fun onSearchSubmitButtonClick() {
		hideKeyboardLiveDataAction.call()
	}

	fun showMFABottomSheet() {
		showMFABottomSheetLiveDataAction.call()
	}

	fun showAmountBottomSheet() {
		showAmountBottomSheetLiveDataAction.call()
	}

	fun showMethodAndDateBottomSheet() {
		showMethodAndDateBottomSheetLiveDataAction.call()
	}

	/**
	 * The same chip id is ignored. View.NO_ID, meaning the chip was unchecked, re-posts the
	 * current sort so that one chip stays checked. Any other id switches the sort, refetches the
	 * payees, saves the choice and updates the selected chip.
	 */
	fun onCheckChanged(checkedSortId: Int) {
		if (checkedSortId != selectedPayeeSort.chipViewId) {
			if (checkedSortId == View.NO_ID) {
				selectedPayeeSortOptionLiveData.value = selectedPayeeSort.chipViewId
			} else {

				selectedPayeeSort = PayeeSort.getById(checkedSortId)

				getBillPayees()
				viewModelScope.launch { setPayeeSortUseCase(PayeeSort.getById(checkedSortId)) }

				selectedPayeeSortOptionLiveData.value = checkedSortId
			}
		}
	}
}
