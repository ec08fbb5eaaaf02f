/*
 * Clears user info through the injected UserInfoRepository, either as a suspending call or as a
 * fire-and-forget coroutine.
 */
package com.nortaria.android.user.data

import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wrapper for [UserInfoRepository] 's [UserInfoRepository.clearUserInfo] API
 */
class ClearUserInfoUseCase @Inject constructor(
    private val userInfoRepository: UserInfoRepository
) {

  suspend operator fun invoke() = userInfoRepository.clearUserInfo()

  /**
   * Launched in GlobalScope on Dispatchers.Default and bound to no lifecycle.
   */
  fun async(): Job = GlobalScope.launch { invoke() }
}
