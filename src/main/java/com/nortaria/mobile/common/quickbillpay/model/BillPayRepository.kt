package com.nortaria.mobile.common.quickbillpay.model

import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.usecase.PayeeSort

interface BillPayRepository {

	/**
	 * Fetch the payees.
	 *
	 * @param isElectronic Fetch electronic payees only if true
	 */
	suspend fun getPayeeList(isElectronic: Boolean): DataResult<List<PayeeModel>>

	/**
	 * Fetch the calendar defining the available bill payment methods and timeframes.
	 *
	 * @param payeeId Id of the payee.
	 */
	suspend fun getPaymentCalendarForPayee(payeeId: String): DataResult<PaymentCalendarModel>

	/**
	 * Unlike the fetches, this returns the sort directly with no DataResult wrapping.
	 */
	suspend fun getPayeeSort(): PayeeSort

	/**
	 * Fetch the bill pay provider settings.
	 */
	suspend fun getProviderSettingsBillPay(): DataResult<List<ProviderSettingsBillPayModel>>

	/**
	 * Initiate a new payment.
	 */
	suspend fun submitPayment(payment: NewPaymentModel): DataResult<Any>

	/**
	 * A null filter is the default, so callers may omit it.
	 */
	suspend fun getBillList(billPaymentFilterModel: BillFilterModel? = null): DataResult<List<BillModel>>

	suspend fun getBillPaymentOccurrenceList(billPaymentFilterModel: BillPaymentFilterModel? = null): DataResult<List<BillPaymentOccurrenceModel>>
	suspend fun getRecurringPaymentList(billPaymentFilterModel: BillPaymentFilterModel? = null): DataResult<List<BillPaymentRecurringModel>>
	suspend fun getMFAPartyList(): DataResult<List<PartyModel>>

	/**
	 * The payee list and payee error cache are exposed alongside this; their getters and setters
	 * bypass the suspend fetches.
	 */
	fun clearCache()
	fun getPayeeListCache(): List<PayeeModel>?
	fun setPayeeListCache(payeeListCache: List<PayeeModel>?)
	/**
	 * The flag is nullable, giving a third state besides true and false.
	 */
	fun setPayeeErrorCache(payeeErrorCache: Boolean?)
	fun getPayeeErrorCache(): Boolean?
	suspend fun setPayeeSort(selectedSor: PayeeSort)
}
