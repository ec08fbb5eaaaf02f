/*
 * Declares the Retrofit endpoints for Digital ID, with paths relative to the client's base URL.
 * Each suspend function returns the raw Response, so the caller inspects the status and body
 * itself. Device-scoped calls take the device id either as a path segment (enroll, unenroll) or as
 * the deviceId query parameter (requests, accept, deny).
 */
package com.nortaria.api.digitalid

import com.nortaria.api.digitalid.data.DigitalIdDevicesResponse
import com.nortaria.api.digitalid.data.DigitalIdEnrollmentStatusResponse
import com.nortaria.api.digitalid.data.DigitalIdVerificationRequest
import com.nortaria.api.digitalid.data.DigitalIdVerificationStatusResponse

import java.util.Date

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DigitalIdService {
    @POST("afx/v1/digitalid/devices/{channelId}/enroll")
    suspend fun enroll(@Path("channelId") channelId: String): Response<DigitalIdEnrollmentStatusResponse>

    @POST("afx/v1/digitalid/devices/{channelId}/unenroll")
    suspend fun unenroll(@Path("channelId") channelId: String): Response<DigitalIdEnrollmentStatusResponse>

    @GET("afx/v1/digitalid/devices")
    suspend fun getDevices(): Response<DigitalIdDevicesResponse>

    /**
     * Unlike accept and deny, this call carries no device id.
     */
    @GET("afx/v1/digitalid/verificationrequests/{requestId}")
    suspend fun getRequest(@Path("requestId") requestId: String): Response<DigitalIdVerificationRequest>

    /**
     * Retrofit omits null query values, so the request carries only the filters given; page goes
     * out under the name pageNumber.
     */
    @GET("afx/v1/digitalid/verificationrequests")
    suspend fun getRequests(
        @Query("deviceId") deviceId: String,
        @Query("size") size: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("startDate") startDate: Date? = null,
        @Query("endDate") endDate: Date? = null,
    ): Response<List<DigitalIdVerificationRequest>>

    /**
     * Accept and deny are POSTs without a body; for example, request r1 and device c9 give
     * verificationrequests/r1/accept?deviceId=c9.
     */
    @POST("afx/v1/digitalid/verificationrequests/{requestId}/accept")
    suspend fun acceptRequest(
        @Path("requestId") requestId: String,
        @Query("deviceId") deviceId: String
    ): Response<DigitalIdVerificationStatusResponse>

    @POST("afx/v1/digitalid/verificationrequests/{requestId}/deny")
    suspend fun denyRequest(
        @Path("requestId") requestId: String,
        @Query("deviceId") deviceId: String
    ): Response<DigitalIdVerificationStatusResponse>
}
