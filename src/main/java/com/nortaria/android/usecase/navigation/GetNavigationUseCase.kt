/*
 * Fetches navigation through NavigationRepo and either returns the DataResult to a coroutine or
 * hands it to a callback.
 */
package com.nortaria.android.usecase.navigation

import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import com.nortaria.api.data.Navigation
import com.nortaria.api.repos.NavigationRepo
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wrapper for [NavigationRepo]'s [NavigationRepo.getNavigation] API
 */
class GetNavigationUseCase @Inject constructor(private val navRepo: NavigationRepo) {

  suspend operator fun invoke(): DataResult<Navigation> = navRepo.getNavigation()

  /**
   * Launches in GlobalScope on Dispatchers.Main, so cb.onComplete runs on the main thread once the
   * repository call returns.
   */
  fun async(cb: ResultCallback<DataResult<Navigation>>): Job =
      GlobalScope.launch(Dispatchers.Main) { cb.onComplete(invoke()) }

}
