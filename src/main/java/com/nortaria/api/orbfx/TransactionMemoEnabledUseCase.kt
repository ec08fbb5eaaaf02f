/*
 * Exposes the memo-enabled flag from AccountSettingsRepo as a suspend call, returning its
 * DataResult unchanged.
 */
package com.nortaria.api.orbfx

import com.nortaria.api.DataResult
import javax.inject.Inject

class TransactionMemoEnabledUseCase @Inject constructor(private val accountSettingsRepo: AccountSettingsRepo){
    suspend operator fun invoke(): DataResult<Boolean> {
        return accountSettingsRepo.getMemoEnabled()
    }
}
