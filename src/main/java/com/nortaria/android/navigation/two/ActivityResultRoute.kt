/*
 * Wraps an ActivityResultContract as a Route. register must run first to create the launcher.
 * After that, launch or launchForResult turns an action into contract input and starts it. Each
 * result is emitted into a shared flow, which launchForResult waits on.
 */
package com.nortaria.android.navigation.two

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * A `Route` which launches an `ActivityResultContract` and publishes its results.
 */
abstract class ActivityResultRoute<TInput, TResult>(
    private val activityResultContract: ActivityResultContract<TInput, TResult>,
    private val coroutineScope: CoroutineScope = GlobalScope
) : Route<TInput>() {
    /**
     * The registry key is the subclass's qualified name, so each subclass registers under its own
     * key.
     */
    private val key: String = this::class.qualifiedName!!

    private lateinit var launcher: ActivityResultLauncher<TInput>
    /**
     * Has no replay, so a result emitted while nothing is collecting is dropped.
     */
    internal val results = MutableSharedFlow<TResult>()

    internal fun register(
        registry: ActivityResultRegistry,
        lifecycleOwner: LifecycleOwner
    ) {
        launcher = registry.register(key, lifecycleOwner, activityResultContract) {
            coroutineScope.launch { results.emit(it) }
        }
    }

    override fun <T : Activity, A> launch(
        activity: T,
        action: A
    ) {
        val input = createInput(activity, action)
        this.launcher.launch(input)
    }

    /**
     * Launches the contract and suspends until the first result is emitted, then returns it.
     */
    suspend fun <T> launchForResult(
        activity: Activity,
        action: T
    ): TResult = suspendCoroutine {
        // The collector starts before the contract launches so it can receive the result, and
        // take(1) ends collection after the first value.
        coroutineScope.launch { results.take(1).collect { result -> it.resume(result) } }

        val input = createInput(activity, action)
        this.launcher.launch(input)
    }
}
