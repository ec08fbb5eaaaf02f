/*
 * Drives the snapshot onboarding screen. It starts in Prompt. Either prompt button records in
 * shared preferences that onboarding was viewed. "Maybe later" dismisses at once. Enabling saves
 * new snapshot settings and switches to Confirmation, whose OK button then dismisses.
 */
package com.nortaria.mobile.common.onboarding.snapshot.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettings
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo
import com.nortaria.mobile.common.util.SharedPreferencesHelper
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.MainApplication

import javax.inject.Inject

class SnapshotOnboardingActivityViewModel(application: Application) : AndroidViewModel(application) {

    @Inject lateinit var snapshotSettingsRepo: SnapshotSettingsRepo

    val snapshotOnboardingActivityUIState = MutableLiveData<SnapshotOnboardingActivityUIState>()
    val dismissAction = SingleLiveEvent<Boolean>()

    init {
        (application as MainApplication).component.inject(this)

        // postValue delivers the Prompt state to observers on the main thread, whichever thread
        // builds the view model.
        snapshotOnboardingActivityUIState.postValue(SnapshotOnboardingActivityUIState.Prompt())
    }

    private fun updateViewedSharedPref() {
        SharedPreferencesHelper.addPreference(getApplication(), "key_snapshot_onboarding_viewed", true)
    }

    fun clickMaybeLaterButton() {
        updateViewedSharedPref()
        dismissAction.call()
    }

    fun clickEnableSnapshotButton() {
        updateViewedSharedPref()

        // These settings replace whatever the repo held before. The screen stays open in
        // Confirmation until clickOkButton.
        val newSettings = SnapshotSettings(emptyList(), SnapshotEnabledState.EnabledNotConfigured, 0)

        snapshotSettingsRepo.setSnapshotSettings(getApplication(), newSettings)
        snapshotOnboardingActivityUIState.postValue(SnapshotOnboardingActivityUIState.Confirmation())
    }

    fun clickOkButton() {
        dismissAction.call()
    }
}
