/*
 * Extension helpers that read an Account's type and its custom name/value data to decide what the
 * UI shows. Lookups by ID ignore case, and balance display defaults to on unless a
 * DisplayAccountBalance entry turns it off. The maturity-date, loan-due-date and showAndroidPay
 * checks each scan the account type flags taken from custom data. A fixed table maps aggregation
 * status codes to message strings, and the cardless cash helper classifies an account from its
 * AccountTypeCoreName entry. The helpers keep no state and read only the receiver they are given.
 */
package com.nortaria.mobile.common.util

import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Accounts.AccountType
import com.nortaria.api.cufx.data.v3.Generic.AccountTypeFlag
import com.nortaria.mobile.orb.R

/**
 * Returns the first account whose ID matches ignoring case, so "ab12" finds "AB12"; null when
 * nothing matches.
 */
fun List<Account>.getAccountWithId(accountId: String): Account? {
    return find { account -> account.accountId.equals(accountId, ignoreCase = true) }
}

/**
 * A missing entry means show the balance; a present value is true only if it reads "true" in any
 * case, so "TRUE" gives true and "yes" or "1" gives false.
 */
fun Account.displayAccountBalance(): Boolean =
    this.customData.toMap()["DisplayAccountBalance"]?.toBoolean() ?: true

/**
 * True as soon as any type flag is the same instance as CertificateAccount; the comparison is by
 * identity, not equals. False when there are no flags.
 */
fun Account.shouldDisplayMaturityDate(): Boolean {
    for (accountFlag in customData.getAccountTypeFlags()) {
        if (accountFlag === AccountTypeFlag.CertificateAccount) return true
    }
    return false
}

/**
 * Same scan as the maturity check but looks for CreditAccount, returning false when no flag
 * matches.
 */
fun Account.shouldDisplayLoanDueDate(): Boolean {
    for (accountFlag in customData.getAccountTypeFlags()) {
        if (accountFlag === AccountTypeFlag.CreditAccount) return true
    }
    return false
}

/**
 * Maps aggregation status codes to string resources; the table ignores the receiver and is rebuilt
 * on each call. The codes are not contiguous, so looking up 437 or 500 yields null and callers
 * must handle that.
 */
fun Account.getAggregatedAccountStatusCodeMap(): Map<Int, Int> {
    return mapOf(
        400 to R.string.account_aggregation_status_message_400,
        401 to R.string.account_aggregation_status_message_401,
        402 to R.string.account_aggregation_status_message_402,
        403 to R.string.account_aggregation_status_message_403,
        404 to R.string.account_aggregation_status_message_404,
        405 to R.string.account_aggregation_status_message_405,
        406 to R.string.account_aggregation_status_message_406,
        407 to R.string.account_aggregation_status_message_407,
        408 to R.string.account_aggregation_status_message_408,
        409 to R.string.account_aggregation_status_message_409,
        410 to R.string.account_aggregation_status_message_410,
        411 to R.string.account_aggregation_status_message_411,
        412 to R.string.account_aggregation_status_message_412,
        413 to R.string.account_aggregation_status_message_413,
        414 to R.string.account_aggregation_status_message_414,
        415 to R.string.account_aggregation_status_message_415,
        416 to R.string.account_aggregation_status_message_416,
        417 to R.string.account_aggregation_status_message_417,
        418 to R.string.account_aggregation_status_message_418,
        419 to R.string.account_aggregation_status_message_419,
        420 to R.string.account_aggregation_status_message_420,
        421 to R.string.account_aggregation_status_message_421,
        422 to R.string.account_aggregation_status_message_422,
        423 to R.string.account_aggregation_status_message_423,
        424 to R.string.account_aggregation_status_message_424,
        425 to R.string.account_aggregation_status_message_425,
        426 to R.string.account_aggregation_status_message_426,
        427 to R.string.account_aggregation_status_message_427,
        428 to R.string.account_aggregation_status_message_428,
        429 to R.string.account_aggregation_status_message_429,
        430 to R.string.account_aggregation_status_message_430,
        431 to R.string.account_aggregation_status_message_431,
        432 to R.string.account_aggregation_status_message_432,
        433 to R.string.account_aggregation_status_message_433,
        434 to R.string.account_aggregation_status_message_434,
        435 to R.string.account_aggregation_status_message_435,
        436 to R.string.account_aggregation_status_message_436,
        459 to R.string.account_aggregation_status_message_459,
        504 to R.string.account_aggregation_status_message_504,
        505 to R.string.account_aggregation_status_message_505,
        506 to R.string.account_aggregation_status_message_506,
        507 to R.string.account_aggregation_status_message_507,
        508 to R.string.account_aggregation_status_message_508,
        509 to R.string.account_aggregation_status_message_509,
        510 to R.string.account_aggregation_status_message_510,
        511 to R.string.account_aggregation_status_message_511,
        512 to R.string.account_aggregation_status_message_512,
        517 to R.string.account_aggregation_status_message_517,
        518 to R.string.account_aggregation_status_message_518,
        519 to R.string.account_aggregation_status_message_519,
        520 to R.string.account_aggregation_status_message_520,
        521 to R.string.account_aggregation_status_message_521,
        522 to R.string.account_aggregation_status_message_522,
        523 to R.string.account_aggregation_status_message_523,
        524 to R.string.account_aggregation_status_message_524,
        525 to R.string.account_aggregation_status_message_525,
        526 to R.string.account_aggregation_status_message_526,
        551 to R.string.account_aggregation_status_message_551,
        552 to R.string.account_aggregation_status_message_552,
        553 to R.string.account_aggregation_status_message_553,
        554 to R.string.account_aggregation_status_message_554,
        555 to R.string.account_aggregation_status_message_555,
        556 to R.string.account_aggregation_status_message_556,
        557 to R.string.account_aggregation_status_message_557,
        558 to R.string.account_aggregation_status_message_558,
        559 to R.string.account_aggregation_status_message_559,
        560 to R.string.account_aggregation_status_message_560,
        561 to R.string.account_aggregation_status_message_561,
        601 to R.string.account_aggregation_status_message_601,
        708 to R.string.account_aggregation_status_message_708,
        709 to R.string.account_aggregation_status_message_709,
        811 to R.string.account_aggregation_status_message_811
    )
}

/**
 * Checking accounts always qualify; any other account qualifies only if its flags include
 * CreditCardAccount. Null custom data or a null flag list gives false.
 */
fun Account.showAndroidPay(): Boolean {
    // Compares the raw values of the types, so a null type falls through to the flag scan.
    return if (type?.value() == AccountType.CHECKING.value()) true else {
        customData?.getAccountTypeFlags()?.let {
            for (accountTypeFlag in it) {
                if (accountTypeFlag === AccountTypeFlag.CreditCardAccount)
                    // Because let is inline, this return leaves showAndroidPay itself, not just
                    // the lambda.
                    return true
            }
            false
        } ?: false
    }
}

/**
 * Works on a nullable receiver, so a null account, null custom data or null pair list all end at
 * NOT_AVAILABLE.
 */
fun Account?.getCardlessCashAccountType(): CardlessCashAccountType {
    this?.run {
        customData?.run {
            // The returns inside forEach exit the whole function, so the first AccountTypeCoreName
            // entry starting with S or L decides. An entry with another prefix does not stop the
            // scan, and later entries can still match.
            valuePair?.forEach { valuePair ->
                if (valuePair.name?.equals("AccountTypeCoreName", true) == true) {
                    // Only the first letter counts, ignoring case: "Share" or "savings" gives
                    // SHARE, "Loan" gives LOAN, and "Checking" keeps looking.
                    if (valuePair.value.startsWith("S", ignoreCase = true)) {
                        // SHARE acct
                        return CardlessCashAccountType.SHARE
                    } else if (valuePair.value.startsWith("L", ignoreCase = true)) {
                        // LOAN acct
                        return CardlessCashAccountType.LOAN
                    }
                }
            }
        }
    }
    // No matching core account type
    return CardlessCashAccountType.NOT_AVAILABLE
}
