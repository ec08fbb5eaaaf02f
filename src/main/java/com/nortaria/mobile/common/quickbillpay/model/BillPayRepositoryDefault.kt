/*
 * Fetches bill-pay data through two API services and turns each response into app models wrapped
 * in DataResult. Most calls return Success only when the response is successful and has a body,
 * and return Error for failed responses or thrown exceptions; submitPayment also returns a server
 * error body as Success. Each CUFX request is built the same way: a message context from
 * ServicesProvider, an optional filter, a message, then a request object. Payee and party lists
 * can be held in memory for ten minutes, both timed against the single lastCacheTime stamp. The
 * chosen payee sort order is kept in default shared preferences.
 */
package com.nortaria.mobile.common.quickbillpay.model

import android.content.Context
import androidx.preference.PreferenceManager
import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.api.cufx.CufxApiService
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.api.util.ErrorUtils
import com.nortaria.mobile.common.quickbillpay.usecase.PayeeSort
import com.nortaria.mobile.common.service.ServicesProvider
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class BillPayRepositoryDefault @Inject constructor(
    private val cufxApiService: CufxApiService,
    private val afxApiService: AfxService,
    private val context: Context
) : BillPayRepository {

    private val SELECTED_PAYEE_SORT_KEY = "SELECTED_PAYEE_SORT_KEY"
    private val DEFAULT_PAYEE_SORT = PayeeSort.ALPHA_ASC
    /**
     * This is 600,000 ms, ten minutes. Because lastCacheTime starts at 0, either cache reads as
     * expired until setPayeeListCache stamps the time.
     */
    private val PAYEE_CACHE_LIFETIME: Long = 10 * 60 * 1000

    /**
     * Only setPayeeListCache writes this, including when clearCache calls it. getPartyCache also
     * reads it, so storing a party list does not restart the party cache's clock.
     */
    private var lastCacheTime: Long = 0
    private var payeeListCache: List<PayeeModel>? = null
    /**
     * This field is not guarded by the lock and has no expiry. Apart from its setter, only
     * clearCache resets it.
     */
    private var payeeErrorCache: Boolean? = null
    private var partyCache: List<PartyModel>? = null

    override fun getPayeeErrorCache(): Boolean? {
        return payeeErrorCache
    }

    override fun setPayeeErrorCache(payeeErrorCache: Boolean?) {
        this.payeeErrorCache = payeeErrorCache
    }

    @Synchronized
    override fun getPayeeListCache(): List<PayeeModel>? {
        // Example: if the cache was stamped at 1,000,000 ms, a read at 1,500,000 gives 900,000,
        // which is not greater, so the list is kept. A read at 1,700,000 gives 1,100,000, so the
        // list is dropped. The null is stored, so later reads stay empty until the next set.
        if (System.currentTimeMillis() - PAYEE_CACHE_LIFETIME > lastCacheTime) {
            payeeListCache = null
        }

        return payeeListCache
    }

    @Synchronized
    override fun setPayeeListCache(value: List<PayeeModel>?) {
        // Stamping here also resets the clock that the party cache is measured against.
        lastCacheTime = System.currentTimeMillis()
        payeeListCache = value
    }

    @Synchronized
    private fun getPartyCache(): List<PartyModel>? {
        if (System.currentTimeMillis() - PAYEE_CACHE_LIFETIME > lastCacheTime) {
            partyCache = null
        }

        return partyCache
    }

    @Synchronized
    override fun clearCache() {
        // This also sets lastCacheTime to now. Synchronized locks are reentrant, so the nested
        // synchronized call does not block.
        setPayeeListCache(null)
        setPayeeErrorCache(null)
        partyCache = null
    }

    override suspend fun getPayeeList(isElectronic: Boolean): DataResult<List<PayeeModel>> {
        return try {

            val messageContext =
                ServicesProvider.createMessageContext(context)
            // The electronic-or-not choice is left to the server through the filter.
            val filter = CufxBillPayeeFilter(isElectronic = isElectronic)
            val message = CufxBillPayeeMessage(billPayeeFilter = filter, messageContext = messageContext)
            val request = CufxBillPayeeRequest(billPayeeMessage = message)

            val response = cufxApiService.billPayee(request)
            val responseReturn = response.body()
            if (response.isSuccessful && responseReturn != null) {
                // Only ACTIVE payees are kept, so the success list may be shorter than the
                // server's reply.
                val list = responseReturn.filter { it.payeeStatus == CufxPayeeStatus.ACTIVE }
                DataResult.Success(
                    list.map { it.toModel() }
                )
            } else {
                // A parsed error body yields a message carrying its code; otherwise a generic
                // message is used.
                val error = ErrorUtils.parseError(response)
                Timber.e("Failed response getting Bill Payee list from api:%s", response.code())
                if (error != null) {
                    DataResult.Error(Exception("Error code: ${error.code}"))
                } else {
                    DataResult.Error(Exception("There was an error retrieving Payees!"))
                }
            }
        } catch (e: Exception) {
            // Network failures and mapping exceptions become Error here instead of propagating to
            // the caller.
            Timber.e(e, "Error getting Bill Payee list from api!")
            DataResult.Error(e)
        }
    }

    override suspend fun getBillPaymentOccurrenceList(billPaymentFilterModel: BillPaymentFilterModel?): DataResult<List<BillPaymentOccurrenceModel>> {
        return try {
            val messageContext = ServicesProvider.createMessageContext(context)
            // A null filter model is sent as a null filter, leaving the selection to the server.
            val message =
                CufxBillPaymentMessage(
                    messageContext = messageContext,
                    billPaymentFilter = billPaymentFilterModel?.toApiModel()
                )
            val request = CufxBillPaymentOccurrenceRequest(billPaymentOccurrenceMessage = message)

            val response = cufxApiService.billPaymentOccurrence(request)
            val responseReturn = response.body()
            if (response.isSuccessful && responseReturn != null) {
                DataResult.Success(
                    responseReturn.map { it.toModel() }
                )
            } else {
                Timber.e(
                    "Failed response getting Bill Payment Occurrence list from api:%s",
                    response.code()
                )
                DataResult.Error(
                    exception = Exception("There was an error retrieving Payment Occurrences!")
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Bill Payment Occurrence list from api!")
            DataResult.Error(exception = e)
        }
    }

    override suspend fun getRecurringPaymentList(billPaymentFilterModel: BillPaymentFilterModel?): DataResult<List<BillPaymentRecurringModel>> {
        return try {
            val messageContext = ServicesProvider.createMessageContext(context)
            val message =
                CufxBillPaymentMessage(
                    messageContext = messageContext,
                    billPaymentFilter = billPaymentFilterModel?.toApiModel()
                )
            val request = CufxBillPaymentRecurringRequest(billPaymentRecurringMessage = message)

            val response = cufxApiService.billPaymentRecurring(request)
            val responseReturn = response.body()
            if (response.isSuccessful && responseReturn != null) {

                DataResult.Success(
                    responseReturn.map { it.toModel() }
                )
            } else {
                Timber.e(
                    "Failed response getting Recurring Payment list from api:%s",
                    response.code()
                )

                DataResult.Error(
                    exception = Exception("There was an error retrieving Recurring Payments!")
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Recurring Payment list from api!")
            return DataResult.Error(exception = e)
        }
    }

    override suspend fun getBillList(billFilterModel: BillFilterModel?): DataResult<List<BillModel>> {
        return try {

            val messageContext = ServicesProvider.createMessageContext(context)
            // The bill filter is sent in the field named billPaymentFilter.
            val message =
                CufxBillMessage(
                    messageContext = messageContext,
                    billPaymentFilter = billFilterModel?.toApiModel()
                )
            val request = CufxBillRequest(billMessage = message)

            val response = cufxApiService.bill(request)
            val responseReturn = response.body()
            if (response.isSuccessful && responseReturn != null) {
                DataResult.Success(
                    responseReturn.map { it.toModel() }
                )
            } else {
                Timber.e(
                    "Failed response getting Bill list from api:%s", response.code()
                )
                DataResult.Error(
                    exception = Exception("There was an error retrieving Bills!")
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Bill list from api!")
            DataResult.Error(exception = e)
        }
    }

    override suspend fun getPayeeSort(): PayeeSort {
        return try {
            // This reads the stored enum name, and a missing key falls back to the default's name.
            // An unrecognised stored name makes valueOf throw, which is caught below. Example:
            // "ALPHA_ASC" gives PayeeSort.ALPHA_ASC.
            PayeeSort.valueOf(
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(
                        SELECTED_PAYEE_SORT_KEY,
                        DEFAULT_PAYEE_SORT.toString()
                    ) ?: DEFAULT_PAYEE_SORT.toString()
            )
        } catch (e: IllegalArgumentException) {
            DEFAULT_PAYEE_SORT
        }
    }

    override suspend fun setPayeeSort(selectedSort: PayeeSort) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getPayeeSort sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString(SELECTED_PAYEE_SORT_KEY, selectedSort.toString())
            .apply()
    }

    override suspend fun getProviderSettingsBillPay(): DataResult<List<ProviderSettingsBillPayModel>> {
        return try {
            // No message context is built for this AFX call.
            val response = afxApiService.getProviderSettingsBillPay()
            val responseReturn = response.body()
            if (response.isSuccessful && responseReturn != null) {
                DataResult.Success(
                    responseReturn.map { it.toModel() }
                )
            } else {
                Timber.e(
                    "Failed response getting Bill Pay Provider Settings from api:%s",
                    response.code()
                )
                DataResult.Error(
                    exception = Exception("There was an error retrieving Bill Pay Provider Settings!")
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Bill Pay Provider Settings from api!")
            DataResult.Error(exception = e)
        }
    }

    override suspend fun getPaymentCalendarForPayee(payeeId: String): DataResult<PaymentCalendarModel> {
        // The window runs from today to 60 days ahead, both formatted as MM-dd-yyyy in Locale.US
        // so digits and separators do not follow the device locale.
        return try {
            val today = Calendar.getInstance()
            // getTime returns a new Date, so this value stays at today after the add below changes
            // the calendar.
            val startDate = today.time
            // add rolls over months and years: January 15 plus 60 days gives March 16 in a
            // non-leap year.
            today.add(Calendar.DAY_OF_MONTH, 60)
            val endDate = today.time
            val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.US)
            val startDateString = sdf.format(startDate)
            val endDateString = sdf.format(endDate)
            val response = afxApiService.getPaymentCalendar(
                payeeId = payeeId,
                startDate = startDateString,
                endDate = endDateString
            )
            val responseReturn = response.body()
            if (response.isSuccessful && responseReturn != null) {
                val model = responseReturn.toModel()
                DataResult.Success(model)
            } else {
                Timber.e("Failed response getting Payment Calendar from api:%s", response.code())
                DataResult.Error(exception = Exception("There was an error retrieving Payment Calendar!"))
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Payment Calendar from api!")
            DataResult.Error(exception = e)
        }
    }

    override suspend fun getMFAPartyList(): DataResult<List<PartyModel>> {
        return try {

            // The cached list is returned only while it is fresh under the shared ten-minute
            // clock. The cache is not keyed by any filter, because the filter built below is
            // always empty.
            val cachedResponse = getPartyCache()
            return if (cachedResponse != null) {
                DataResult.Success(cachedResponse)
            } else {

                val partyFilter = CufxPartyFilter()
                val messageContext = ServicesProvider.createMessageContext(context)
                val message =
                    CufxPartyMessage(partyFilter = partyFilter, messageContext = messageContext)
                val request = CufxPartyRequest(message)

                val response = cufxApiService.party(request)
                val responseReturn = response.body()
                if (response.isSuccessful && responseReturn != null) {
                    // The list is cached only on success. The returned list is a second mapping
                    // with the same contents, so the caller holds a different list object from the
                    // cache.
                    partyCache = responseReturn.map { it.toModel() }
                    DataResult.Success(responseReturn.map { it.toModel() })
                } else {
                    Timber.e("Failed response getting Party list from api:%s", response.code())
                    DataResult.Error(exception = Exception("There was an error retrieving Party list!"))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting Party list from api!")
            DataResult.Error(exception = e)
        }
    }

    override suspend fun submitPayment(payment: NewPaymentModel): DataResult<Any> {
        return try {
            val messageContext = ServicesProvider.createMessageContext(context)
            // The step-up token is attached as custom data only when the code is non-null and
            // non-empty. Otherwise the message context is sent unchanged.
            payment.stepUpCode?.let { stepUpCode ->
                if (stepUpCode.isNotEmpty()) {
                    val customData =
                        CustomData(listOf(ValuePair("stepUpToken", stepUpCode)))
                    messageContext.customData = customData
                }
            }
            val billPaymentNew = payment.toApiModel()
            val message =
                CufxBillPaymentOccurrenceMessage(
                    messageContext = messageContext,
                    billPaymentList = listOf(billPaymentNew)
                )
            val request = CufxPostPaymentRequest(billPaymentOccurrenceMessage = message)

            val response = cufxApiService.postPayment(request)
            val responseReturn = response.body()
            // A successful but empty body is handled like a failure. Only the first returned
            // occurrence is mapped.
            if (response.isSuccessful && responseReturn != null && responseReturn.isNotEmpty()) {
                val model = responseReturn[0].toModel()
                DataResult.Success(model)
            } else {
                // The error JSON is decoded into an error response model and returned as Success.
                // Callers must therefore inspect the model, rather than expect DataResult.Error,
                // to detect a rejected payment.
                val errorResponseReturn =
                    GsonBuilder().create().fromJson(
                        response.errorBody()?.string(),
                        CufxPostPaymentErrorResponse::class.java
                    )
                val model = errorResponseReturn.toModel()
                DataResult.Success(model)
            }
        } catch (e: Exception) {
            // other error
            Timber.e(e, "Error submitting new payment to api!")
            // Error here covers only thrown exceptions, such as network failures or problems while
            // decoding the error body.
            DataResult.Error(exception = e)
        }
    }
}
