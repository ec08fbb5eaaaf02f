/*
 * Sends an Urban Airship channel registration body to the ORBFX service. When the server answers
 * successfully with a body, it saves the id the server returns into shared preferences. Retrofit
 * enqueues the call rather than executing it, so invoke resumes as soon as the request is queued.
 * The outcome arrives later in the Callback, which only logs failures and never reports them back
 * to the caller.
 */
package com.nortaria.mobile.orb.urbanairship

import android.content.Context
import com.nortaria.api.data.UrbanAirshipPushBody
import com.nortaria.api.services.OrbfxService
import com.nortaria.mobile.common.util.SharedPreferencesHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RegisterAirshipUseCase @Inject constructor(
    val context: Context,
    val orbfxService: OrbfxService
) {
    suspend operator fun invoke(body: UrbanAirshipPushBody){
        withContext(Dispatchers.IO) {
            Timber.i("registerUrbanAirshipChannelID: Registering Channel ID: %s", body.channelIdentifier)
            orbfxService.pushUAChannelId(body).enqueue(object : Callback<UrbanAirshipPushBody> {
                override fun onResponse(call: Call<UrbanAirshipPushBody>, response: Response<UrbanAirshipPushBody>) {
                    val pushUAChannelBody = response.body()
                    // A successful status with an empty body counts as a failure here, so nothing
                    // is stored and any previously saved id stays in place.
                    if (response.isSuccessful && pushUAChannelBody != null) {
                        SharedPreferencesHelper.setLong(context, "com.nortaria.mobile.urbanairship.id", pushUAChannelBody.id)
                        Timber.i("Urban Airship registration to ORBFX succeeded")
                    } else {
                        Timber.i("Urban Airship registration to ORBFX failed")
                    }
                }
                override fun onFailure(call: Call<UrbanAirshipPushBody>, t: Throwable) {
                    Timber.e(t, "Urban Airship registration to ORBFX failed")
                }
            })
        }
    }
}
