/*
 * Makes sure the Google Play Services security provider is installed and reports whether that
 * worked. invoke runs ProviderInstaller on the IO dispatcher and returns true when it completes.
 * It returns false when Play Services is out of date or disabled, after posting a system
 * notification asking the user to fix it, or when it cannot be repaired. async starts invoke from
 * a GlobalScope coroutine on the main dispatcher and passes the result to an optional callback.
 */
package com.nortaria.mobile.orb.util

import android.content.Context
import com.nortaria.api.ResultCallback
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UpdateGooglePlayServicesUseCase (val context: Context) {
    suspend operator fun invoke() : Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Attempt to install the provider and update if unable
                Timber.d("Google Play Services: Attempting to update the Google Play Services security provider")
                ProviderInstaller.installIfNeeded(context)
            } catch (ex: GooglePlayServicesRepairableException) {
                // indicates that Google Play services is out of date, disabled, etc.
                Timber.d("Google Play Services: Out of date or disabled. Prompting user to update")
                // Prompt the user to install/update/enable Google Play services.
                GoogleApiAvailability.getInstance().showErrorNotification(
                        context, ex.connectionStatusCode
                )
                return@withContext false
            } catch (ex: GooglePlayServicesNotAvailableException) {
                // indicates a non-recoverable error
                Timber.d("Google Play Services: Unable to update")
                return@withContext false
            }
            Timber.d("Google Play Services: Up to date")
            true
        }
    }
    fun async(cb: ResultCallback<Boolean>?): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            // With no callback, invoke still runs for its side effect and the result is dropped.
            cb?.onComplete(invoke()) ?: invoke()
        }
    }
}
