/*
 * Drives the starter screen. It fetches the app settings on a background coroutine and uses them
 * to choose which OnCheckAppVersionListener callback to call: restricted upgrade, upgrade warning,
 * maintenance outage, or failure. After the check it sets the loading LiveData to false on the
 * main thread. The data-disclosure methods pass straight through to the same injected repository,
 * so injection in init must finish before any of them is called.
 */
package com.nortaria.mobile.orb.activity

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.nortaria.analytics.Analytics
import com.nortaria.api.DataResult
import com.nortaria.api.afx.data.v1.app.AppSettingsModel
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository
import com.nortaria.api.afx.data.v1.app.OnCheckAppVersionListener
import com.nortaria.mobile.common.util.isNumeric
import com.nortaria.mobile.orb.MainApplication

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StarterActivityViewModel(val app: Application) : AndroidViewModel(app) {
    @Inject
    lateinit var appSettingsRepository: AppSettingsRepository

    private val job = Job()

    /**
     * This scope has its own Job and runs on the IO dispatcher, separate from viewModelScope, so
     * clearing the view model does not cancel it.
     */
    private val coroutineScope = CoroutineScope(job + Dispatchers.IO)

    init {
        (app as MainApplication).component.inject(this)
    }

    /**
     * The version check sets this to false whenever its result branch returns normally.
     */
    val showLoadingAction = MutableLiveData<Boolean>()

    fun checkAppVersion(
        appId: String,
        onCheckAppVersionListener: OnCheckAppVersionListener,
    ) {
        // The listener callbacks run on an IO thread here, not the main thread, so any listener
        // that touches the UI must switch threads itself.
        coroutineScope.launch {
            when (val response = appSettingsRepository.getAppSettings(appId)) {
                is DataResult.Success<*> -> {
                    // The cast assumes a successful result carries an AppSettingsModel; any other
                    // data type throws ClassCastException.
                    val appSettings = response.data as AppSettingsModel
                    // Restriction is checked before warning. When both apply, only the restricted
                    // callback fires.
                    if (appSettingsRepository.hasAppUpgradeRestricted()) {
                        Analytics.logEvent(app.baseContext, "update_available", "custom_event")
                        onCheckAppVersionListener.onCheckAppUpgradeRestrictedVersion(
                            appSettings.androidUpgradeRestrictedMessage.orEmpty(),
                            appSettings.androidAppStoreURL.orEmpty(),
                            appSettings.androidLatestVersion.orEmpty(),
                        )
                    } else if (appSettingsRepository.hasAppUpgradeWarning()) {
                        Analytics.logEvent(app.baseContext, "update_available", "custom_event")
                        onCheckAppVersionListener.onCheckAppUpgradeWarningVersion(
                            appSettings.androidUpgradeWarningMessage.orEmpty(),
                            appSettings.androidAppStoreURL.orEmpty(),
                            appSettings.nativeAppUpgradeMaxDisplayCount.orEmpty(),
                            appSettings.androidLatestVersion.orEmpty(),
                        )
                    } else {
                        // A successful fetch that calls for no upgrade prompt is also reported
                        // through onFailure.
                        onCheckAppVersionListener.onFailure()
                    }
                }
                is DataResult.Error -> {
                    // A numeric 307 message signals a maintenance outage
                    val message = response.exception.message.orEmpty()
                    // The isNumeric check comes before toInt, so a message such as "timeout" goes
                    // to onFailure rather than being parsed. For example, "307" triggers the
                    // outage callback and "500" triggers onFailure.
                    if (message.isNumeric() && message.toInt() == 307) {
                        onCheckAppVersionListener.onMaintenanceOutage()
                    } else {
                        onCheckAppVersionListener.onFailure()
                    }
                }
                else -> onCheckAppVersionListener.onFailure()
            }
            // LiveData.value may only be set on the main thread, which is why the context switches
            // here after the callback has run.
            withContext(Dispatchers.Main) {
                showLoadingAction.value = false
            }
        }
    }

    /**
     * This and the three methods below call the repository directly on the caller's thread,
     * without launching a coroutine.
     */
    fun shouldShowDataDisclosure(): Boolean {
        return appSettingsRepository.shouldShowDataDisclosure()
    }

    fun getDataDisclosure(): String {
        return appSettingsRepository.getDataDisclosure()
    }

    fun getPrivacyPolicyLink(): String? {
        return appSettingsRepository.getPrivacyPolicyLink()
    }

    fun acceptDataDisclosure() {
        appSettingsRepository.acceptDataDisclosure()
    }
}
