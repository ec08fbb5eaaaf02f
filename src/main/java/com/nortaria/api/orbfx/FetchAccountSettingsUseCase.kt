/*
 * Starts settings loading in a GlobalScope coroutine so the repository cache can fill ahead of
 * use.
 */
package com.nortaria.api.orbfx

import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FetchAccountSettingsUseCase @Inject constructor(
    private val accountSettingsRepo: AccountSettingsRepo
) {
    operator fun invoke() = GlobalScope.launch {
        accountSettingsRepo.loadSettings()
    }
}
