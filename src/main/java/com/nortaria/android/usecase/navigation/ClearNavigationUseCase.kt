/*
 * Clears navigation through the injected NavigationRepo, either as a suspending call or as a
 * fire-and-forget coroutine.
 */
package com.nortaria.android.usecase.navigation

import com.nortaria.api.repos.NavigationRepo
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wrapper for [NavigationRepo]'s [NavigationRepo.clearNavigation] API
 */
class ClearNavigationUseCase @Inject constructor(private val navRepo: NavigationRepo) {

  suspend operator fun invoke() = navRepo.clearNavigation()

  /**
   * Runs in GlobalScope on Dispatchers.Default, so it outlives its caller and reports no result;
   * the Job is the only handle.
   */
  fun async(): Job = GlobalScope.launch { invoke() }

}
