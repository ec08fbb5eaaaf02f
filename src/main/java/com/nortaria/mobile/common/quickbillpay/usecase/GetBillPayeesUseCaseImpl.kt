package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.BillFilterModel
import com.nortaria.mobile.common.quickbillpay.model.BillModel
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentFilterModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentOccurrenceModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentRecurringModel
import com.nortaria.mobile.common.quickbillpay.model.PayeeModel
import com.nortaria.mobile.common.quickbillpay.model.PayeeResultsModel
import com.nortaria.mobile.common.quickbillpay.model.sortByName
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class GetBillPayeesUseCaseImpl(private val billPayRepository: BillPayRepository) : GetBillPayeesUseCase {

    /**
     * Gets a list of Payees and applies the provided sort and filter criteria before returning.
     *
     * Up to 5 API calls are made, run in parallel where possible. Their results are combined into the Payee models,
     * and the unsorted, unfiltered result is saved to the Repository cache together with whether any call failed.
     */
    override suspend fun invoke(payeeSort: PayeeSort, payeeFilter: String): DataResult<PayeeResultsModel> {
        // The cached list is the full list before filtering and sorting, so any filter and sort
        // can be applied to it. Any list in the cache, even an empty one, skips all the API calls.
        val payeeListCache = billPayRepository.getPayeeListCache()
        if (payeeListCache != null) {
            return DataResult.Success(
                PayeeResultsModel(
                    billPayRepository.getPayeeErrorCache() ?: false,
                    // Only the raw list is stored in the cache, so filtering and sorting are applied on every call.
                    payeeList = payeeListCache.getFilteredPayeeList(payeeFilter).getSortedPayeeList(payeeSort)
                )
            )
        }
        // The scope is created here and not cancelled when the caller is cancelled, so the
        // requests started on it keep running after the caller stops waiting for them.
        val scope = CoroutineScope(Dispatchers.IO)

        // To populate the Payees list, we need to make 2 separate API calls. One for a list of electronic Payees and
        // the other for a list of non-electronic Payees.
        val electronicPayeesAsync = scope.async { billPayRepository.getPayeeList(true) }
        val eBillPayeesAsync = scope.async { billPayRepository.getPayeeList(false) }

        // Start to leverage the asynchronous logic by first getting the results of the outside API calls to
        // initially populate the Payees.
        val electronicPayeesResult = electronicPayeesAsync.await()
        val eBillPayeesResult = eBillPayeesAsync.await()

        // Store some error information to be used later. The general idea is to not stop if some data is missing,
        // but to prevent anything from being fully populated and enabled the user can try again for the entire
        // state.
        var errorFetchingData = false

        // We need to validate the data returned in order to populate the Payees list. Store the resulting list of
        // Payees obtained from them for future use.
        val payeeList = ArrayList<PayeeModel>()
        if (electronicPayeesResult is DataResult.Success) {
            // Payees with an empty sortByName are dropped, because every name sort and tie-break
            // is keyed on that field.
            payeeList.addAll(electronicPayeesResult.data.filter { it.sortByName.isNotEmpty() })
        } else {
            errorFetchingData = true
        }
        if (eBillPayeesResult is DataResult.Success) {
            payeeList.addAll(eBillPayeesResult.data.filter { it.sortByName.isNotEmpty() })
        } else {
            errorFetchingData = true
        }

        // If neither initial API call succeeded, return an error. If there are no Payees, immediately return the
        // empty list with the current errorFetchingData state, without caching it.
        if (electronicPayeesResult !is DataResult.Success && eBillPayeesResult !is DataResult.Success) {
            // Payees are only reported as an error when both payee calls fail. If just one fails,
            // the call still succeeds and errorFetchingData is set to true. The error is the
            // repository's, whose message carries the server's code (436: disclosure not accepted).
            return electronicPayeesResult as DataResult.Error
        } else if (payeeList.isEmpty()) {
            // An empty result is returned without being cached, so the next call asks the API
            // again.
            return DataResult.Success(
                PayeeResultsModel(errorFetchingData, payeeList)
            )
        }

        // The remaining 3 API calls are to get information on Payments that have been made and are scheduled to be
        // made to the various Payees.
        val billPaymentOccurrencesAsync = scope.async { billPayRepository.getBillPaymentOccurrenceList(null) }

        // Recurring payments from three years back to three years ahead.
        val recurringCalendar = Calendar.getInstance()
        // This gives a six-year window, three years back and three years ahead. For example, if
        // now is mid-2024, the range runs from mid-2021 to mid-2027. The add(6) is counted from
        // the already-shifted date.
        recurringCalendar.add(Calendar.YEAR, -3)
        val recurringStartDate = recurringCalendar.time
        recurringCalendar.add(Calendar.YEAR, 6)
        val recurringEndDate = recurringCalendar.time
        val scheduledPaymentsAsync = scope.async {
            billPayRepository.getRecurringPaymentList(
                BillPaymentFilterModel(
                    startCompletedDateTime = recurringStartDate,
                    endCompletedDateTime = recurringEndDate
                )
            )
        }

        // Bills from 60 days back to 60 days ahead.
        val billCalendar = Calendar.getInstance()
        // This gives a 120-day window, 60 days back and 60 days ahead. The add(120) is counted
        // from the date already moved back 60 days.
        billCalendar.add(Calendar.DATE, -60)
        val billStartDate = billCalendar.time
        billCalendar.add(Calendar.DATE, 120)
        val billEndDate = billCalendar.time
        val payeeBillsAsync = scope.async {
            billPayRepository.getBillList(
                BillFilterModel(
                    billSentStartDateTime = billStartDate,
                    billSentEndDateTime = billEndDate
                )
            )
        }

        // Take the results returned from the other 3 API calls for additional information on other payments.
        val billPaymentOccurrencesResult = billPaymentOccurrencesAsync.await()
        val scheduledPaymentsResult = scheduledPaymentsAsync.await()
        val payeeBillsResult = payeeBillsAsync.await()

        // Like before, validate the data returned in the API call. Store these for additional logic here.
        val payeeOccurrenceList = ArrayList<BillPaymentOccurrenceModel>()
        val payeeScheduledPaymentList = ArrayList<BillPaymentRecurringModel>()
        val payeeBillList = ArrayList<BillModel>()
        // If any of these three calls fails, payees are still built from the data that did arrive.
        // Only the error flag records that something was missing, and the flag is cached as well.
        if (billPaymentOccurrencesResult is DataResult.Success) {
            payeeOccurrenceList.addAll(billPaymentOccurrencesResult.data)
        } else {
            errorFetchingData = true
        }
        if (scheduledPaymentsResult is DataResult.Success) {
            payeeScheduledPaymentList.addAll(scheduledPaymentsResult.data)
        } else {
            errorFetchingData = true
        }
        if (payeeBillsResult is DataResult.Success) {
            payeeBillList.addAll(payeeBillsResult.data)
        } else {
            errorFetchingData = true
        }

        // Begin populating the Payees found in this call.
        payeeList.forEach { payeeModel ->
            // Populate the Payee results from the API call with the specific data related to them.
            payeeModel.paymentOccurrences.addAll(
                payeeOccurrenceList.filter { it.billPayeeId == payeeModel.billPayeeId }
                    .sortedByDescending { it.estimatedProcessDateTime }
            )
            payeeModel.recurringPayments.addAll(
                payeeScheduledPaymentList.filter { it.billPayeeId == payeeModel.billPayeeId }
                    .sortedBy { it.nextScheduledDateTime }
            )
            payeeModel.bills.addAll(
                payeeBillList.filter { it.billFromPayeeId == payeeModel.billPayeeId }
                    .sortedBy { it.dueDateTime }
            )

            // Collect the paid payments to choose the mostRecentPayment from later.
            val payeePaidList = ArrayList<BillPaymentModel>()

            // Sort through the received payment occurrences to determine which to put into mostRecentPayment or
            // are one-time payments to be seeded into oneTimePayments.
            payeeModel.paymentOccurrences.forEach { billPaymentOccurrenceModel ->
                when {
                    // Only the first matching branch applies, so an occurrence that counts as last
                    // paid is never also added to oneTimePayments.
                    billPaymentOccurrenceModel.isValidLastPaidOccurrence() -> payeePaidList.add(billPaymentOccurrenceModel)
                    billPaymentOccurrenceModel.isScheduledPayment() -> payeeModel.oneTimePayments.add(billPaymentOccurrenceModel)
                }
            }

            // Now do the same as above, but with Recurring Payments.
            payeeModel.recurringPayments.forEach { billPaymentRecurringModel ->
                when {
                    // Recurring payments were sorted by nextScheduledDateTime just above, so the
                    // first valid upcoming one is the earliest and later ones fall through to the
                    // other branches.
                    billPaymentRecurringModel.isValidUpcomingRecurringPayment() && payeeModel.recurringPayment == null -> {
                        payeeModel.recurringPayment = billPaymentRecurringModel
                    }

                    billPaymentRecurringModel.isValidOneTimePayment() -> payeeModel.oneTimePayments.add(
                        billPaymentRecurringModel
                    )

                    // These entries are only collected while mostRecentPayment is still null. A
                    // value already set on the model blocks them, and so does one set by an
                    // earlier pass over the same model.
                    billPaymentRecurringModel.isValidLastPaidOccurrence() -> {
                        if (payeeModel.mostRecentPayment == null) {
                            payeePaidList.add(billPaymentRecurringModel)
                        }
                    }
                }
            }

            if (payeePaidList.isNotEmpty()) {
                // A payment with no date counts as time 0, so it is only picked when every
                // collected payment lacks a date. Ties keep the first one found, which comes from
                // the occurrences.
                payeeModel.mostRecentPayment = payeePaidList.maxByOrNull { it.date?.time ?: 0L }
            }

            // Because multiple Bills can be attached to a Payee and only one of them needs to be shown on the
            // Payee Search Results card at a time, yet all are available when pressing into a Payee, only the first
            // Bill due is kept as paymentDue for later use. Sort through all of these Bills and just take the first
            // occurrence.
            if (payeeModel.bills.size > 1) {
                // The bills were already added in due-date order, so this sort only matters if the
                // model held bills before this loop ran.
                payeeModel.bills.sortBy { it.dueDateTime }
            }
            if (payeeModel.bills.isNotEmpty()) {
                payeeModel.paymentDue = payeeModel.bills[0]
            }
        }

        // Provide a simple mechanism for caching this work.
        billPayRepository.setPayeeListCache(payeeList)
        billPayRepository.setPayeeErrorCache(errorFetchingData)

        return DataResult.Success(
            PayeeResultsModel(
                errorFetchingData,
                payeeList.getFilteredPayeeList(payeeFilter).getSortedPayeeList(payeeSort)
            )
        )
    }

    /**
     * Matching is a case-insensitive substring search on either name. An empty filter matches
     * every payee.
     */
    private fun List<PayeeModel>.getFilteredPayeeList(payeeFilter: String): List<PayeeModel> =
        this.filter { payeeModel ->
            payeeModel.payeeName.contains(payeeFilter, ignoreCase = true) ||
                payeeModel.userDefinedName.contains(payeeFilter, ignoreCase = true)
        }

    private fun List<PayeeModel>.getSortedPayeeList(sortBy: PayeeSort): List<PayeeModel> {
        return when (sortBy) {
            PayeeSort.ALPHA_ASC -> this.sortedBy { it.sortByName }
            PayeeSort.ALPHA_DESC -> this.sortedByDescending { it.sortByName }
            // In ascending order, payees never paid come first. When neither payee has been paid,
            // they are ordered by sortByName.
            PayeeSort.LAST_PAID_ASC -> this.sortedWith { productA, productB ->
                val productADate = productA.mostRecentPayment?.date
                val productBDate = productB.mostRecentPayment?.date

                when {
                    productADate == null && productBDate == null -> productA.sortByName.compareTo(productB.sortByName)
                    productADate == null -> -1
                    productBDate == null -> 1
                    else -> productADate.compareTo(productBDate)
                }
            }

            // In descending order, payees never paid go last, and the newest payment comes first.
            PayeeSort.LAST_PAID_DESC -> this.sortedWith { productA, productB ->
                val productADate = productA.mostRecentPayment?.date
                val productBDate = productB.mostRecentPayment?.date

                when {
                    productADate == null && productBDate == null -> productA.sortByName.compareTo(productB.sortByName)
                    productADate == null -> 1
                    productBDate == null -> -1
                    else -> productBDate.compareTo(productADate)
                }
            }

            // In ascending order, payees with no due bill go last, and the earliest due date comes
            // first.
            PayeeSort.DATE_DUE_ASC -> this.sortedWith { productA, productB ->
                val productADate = productA.paymentDue?.dueDateTime
                val productBDate = productB.paymentDue?.dueDateTime

                when {
                    productADate == null && productBDate == null -> productA.sortByName.compareTo(productB.sortByName)
                    productADate == null -> 1
                    productBDate == null -> -1
                    else -> productADate.compareTo(productBDate)
                }
            }

            // In descending order, payees with no due bill come first, then the latest due date.
            PayeeSort.DATE_DUE_DESC -> this.sortedWith { productA, productB ->
                val productADate = productA.paymentDue?.dueDateTime
                val productBDate = productB.paymentDue?.dueDateTime

                when {
                    productADate == null && productBDate == null -> productA.sortByName.compareTo(productB.sortByName)
                    productADate == null -> -1
                    productBDate == null -> 1
                    else -> productBDate.compareTo(productADate)
                }
            }
        }
    }
}
