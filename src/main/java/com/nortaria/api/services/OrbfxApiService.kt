/*
 * Declares the Retrofit endpoints of the orbfx API as suspend functions with relative paths, so
 * the host comes from the base URL of the Retrofit instance that builds this interface. Methods
 * that return a model directly throw an HttpException on a non-2xx reply. Methods wrapped in
 * Response hand back the status, so the caller must check it.
 */
package com.nortaria.api.services

import com.nortaria.api.data.AccountDetailsResponse
import com.nortaria.api.data.Memo
import com.nortaria.api.data.Navigation
import com.nortaria.api.data.OrbTransactionDetailResponse
import com.nortaria.api.orbfx.AccountSettings
import com.nortaria.api.orbfx.RemoteDepositSettings
import com.nortaria.api.orbfx.WidgetSettings

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrbfxApiService {
    // region Other
    @GET("orbfx/api/navigation")
    suspend fun getNavigation(
        @Query("platform") platform: String
    ): Navigation
    // endregion

    // region Account
    @GET("orbfx/api/Account/{id}/Details")
    suspend fun getAccountDetailsAsync(@Path("id") id: String): Response<AccountDetailsResponse>
    // endregion

    // region Settings
    /**
     * OrbFX version 2 Account settings.
     */
    @GET("orbfx/api/WidgetSettings/MyAccountsV2")
    suspend fun getAccountSettingsAsync(): AccountSettings

    @GET("orbfx/api/WidgetSettings/Settings")
    suspend fun getWidgetSettingsAsync(): WidgetSettings

    @GET("orbfx/api/WidgetSettings/RemoteDeposit")
    suspend fun getRemoteDepositSettingsAsync(): RemoteDepositSettings
    // endregion

    // region Transactions
    @GET("orbfx/api/Transaction/{accountIdentifier}/Details/{transactionId}")
    suspend fun transactionDetails(
        @Path("accountIdentifier") accountIdentifier: String,
        @Path("transactionId") transactionId: Long,
    ): OrbTransactionDetailResponse

    /**
     * The memo is serialized as the request body by the configured converter, and Response<Unit>
     * carries only the status, with no parsed body.
     */
    @POST("orbfx/api/Transaction/{accountIdentifier}/Memo/{transactionId}")
    suspend fun transactionMemoAsync(
        @Path("accountIdentifier") accountIdentifier: String,
        @Path("transactionId") transactionId: Long,
        @Body memo: Memo
    ): Response<Unit>
    // endregion
}
