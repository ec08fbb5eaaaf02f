/*
 * Declares suspending calls for digital ID enrollment and for listing, fetching, accepting and
 * denying verification requests, each wrapping its outcome in DataResult.
 */
package com.nortaria.api.digitalid

import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationRequestModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel
import java.util.Date

interface DigitalIdRepository {
    suspend fun areNotificationsEnabled(): DataResult<Boolean>
    suspend fun enroll(): DataResult<DigitalIdEnrollmentStatusModel>
    suspend fun unenroll(): DataResult<DigitalIdEnrollmentStatusModel>
    suspend fun getEnrollmentStatus(): DataResult<DigitalIdEnrollmentStatusModel>
    /**
     * All paging and date filters default to null, so callers may leave any of them out.
     */
    suspend fun getRequests(
        size: Int? = null,
        page: Int? = null,
        startDate: Date? = null,
        endDate: Date? = null
    ): DataResult<List<DigitalIdVerificationRequestModel>>

    suspend fun getRequest(requestId: String): DataResult<DigitalIdVerificationRequestModel>
    /**
     * Accepting and denying take the same requestId that getRequest uses, but return a
     * verification status rather than the request.
     */
    suspend fun acceptRequest(requestId: String): DataResult<DigitalIdVerificationStatusModel>
    suspend fun denyRequest(requestId: String): DataResult<DigitalIdVerificationStatusModel>
}
