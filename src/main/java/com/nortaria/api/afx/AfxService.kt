/*
 * Declares the Retrofit endpoints under afx/V1 for the payment calendar, bill pay provider
 * settings, remote deposits, app settings and content area instances and interactions. The suspend
 * methods return a Response, so callers must check isSuccessful and body themselves. The two
 * remote deposit methods return a Call, which does nothing until it is executed or enqueued.
 */
package com.nortaria.api.afx

import com.nortaria.api.afx.data.v1.app.AfxAppRequest
import com.nortaria.api.afx.data.v1.app.AfxAppResponse
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositRequestAfx
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositResponseAfx
import com.nortaria.mobile.common.content.model.AfxContentAreaInstancesResponse
import com.nortaria.mobile.common.content.model.AfxContentFindAreaInstancesRequest
import com.nortaria.mobile.common.content.model.AfxContentSaveInstanceInteractionRequest
import com.nortaria.mobile.common.content.model.AfxContentSaveInstanceInteractionResponse
import com.nortaria.mobile.common.quickbillpay.model.AfxPaymentCalendarResponse
import com.nortaria.mobile.common.quickbillpay.model.AfxProviderSettingsBillPayResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AfxService {

    /**
     * All three query values are plain strings, so their format is not checked here.
     */
    @GET("afx/V1/PaymentCalendar")
    suspend fun getPaymentCalendar(
        @Query("payeeId") payeeId: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Response<AfxPaymentCalendarResponse>

    @GET("afx/V1/ProviderSettings/BillPay")
    suspend fun getProviderSettingsBillPay(): Response<List<AfxProviderSettingsBillPayResponse>>

    /**
     * The override header sends a POST with a body but asks the server to treat it as a GET. This
     * method and createDeposit share the same path and body type and differ only in this header.
     */
    @Headers("X-HTTP-Method-Override: GET")
    @POST("afx/V1/RemoteDeposit")
    fun remoteDeposits(@Body message: RemoteDepositRequestAfx): Call<RemoteDepositResponseAfx>

    @POST("afx/V1/RemoteDeposit")
    fun createDeposit(@Body request: RemoteDepositRequestAfx): Call<RemoteDepositResponseAfx>

    /**
     * This uses the same POST-as-GET override as remoteDeposits, so the request body can carry the
     * app filter.
     */
    @Headers("X-HTTP-Method-Override: GET")
    @POST("afx/V1/App")
    suspend fun getAppSettings(@Body request: AfxAppRequest): Response<AfxAppResponse>

    /**
     * The content endpoints are plain POSTs with no method override.
     */
    @POST("afx/V1/FindAreaInstances")
    suspend fun getContentAreaInstances(@Body request: AfxContentFindAreaInstancesRequest): Response<AfxContentAreaInstancesResponse>

    @POST("afx/V1/SaveInstanceInteraction")
    suspend fun saveContentInstanceInteraction(@Body request: AfxContentSaveInstanceInteractionRequest): Response<AfxContentSaveInstanceInteractionResponse>
}
