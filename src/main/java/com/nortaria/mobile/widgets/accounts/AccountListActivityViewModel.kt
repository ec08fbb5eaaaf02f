/*
 * Injects its use case in init and calls it at once, so the settings fetch starts when the view
 * model is created.
 */
package com.nortaria.mobile.widgets.accounts

import android.app.Application
import com.nortaria.api.orbfx.FetchAccountSettingsUseCase
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.orb.MainApplication
import javax.inject.Inject

/**
 * View model of the account list screen: content areas come from ContentActivityViewModel; the
 * account widget settings are fetched ahead so the list and details read them from the cache.
 */
class AccountListActivityViewModel(application: Application) : ContentActivityViewModel(application) {
    @Inject lateinit var fetchAccountSettings: FetchAccountSettingsUseCase

    init {
        (application as MainApplication).component.inject(this)
        // This call comes only after the injection above; called first, it would read the
        // uninitialized lateinit property and throw.
        fetchAccountSettings()
    }
}
