/*
 * Sends each action to the first route in the set that accepts it, and starts that route on the
 * tracker's foreground activity once the lifecycle is resumed. When a registry is passed in,
 * construction registers every activity-result route with it. launchForResult looks only at
 * activity-result routes and casts the value it gets back to the caller's type.
 */
package com.nortaria.android.navigation.two

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RouteService @JvmOverloads constructor(
    private val activityTracker: ForegroundActivityTracker,
    routes: Set<Route<*>>,
    lifecycleOwner: LifecycleOwner,
    activityResultRegistry: ActivityResultRegistry? = null
) {

    private val routes = routes
    private val lifecycle = lifecycleOwner.lifecycle

    init {
        activityResultRegistry?.let {
            routes.forEach {
                if (it is ActivityResultRoute<*, *>) {
                    (it as ActivityResultRoute<Any, Any>).register(
                        activityResultRegistry,
                        lifecycleOwner
                    )
                }
            }
        }
    }

    suspend fun <T> launch(action: T) {
        // The first match in the set's iteration order wins, so if two routes handle the same
        // action, that order decides which one runs; with no match this throws before any waiting.
        val route = routes.firstOrNull { it.handlesAction(action) } ?: throw IllegalArgumentException(
            "Must include route that handles action $action"
        )
        lifecycle.withResumed {
            // The block runs only while the lifecycle is at least RESUMED; the !! throws
            // NullPointerException if the tracker has no foreground activity at that moment.
            route.launch(activityTracker.foregroundActivity!!, action)
        }
    }

    /**
     * Returns the Job from GlobalScope, so the launch is not cancelled with the lifecycle, and a
     * missing-route exception surfaces in that coroutine rather than to the caller.
     */
    fun <T> launchAsync(action: T) = GlobalScope.launch {
        launch(action)
    }

    suspend fun <T, R> launchForResult(action: T): R =
        (routes.filterIsInstance<ActivityResultRoute<Any, Any>>()
            .firstOrNull { it.handlesAction(action) }
            ?: throw IllegalArgumentException(
                "Must include activity result route that handles action $action"
            )).let { route ->
            lifecycle.whenResumed(activityTracker) { activity ->
                route.launchForResult(activity, action)
            } as R
        }
}
