/*
 * Fetches a member's accounts, account details and transactions from two backend services,
 * offering both Rx Observables and suspend functions. The suspend loaders wrap any non-successful
 * response, empty body or exception into DataResult.Error after logging, so callers never see a
 * thrown exception. getPayNowUrl chains the details loader with URL resolution, yielding null on
 * any failure. Account lists are also marked with a payment-info flag taken from a separate use
 * case before being returned.
 */
package com.nortaria.mobile.common.user.accounts

import android.content.Context
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.CufxService
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Accounts.AccountFilter
import com.nortaria.api.cufx.data.v3.Accounts.AccountIdList
import com.nortaria.api.cufx.data.v3.Accounts.AccountMessage
import com.nortaria.api.data.AccountDetailsResponse
import com.nortaria.api.data.OrbTransactionResponse
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.api.services.OrbfxService
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.service.ServicesProvider
import com.nortaria.mobile.common.util.getCoreName
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

/**
 * Key looked up in the details response's accountActions map to find the pay-now link.
 */
const val MAKE_PAYMENT = "makePayment"

class AccountRepo @Inject constructor(
    private val cufxService: CufxService,
    private val cufxApiService: CufxApiService,
    private val orbfxService: OrbfxService,
    private val orbfxApiService: OrbfxApiService,
    private val accountListPaymentInfoAccountTypesUseCase: AccountListPaymentInfoAccountTypesUseCase,
) {

    /**
     * An empty accountIds list leaves the filter's id list unset.
     */
    private fun buildLoadAccountsMessage(context: Context, accountIds: List<String> = emptyList()): AccountMessage {
        val accountMessage = AccountMessage()
        val filter = AccountFilter()
        val date = Date()

        filter.transactionStartDateTime = date
        if (accountIds.isNotEmpty()) {
            filter.accountIdList = AccountIdList(accountIds)
        }
        val calendar = Calendar.getInstance()
        calendar.time = filter.transactionStartDateTime
        // The end date is derived as seven days before the start date, so a start of the 10th
        // gives an end of the 3rd.
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        filter.transactionEndDateTime = calendar.time

        accountMessage.accountFilter = filter
        // Requires a Context because the message context is built from it.
        accountMessage.messageContext = ServicesProvider.createMessageContext(context)

        return accountMessage
    }

    fun loadAccounts(context: Context, accountIds: List<String>): Observable<List<Account>> {
        return cufxService.accountsRx(buildLoadAccountsMessage(context, accountIds))
    }

    suspend fun loadAccountsAsync(context: Context): DataResult<List<Account>> {
        // If the use case does not return Success, this list stays empty and every account gets
        // paymentInfoEnabled = false.
        val paymentInfoEnabledAccounts = mutableListOf<String>()
        val paymentAccounts = accountListPaymentInfoAccountTypesUseCase.invoke()
        if (paymentAccounts is DataResult.Success<List<String>>) {
            paymentInfoEnabledAccounts.addAll(paymentAccounts.data)
        }

        return try {
            val accountResponse = cufxApiService.accountsAsyncResponse(buildLoadAccountsMessage(context))
            val accountList = accountResponse.body()
            if (accountResponse.isSuccessful && accountList != null) {
                // Accounts with a null or blank accountId are dropped before flagging, so the
                // result can be shorter than the response body.
                DataResult.Success(accountList.filter { !it.accountId.isNullOrBlank() }.map { account ->
                    account.paymentInfoEnabled = paymentInfoEnabledAccounts.contains(account.customData.getCoreName())
                    account
                })
            } else {
                // Both failure cases throw so the single catch below logs them and converts them
                // to DataResult.Error.
                if (!accountResponse.isSuccessful) {
                    throw Exception("Retrofit response failed with ${accountResponse.code()}.")
                } else {
                    throw Exception("Account list is null!")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Accounts.")
            DataResult.Error(e)
        }
    }

    suspend fun loadAccountDetailsAsync(accountId: String): DataResult<AccountDetailsResponse> {
        return try {
            val accountResponse = orbfxApiService.getAccountDetailsAsync(accountId)
            val accountDetails = accountResponse.body()
            if (accountResponse.isSuccessful && accountDetails != null) {
                DataResult.Success(accountDetails)
            } else {
                // A 2xx response with an empty body gives a different message than a non-2xx code,
                // which helps tell the two apart in logs.
                if (!accountResponse.isSuccessful) {
                    throw Exception("Retrofit response failed with ${accountResponse.code()}.")
                } else {
                    throw Exception("Account details is null!")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Account Details.")
            DataResult.Error(e)
        }
    }

    suspend fun getPayNowUrl(context: Context, accountId: String): String? = coroutineScope {
        val result = loadAccountDetailsAsync(accountId)
        if (result is DataResult.Success) {
            val accountDetails = result.data
            // Yields null when the details contain no makePayment action.
            getSsoUrl(context, accountDetails.accountActions[MAKE_PAYMENT])
        } else {
            null
        }
    }

    private fun getSsoUrl(context: Context, ssoUrl: String?): String? {
        var finalUrl: String? = null
        // Null or empty input returns null without touching configuration.
        if (!ssoUrl.isNullOrEmpty()) {
            // SSO and mobile paths resolve against the base URL, everything else against the platform base URL
            finalUrl = if (ssoUrl.lowercase(Locale.US).contains("singlesignon")
                || ssoUrl.lowercase(Locale.US).contains("sso")
                || ssoUrl.lowercase(Locale.US).contains("/mobile/")
            ) {
                ConfigHelper.getInstance(context).baseUrl + ssoUrl
            } else {
                ConfigHelper.getInstance(context).platformBaseUrl + ssoUrl
            }
        }
        return finalUrl
    }

    /**
     * The page size is passed straight through to the service.
     */
    fun loadTransactionsForAccount(accountId: String, pageSize: Int): Observable<OrbTransactionResponse> {
        return orbfxService.transactionsForSnapshotRx(accountId, pageSize)
    }

}
