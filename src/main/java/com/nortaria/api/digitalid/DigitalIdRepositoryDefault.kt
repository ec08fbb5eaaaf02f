/*
 * Wraps each Digital ID service call in a DataResult, using the push channel id from UAirship to
 * identify this device. Each network method calls the service inside a try and returns Success
 * only when the HTTP response is 2xx and the body is non-null. In that case the body is mapped to
 * a model through convertToModel. Any other outcome, or any exception thrown along the way,
 * becomes DataResult.Error, so callers get a result instead of an exception. Enrollment status
 * comes from the full device list rather than from a per-device call, and only the notification
 * check uses the injected Context.
 */
package com.nortaria.api.digitalid

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationRequestModel
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel
import com.nortaria.api.digitalid.model.convertToModel
import com.urbanairship.UAirship

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class DigitalIdRepositoryDefault @Inject constructor(
    val digitalIdService: DigitalIdService,
    val context: Context
) : DigitalIdRepository {

    override suspend fun enroll(): DataResult<DigitalIdEnrollmentStatusModel> =
        try {
            // The channel id is looked up inside the try, so an uninitialized UAirship ends as
            // DataResult.Error rather than a crash.
            val response = digitalIdService.enroll(getChannelId())
            val statusResponse = response.body()?.enrollmentStatus

            if (response.isSuccessful && statusResponse != null) {
                DataResult.Success(statusResponse.convertToModel())
            } else {
                // This throw is caught just below, so a non-2xx status and an empty 2xx body both
                // end as an Error wrapping this exception; unlike getRequest, the HTTP status code
                // is not kept.
                throw IllegalStateException("Error enrolling user in Digital ID")
            }
        } catch (e: Exception) {
            DataResult.Error(e)
        }

    override suspend fun unenroll(): DataResult<DigitalIdEnrollmentStatusModel> =
        try {
            val response = digitalIdService.unenroll(getChannelId())
            val body = response.body()?.enrollmentStatus

            // Same pattern as enroll: any failure becomes an Error carrying the message below, and
            // the status code is dropped.
            if (response.isSuccessful && body != null) {
                DataResult.Success(body.convertToModel())
            } else {
                throw IllegalStateException("Error unenrolling user in Digital ID")
            }
        } catch (e: Exception) {
            DataResult.Error(e)
        }

    override suspend fun getEnrollmentStatus(): DataResult<DigitalIdEnrollmentStatusModel> =
        try {
            // The channel id is fetched only after a successful device-list response, so a failed
            // list call never touches UAirship.
            val response = digitalIdService.getDevices()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val channelId = getChannelId()
                // A null devices list makes this null, just as no matching id does, and both
                // report UnEnrolled; for example, devices [A, B] with channel C gives UnEnrolled.
                val device = body.devices?.find {
                    it.id == channelId
                }
                if (device == null) {
                    DataResult.Success(
                        DigitalIdEnrollmentStatusModel.UnEnrolled
                    )
                } else {
                    DataResult.Success(device.enrollmentStatus.convertToModel())
                }
            } else {
                // This Error is returned directly rather than thrown, so it is not logged by the
                // Timber call in the catch.
                DataResult.Error(IllegalStateException("Error retrieving device status"))
            }
        } catch (e: Exception) {
            Timber.e(e)
            DataResult.Error(e)
        }

    override suspend fun getRequest(requestId: String): DataResult<DigitalIdVerificationRequestModel> =
        try {
            val response = digitalIdService.getRequest(requestId)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                DataResult.Success(body.convertToModel())
            } else if (!response.isSuccessful) {
                // On a non-2xx status the message is only the status code, for example 404 gives
                // Exception("404"), which is how callers can tell codes apart.
                DataResult.Error(Exception(response.code().toString()))
            } else {
                // Reached only for a 2xx response whose body is null.
                throw IllegalStateException("Error retrieving Digital ID request")
            }
        } catch (e: Exception) {
            DataResult.Error(e)
        }

    override suspend fun getRequests(
        size: Int?,
        page: Int?,
        startDate: Date?,
        endDate: Date?,
    ): DataResult<List<DigitalIdVerificationRequestModel>> =
        try {
            val response = digitalIdService.getRequests(
                getChannelId(),
                size,
                page,
                startDate,
                endDate
            )
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Each element is converted on its own, and an empty list gives Success with an
                // empty list.
                DataResult.Success(body.map { it.convertToModel() })
            } else if (!response.isSuccessful) {
                DataResult.Error(Exception(response.code().toString()))
            } else {
                DataResult.Error(IllegalStateException("Error retrieving Digital ID requests"))
            }
        } catch (e: Exception) {
            Timber.e(e)
            DataResult.Error(e)
        }

    override suspend fun acceptRequest(requestId: String): DataResult<DigitalIdVerificationStatusModel> =
        try {
            val response = digitalIdService.acceptRequest(requestId, getChannelId())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Only the status field of the body is mapped; any other fields are dropped.
                DataResult.Success(body.status.convertToModel())
            } else if (!response.isSuccessful) {
                DataResult.Error(Exception(response.code().toString()))
            } else {
                throw IllegalStateException("Error accepting Digital ID request")
            }
        } catch (e: Exception) {
            DataResult.Error(e)
        }

    override suspend fun denyRequest(requestId: String): DataResult<DigitalIdVerificationStatusModel> =
        try {
            val response = digitalIdService.denyRequest(requestId, getChannelId())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                DataResult.Success(body.status.convertToModel())
            } else if (!response.isSuccessful) {
                DataResult.Error(Exception(response.code().toString()))
            } else {
                throw IllegalStateException("Error denying Digital ID request")
            }
        } catch (e: Exception) {
            DataResult.Error(e)
        }

    /**
     * This makes no network call and has no try, so it always returns Success with the current
     * system notification setting.
     */
    override suspend fun areNotificationsEnabled(): DataResult<Boolean> =
        DataResult.Success(NotificationManagerCompat.from(context).areNotificationsEnabled())

    // The push channel id doubles as the Digital ID device id.
    private fun getChannelId() = UAirship.shared().channel.id
        ?: throw IllegalStateException("Urban Airship not initialized")
}
