/*
 * Declares the Retrofit endpoints of the CUFX API. Each call is an HTTP POST whose body carries
 * the request message or filter. All of them except postPayment add an X-HTTP-Method-Override: GET
 * header, so the server can treat them as reads while the filter still travels in the body.
 * Methods that return Response leave the status check to the caller, while those returning a bare
 * list throw HttpException on a non-success status.
 */
package com.nortaria.api.cufx

import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Accounts.AccountMessage
import com.nortaria.api.cufx.data.v3.Activity.ActivitiesMessage
import com.nortaria.api.cufx.data.v3.Activity.ActivityCufx
import com.nortaria.api.cufx.data.v3.Artifact.Artifact
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactMessage
import com.nortaria.api.cufx.data.v3.Messaging.SecureMessage
import com.nortaria.api.cufx.data.v3.Messaging.SecureMessageMessage
import com.nortaria.mobile.common.quickbillpay.model.CufxBill
import com.nortaria.mobile.common.quickbillpay.model.CufxBillPayeeRequest
import com.nortaria.mobile.common.quickbillpay.model.CufxBillPaymentOccurrence
import com.nortaria.mobile.common.quickbillpay.model.CufxBillPaymentOccurrenceRequest
import com.nortaria.mobile.common.quickbillpay.model.CufxBillPaymentRecurring
import com.nortaria.mobile.common.quickbillpay.model.CufxBillPaymentRecurringRequest
import com.nortaria.mobile.common.quickbillpay.model.CufxBillRequest
import com.nortaria.mobile.common.quickbillpay.model.CufxParty
import com.nortaria.mobile.common.quickbillpay.model.CufxPartyRequest
import com.nortaria.mobile.common.quickbillpay.model.CufxPayee
import com.nortaria.mobile.common.quickbillpay.model.CufxPostPaymentRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CufxApiService {

    /**
     * Callers must check isSuccessful on the Response, because a failed status does not throw
     * here.
     */
    @POST("cufx/api/Account")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun accountsAsyncResponse(@Body accountMessage: AccountMessage): Response<List<Account>>

    @POST("cufx/api/BillPayee")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun billPayee(@Body billPayeeMessage: CufxBillPayeeRequest): Response<List<CufxPayee>>

    @POST("cufx/api/BillPaymentRecurring")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun billPaymentRecurring(@Body billPayeeMessage: CufxBillPaymentRecurringRequest): Response<List<CufxBillPaymentRecurring>>

    @POST("cufx/api/BillPaymentOccurrence")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun billPaymentOccurrence(@Body billPayeeMessage: CufxBillPaymentOccurrenceRequest): Response<List<CufxBillPaymentOccurrence>>

    @POST("cufx/api/Party")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun party(@Body partyMessage: CufxPartyRequest): Response<List<CufxParty>>

    @POST("cufx/api/Bill")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun bill(@Body accountMessage: CufxBillRequest): Response<List<CufxBill>>

    /**
     * Returns the body directly, so a non-success status is thrown as an HttpException rather than
     * returned.
     */
    @POST("cufx/api/Activity")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun activitiesAsync(@Body activitiesMessage: ActivitiesMessage): List<ActivityCufx>

    @POST("cufx/api/SecureMessage")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun secureMessage(@Body secureMessageMessage: SecureMessageMessage): List<SecureMessage>

    /**
     * ArtifactRepo relies on this throwing HttpException to map a 500 to an empty image list.
     */
    @POST("cufx/api/Artifact")
    @Headers("X-HTTP-Method-Override: GET")
    suspend fun artifacts(@Body artifactMessage: ArtifactMessage): List<Artifact>

    /**
     * Same path as billPaymentOccurrence but without the override header, so the server receives a
     * plain POST.
     */
    @POST("cufx/api/BillPaymentOccurrence")
    suspend fun postPayment(@Body cufxBillPaymentOccurrenceMessage: CufxPostPaymentRequest): Response<List<CufxBillPaymentOccurrence>>
}
