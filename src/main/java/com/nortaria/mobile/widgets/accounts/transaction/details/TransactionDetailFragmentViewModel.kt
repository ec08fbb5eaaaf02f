/*
 * Backs a transaction detail screen by publishing loading, error, detail rows, memo text, check
 * image and dispute link state through LiveData fields that the view observes. setup stores the
 * account and transaction and starts refresh, which fetches details from the API service and fills
 * those fields. The memo flag decides whether the memo field is moved out of the detail rows into
 * editable text. refresh and saveMemo read the lateinit account and transaction, so setup must run
 * first.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.nortaria.analytics.Analytics
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Artifact.GetCheckImagesUseCase
import com.nortaria.api.data.Field
import com.nortaria.api.data.Memo
import com.nortaria.api.data.OrbTransaction
import com.nortaria.api.orbfx.TransactionMemoEnabledUseCase
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.mobile.orb.MainApplication

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TransactionDetailFragmentViewModel @Inject constructor(val app: Application) : AndroidViewModel(app) {
    @Inject lateinit var orbfxApiService: OrbfxApiService
    @Inject lateinit var getCheckImagesUseCase: GetCheckImagesUseCase
    @Inject lateinit var transactionMemoEnabledUseCase: TransactionMemoEnabledUseCase

    /**
     * Starts true so the view shows loading before the first refresh completes.
     */
    val showLoadingLiveData = MutableLiveData<Boolean>(true)
    val showErrorLiveData = MutableLiveData<Boolean>(false)
    val detailFieldsLiveData = MutableLiveData<List<Pair<String, String>>>()
    val editableMemoTextLiveData = MutableLiveData<String>()
    val checkImagesEnabledLiveData = MutableLiveData<Boolean>()
    val checkImagesLiveData = MutableLiveData<List<Bitmap>>()
    val ssoCheckImageLabelLiveData = MutableLiveData<String>()
    val ssoCheckImageUrlLiveData = MutableLiveData<String>()
    val mobileDisputeLinkLiveData = MutableLiveData<Boolean>()
    val openExternalLinkLiveData = MutableLiveData<String>()

    /**
     * Assigned only in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var account: Account
    private lateinit var transaction: OrbTransaction
    /**
     * Set by refresh only when the response link parses with a host; otherwise it stays null and
     * openDisputeLink does nothing.
     */
    private var mobileDisputeLink: String? = null

    /**
     * Fills the lateinit injected services before setup can use them; this cast throws if the
     * Application is not a MainApplication.
     */
    init {
        (app as MainApplication).component.inject(this)
    }

    companion object {
        private const val DESCRIPTION = "Description"
        private const val TRANSACTION_MEMO = "TransactionMemo"
    }

    fun setup(acct: Account, orbTransaction: OrbTransaction) {
        this.account = acct
        this.transaction = orbTransaction
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            showLoadingLiveData.value = true
            // A missing or failed flag result counts as disabled.
            val memoEnabled = transactionMemoEnabledUseCase().dataOrNull ?: false
            try {
                val response = orbfxApiService.transactionDetails(account.accountId, transaction.id)
                // A null response shows the error, clears loading and skips every later step.
                if (response == null) {
                    showErrorLiveData.value = true
                    showLoadingLiveData.value = false
                    return@launch
                }
                showErrorLiveData.value = false
                detailFieldsLiveData.value = treatDetailPairs(response.detailFields, memoEnabled)
                showLoadingLiveData.value = false
                if (memoEnabled) {
                    // Matches the name case-insensitively and yields null when no memo field
                    // exists.
                    editableMemoTextLiveData.value =
                        response.detailFields?.firstOrNull { it.name.equals(TRANSACTION_MEMO, true) }?.value
                }
                response.checkImageDetails?.let {
                    if (it.isSSO) {
                        ssoCheckImageLabelLiveData.value = it.label
                        ssoCheckImageUrlLiveData.value = it.ssoUrl
                    } else {
                        // The front image URL is preferred, and the back URL is used only when the
                        // front is null; with neither, no images load.
                        val url = it.frontUrl ?: it.backUrl
                        url?.let {
                            // Images are marked enabled before loading, then disabled again if the
                            // result is not Success.
                            checkImagesEnabledLiveData.value = true
                            when (val result = getCheckImagesUseCase(it)) {
                                is DataResult.Success -> {
                                    checkImagesLiveData.value = result.data
                                }
                                else -> checkImagesEnabledLiveData.value = false
                            }
                        }
                        // Clears the SSO URL so that the non-SSO path never leaves one set.
                        ssoCheckImageUrlLiveData.value = ""
                    }
                }

                response.mobileDisputeLink?.let { link ->
                    if (Uri.parse(link)?.host != null) {
                        mobileDisputeLinkLiveData.value = true
                        mobileDisputeLink = link
                    }
                }
            } catch (ex: Exception) {
                // Any failure shows the error, but LiveData values set before the throw stay as
                // they are.
                showErrorLiveData.value = true
                showLoadingLiveData.value = false
            }
        }
    }

    fun saveMemo(memo: String) {
        // GlobalScope lets the save outlive this ViewModel; the outcome is only logged to
        // analytics, and no LiveData changes.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val response = orbfxApiService.transactionMemoAsync(
                    account.accountId, transaction.id, Memo(memo)
                )
                if (response.isSuccessful) {
                    Analytics.logEvent(app.applicationContext, "transaction_memo_saved", "custom_event")
                } else {
                    Analytics.logEvent(app.applicationContext, "transaction_memo_saved_failed", "custom_event")
                }
            } catch (ex: Exception) {
                Analytics.logEvent(app.applicationContext, "transaction_memo_saved_failed", "custom_event")
            }
        }
    }

    /**
     * Re-checks the host before emitting; postValue lets this run from any thread.
     */
    fun openDisputeLink() = mobileDisputeLink?.let {
        if (Uri.parse(it)?.host != null) {
            openExternalLinkLiveData.postValue(it)
        }
    }

    /**
     * Builds display rows. When fields lack a Description (case-insensitive), one taken from the
     * transaction is prepended, and the memo field is dropped when memo is enabled. A null
     * displayName becomes an empty label. Example: fields [Amount, TransactionMemo] with memo
     * enabled gives [("Description", transaction.description), (Amount's displayName, value)].
     */
    private fun treatDetailPairs(fields: List<Field>, memoEnabled: Boolean): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        //always show the 'Description'
        if (fields.firstOrNull { it.name.equals(DESCRIPTION, true) } == null) {
            list.add(Pair(DESCRIPTION, transaction.description))
        }

        list.addAll(fields.filter {
            if (memoEnabled) {
                !it.name.equals(TRANSACTION_MEMO, true)
            } else {
                true
            }
        }.map { Pair(it.displayName ?: "", it.value) })
        // Returns a read-only copy of the built list.
        return list.toList()
    }
}
