package com.nortaria.android.navigation.two

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed

/**
 * Provides common interaction methods for activities in a coroutine safe manner.
 */
class ActivityManager(
    private val lifecycle: Lifecycle,
    private val activityTracker: ForegroundActivityTracker
) {
    /**
     * Calls onBackPressed() on the currently visible [Activity] once the lifecycle is resumed.
     */
    suspend fun onBackPressed() = lifecycle.withResumed {
        // The !! throws if no activity is tracked as foreground, even inside withResumed.
        activityTracker.foregroundActivity!!.onBackPressed()
    }

    /**
     * Calls finish() on the currently visible [Activity] once the lifecycle is resumed.
     */
    suspend fun finish() = lifecycle.withResumed { activityTracker.foregroundActivity!!.finish() }
}
