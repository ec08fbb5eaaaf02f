/*
 * Models the display state of one account. It has five variants, and each passes the same five
 * strings to the base. Only TransactionsExpanded carries a transaction list and only
 * TransactionsError carries a message. Because the class is sealed, a when over it can be
 * exhaustive. These are plain classes, not data classes, so equality is by reference: two states
 * with equal fields are still unequal.
 */
package com.nortaria.mobile.common.snapshot.viewmodel

sealed class SnapshotAccountUIState(
    val accountId: String,
    val accountName: String,
    val accountNumber: String,
    val status: String,
    val balance: String
) {

    class TransactionsNone(
        accountId: String,
        accountName: String,
        accountNumber: String,
        status: String,
        balance: String
    ) : SnapshotAccountUIState(accountId, accountName, accountNumber, status, balance)

    class TransactionsCollapsed(
        accountId: String,
        accountName: String,
        accountNumber: String,
        status: String,
        balance: String
    ) : SnapshotAccountUIState(accountId, accountName, accountNumber, status, balance)

    class TransactionsLoading(
        accountId: String,
        accountName: String,
        accountNumber: String,
        status: String,
        balance: String
    ) : SnapshotAccountUIState(accountId, accountName, accountNumber, status, balance)

    /**
     * If transactions is omitted, the state is expanded with an empty list.
     */
    class TransactionsExpanded(
        accountId: String,
        accountName: String,
        accountNumber: String,
        status: String,
        balance: String,
        val transactions: List<SnapshotTransactionViewModel> = listOf()
    ) : SnapshotAccountUIState(accountId, accountName, accountNumber, status, balance)

    /**
     * errorMsg has no default, so every error state must supply a message.
     */
    class TransactionsError(
        accountId: String,
        accountName: String,
        accountNumber: String,
        status: String,
        balance: String,
        val errorMsg: String
    ) : SnapshotAccountUIState(accountId, accountName, accountNumber, status, balance)
}
