/*
 * Declares the OrbFX calls as Retrofit methods. Call methods run when the caller executes or
 * enqueues them, and the Observable method runs when it is subscribed. Retrofit leaves out a query
 * parameter whose value is null, so a null lastTransactionId or search never reaches the URL. The
 * three transaction methods share one path and differ only in which query parameters they send.
 */
package com.nortaria.api.services

import com.nortaria.api.data.BankSettings
import com.nortaria.api.data.OrbTransactionResponse
import com.nortaria.api.data.RDCImageResult
import com.nortaria.api.data.UrbanAirshipPushBody
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the OrbFX endpoints called with callbacks or Rx; paths are relative to
 * the configured base URL.
 */
interface OrbfxService {
    /**
     * Takes no parameters; the body is deserialized into BankSettings by the configured converter.
     */
    @GET("orbfx/api/settings")
    fun getBankSettings(): Call<BankSettings>

    /**
     * Posts the body as JSON and reads the server's reply back into the same type.
     */
    @POST("orbfx/api/UrbanAirship")
    fun pushUAChannelId(@Body body: UrbanAirshipPushBody): Call<UrbanAirshipPushBody>

    /**
     * Sends only the page size, with no lastTransactionId, so it always asks for the first page.
     */
    @GET("orbfx/api/Transaction/{accountIdentifier}")
    fun transactionsForSnapshotRx(
        @Path("accountIdentifier") accountIdentifier: String,
        @Query("pageSize") pageSize: Int
    ): Observable<OrbTransactionResponse>

    /**
     * A page of the account's transactions (pending ones on the first page only); a null
     * lastTransactionId asks for the first page.
     */
    @GET("orbfx/api/Transaction/{accountIdentifier}")
    fun transactions(
        @Path("accountIdentifier") accountIdentifier: String,
        @Query("pageSize") pageSize: Int,
        @Query("lastTransactionId") lastTransactionId: Long?,
        @Query("search") search: String?,
        @Query("checks") checks: Boolean
    ): Call<OrbTransactionResponse>

    /** As above, keeping only withdrawals (true) or only deposits (false). */
    @GET("orbfx/api/Transaction/{accountIdentifier}")
    fun transactions(
        @Path("accountIdentifier") accountIdentifier: String,
        @Query("pageSize") pageSize: Int,
        @Query("lastTransactionId") lastTransactionId: Long?,
        @Query("search") search: String?,
        @Query("checks") checks: Boolean,
        @Query("withdrawals") withdrawals: Boolean
    ): Call<OrbTransactionResponse>

    /**
     * The body is the SSO URL as plain text, possibly wrapped in double quotes.
     */
    @GET("orbfx/api/GenericSso")
    fun getGenericSso(@Query("iid") iid: String, @Query("endpoint") endpoint: String): Call<ResponseBody>

    /**
     * The id fills the path segment; imageType goes in the query string as it is given.
     */
    @GET("orbfx/api/RemoteDeposit/{id}/Images")
    fun getRDCImages(@Path("id") id: Long, @Query("imageType") imageType: String): Call<RDCImageResult>
}
