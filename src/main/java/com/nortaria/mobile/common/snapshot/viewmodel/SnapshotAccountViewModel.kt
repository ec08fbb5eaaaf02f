package com.nortaria.mobile.common.snapshot.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.nortaria.analytics.Analytics
import com.nortaria.api.cufx.CustomDataUtil
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.OrbTransactionResponse
import com.nortaria.mobile.common.user.accounts.AccountRepo
import com.nortaria.mobile.common.util.getById
import com.nortaria.mobile.common.util.getColor
import com.nortaria.mobile.orb.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * ViewModel controlling a single Snapshot Account
 */
class SnapshotAccountViewModel(private val accountRepo: AccountRepo,
                               val account: Account,
                               private val compositeDisposable: CompositeDisposable,
                               val context: Context) {

    var accountColor: Int
    private val accountId: String
    private val accountName: String
    private val accountNumber: String
    private var accountStatus: String
    private lateinit var formattedBalance: String

    var transactionList: List<SnapshotTransactionViewModel>? = null
    private val SNAPSHOT_ACCOUNT_TRANSACTION_MAX = 5
    private val MINIMUM_TRANSACTION_LOAD_TIME_MS = 750L
    private val ACCOUNT_CARD_ANIMATION_TIME_MS = 275L
    private var accountAnimating = false

    /*
     * LiveData reflecting the UI state of this account
     */
    val snapshotAccountUIState: MutableLiveData<SnapshotAccountUIState> = MutableLiveData()

    /**
     * Collapse the transactions for the Snapshot Account. If animating, do nothing.
     */
    private fun collapseAccount() {
        if (!accountAnimating) {
            startAnimationTimer()
            val numTransactions = transactionList?.size ?: 0
            Analytics.logEvent(context, "snapshotAccountCollapsed", "custom_event", "numOfTransactions", numTransactions.toString())
            snapshotAccountUIState.postValue(
                    SnapshotAccountUIState.TransactionsCollapsed(
                            accountId,
                            accountName,
                            accountNumber,
                            accountStatus,
                            formattedBalance))
        }
    }

    /**
     * Some basic "business logic" for account card animation leveraging RX.
     * - Block account click if from previous click and animation is still running
     * - Start animation timer
     * - When time has elapsed for animation...unblock clicking on account and allow animations again.
     *
     * This is used when timing account animations.
     */
    private fun startAnimationTimer() {
        // Set before the timer starts so a second click within ACCOUNT_CARD_ANIMATION_TIME_MS is
        // ignored by both collapse and show.
        accountAnimating = true
        // Added to the shared disposable so clearing it stops a pending timer along with any
        // in-flight load.
        compositeDisposable.add(Observable.timer(ACCOUNT_CARD_ANIMATION_TIME_MS, TimeUnit.MILLISECONDS)
                .subscribe { accountAnimating = false })
    }

    /**
     * Show transactions for account.
     * If transactions already loaded, simply show.
     * If transactions have not already been loaded, load transactions and then show them.
     *
     * If animating account, these clicks will be ignored.
     */
    private fun showTransactions() {
        if (!accountAnimating) {
            startAnimationTimer()
            // A local copy lets the nullable property be smart cast; a null list means never
            // loaded, while an empty list means loaded with no transactions.
            val transactionList = this.transactionList
            if (transactionList == null) {
                loadTransactions()
            } else {
                Analytics.logEvent(context, "snapshotAccountExpanded", "custom_event", "numOfTransactions", transactionList.size.toString())
                if (!transactionList.isEmpty()) {
                    snapshotAccountUIState.postValue(
                            SnapshotAccountUIState.TransactionsExpanded(
                                    accountId,
                                    accountName,
                                    accountNumber,
                                    accountStatus,
                                    formattedBalance,
                                    transactionList))
                } else {
                    snapshotAccountUIState.postValue(
                            SnapshotAccountUIState.TransactionsNone(
                                    accountId,
                                    accountName,
                                    accountNumber,
                                    accountStatus,
                                    formattedBalance))
                }
            }
        }
    }

    /**
     * Load transactions for Snapshot Account by making call to server via [AccountRepo].
     */
    private fun loadTransactions() {
        // loading state sent immediately because its async call
        snapshotAccountUIState.postValue(
                SnapshotAccountUIState.TransactionsLoading(
                        accountId,
                        accountName,
                        accountNumber,
                        accountStatus,
                        formattedBalance))
        val transactionObservable = accountRepo.loadTransactionsForAccount(account.accountId, SNAPSHOT_ACCOUNT_TRANSACTION_MAX)
        // need to perform an rx "jump" here to create a minimum load time
        val loadObservable = Observable.combineLatest(Observable
                .just("")
                .delay(MINIMUM_TRANSACTION_LOAD_TIME_MS, TimeUnit.MILLISECONDS),
                transactionObservable, BiFunction<String, OrbTransactionResponse, OrbTransactionResponse> { _, transactionResponse -> transactionResponse }
        )
        compositeDisposable.add(loadObservable
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ transactionResponse ->
                    val snapshotTransactions: MutableList<SnapshotTransactionViewModel> = mutableListOf()
                    snapshotTransactions.addAll(transactionResponse.pendingTransactions.map { SnapshotTransactionViewModel(context, it) })
                    snapshotTransactions.addAll(transactionResponse.postedTransactions.map { SnapshotTransactionViewModel(context, it) })
                    // Pending items come first, so with 3 pending and 4 posted the list keeps all
                    // 3 pending plus the 2 newest posted in response order, 5 in all.
                    val trimmedSnapshotTransactions = snapshotTransactions.take(SNAPSHOT_ACCOUNT_TRANSACTION_MAX)

                    // Caching here means later expands skip the request, including an empty list,
                    // which then shows TransactionsNone instead of reloading.
                    transactionList = trimmedSnapshotTransactions

                    // this handles the case where user clicks account twice really quickly. since both clicks will
                    // be considered "load" and primary logic is sent to this success method, we should be careful
                    // to not double fire the UI states.
                    if (snapshotAccountUIState.value is SnapshotAccountUIState.TransactionsLoading) {
                        // Runs with accountAnimating usually already cleared by the 275 ms timer,
                        // since the load takes at least 750 ms; if the timer is still running this
                        // call does nothing and the card stays in loading.
                        showTransactions()
                    }
                }
                ) {
                    // Any failure in the request, or in building the transaction view models,
                    // lands here; transactionList stays null so the next expand retries the load.
                    Timber.e(it, "Error loading Snapshot Account Transactions: " + it.message)
                    snapshotAccountUIState.postValue(
                            SnapshotAccountUIState.TransactionsError(
                                    accountId,
                                    accountName,
                                    accountNumber,
                                    accountStatus,
                                    formattedBalance,
                                    context.getString(R.string.snapshot_transactions_loading_error)))
                }
        )
    }

    /**
     * Calculate balance to display based on [com.nortaria.api.cufx.data.v3.Accounts.Account]
     */
    private fun calculateBalanceAndStatus() {
        val customDataDisplayedBalance: String? = CustomDataUtil.getString(account.customData, "DisplayedBalance")
        // BigDecimal throws if LedgerBalance is not a plain numeric string, which would fail
        // construction of this view model from init; a missing or empty one counts as zero.
        val currentBalance = BigDecimal(CustomDataUtil.getString(account.customData, "LedgerBalance").orEmpty().ifEmpty { "0" })
        // A missing available balance is shown as zero rather than falling back to the ledger
        // balance.
        val availableBalance = account.availableBalance.value ?: BigDecimal.valueOf(0)
        // Both an empty setting and CurrentBalanceOnly show the ledger balance with no status; an
        // unrecognised value also shows the ledger balance with no status.
        if (customDataDisplayedBalance.isNullOrEmpty() || customDataDisplayedBalance == "CurrentBalanceOnly") {
            formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(currentBalance)
        } else if (customDataDisplayedBalance == "BothWithAvailablePreferred") {
            formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(availableBalance)
            // Showing the available balance marks the status as including pending items.
            accountStatus = context.getString(R.string.snapshot_account_status_includes_pending)
                    ?: ""
        } else if (customDataDisplayedBalance == "BothWithCurrentPreferred") {
            formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(currentBalance)
        } else if (customDataDisplayedBalance == "AvailableBalanceOnly") {
            formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(availableBalance)
            accountStatus = context.getString(R.string.snapshot_account_status_includes_pending)
                    ?: ""
        } else if (customDataDisplayedBalance == "BalanceAsOf") {
            formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(currentBalance)
            val balanceAsOfDate = CustomDataUtil.getString(account.customData, "BalanceAsOfDate")
            accountStatus = context.getString(R.string.snapshot_account_status_balance_as_of, balanceAsOfDate)
                    ?: ""
        } else {
            formattedBalance = NumberFormat.getCurrencyInstance(Locale.US).format(currentBalance)
        }
    }

    /**
     * React to user click on Snapshot Account
     * - if collapsed, show transactions
     * - if expanded/none/error, collapse
     * - if loading, collapse so user can click again.
     */
    fun clickAccount() {
        // A null value, before any state is posted, matches no branch and the click is ignored.
        when (snapshotAccountUIState.value) {
            is SnapshotAccountUIState.TransactionsCollapsed -> showTransactions()
            is SnapshotAccountUIState.TransactionsNone,
            is SnapshotAccountUIState.TransactionsExpanded,
            is SnapshotAccountUIState.TransactionsError,
            is SnapshotAccountUIState.TransactionsLoading -> collapseAccount()
            null -> Unit
        }
    }

    init {
        accountColor = account.getColor(context.resources)
        accountId = account.accountId
        accountName = account.accountNickName
        accountNumber = account.customData.getById("MaskedAccountNumber") ?: ""
        accountStatus = ""
        // Must run after accountStatus is set to empty, since only some display modes overwrite
        // it, and before the first state is posted, which reads formattedBalance.
        calculateBalanceAndStatus()
        // start state is collapsed transactions
        snapshotAccountUIState.postValue(
                SnapshotAccountUIState.TransactionsCollapsed(
                        accountId,
                        accountName,
                        accountNumber,
                        accountStatus,
                        formattedBalance)
        )
    }
}
