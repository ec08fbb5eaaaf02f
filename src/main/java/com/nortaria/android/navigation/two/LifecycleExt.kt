/*
 * Adds Lifecycle overloads that wait for the created, started or resumed state and then hand the
 * tracker's foregroundActivity to the caller's block. Each one delegates to the AndroidX function
 * of the same name, so the activity is read only once that state is reached; if it is null then,
 * NullPointerException is thrown.
 */
package com.nortaria.android.navigation.two

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import androidx.lifecycle.whenResumed
import androidx.lifecycle.whenStarted
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import kotlinx.coroutines.CoroutineScope

/**
 * The with variants take a non-suspending block, inlined into the caller and run once the state is
 * reached.
 */
suspend inline fun <R> Lifecycle.withCreated(
    activityTracker: ForegroundActivityTracker,
    crossinline block: (Activity) -> R,
): R {
    return withCreated { block(activityTracker.foregroundActivity!!) }
}

suspend inline fun <R> Lifecycle.withStarted(
    activityTracker: ForegroundActivityTracker,
    crossinline block: (Activity) -> R,
): R {
    return withStarted { block(activityTracker.foregroundActivity!!) }
}

suspend inline fun <R> Lifecycle.withResumed(
    activityTracker: ForegroundActivityTracker,
    crossinline block: (Activity) -> R,
): R {
    return withResumed { block(activityTracker.foregroundActivity!!) }
}

/**
 * The when variants take a suspending block, which AndroidX pauses while the lifecycle is below
 * the target state.
 */
suspend fun <T> Lifecycle.whenCreated(
    activityTracker: ForegroundActivityTracker,
    block: suspend CoroutineScope.(Activity) -> T,
): T {
    return whenCreated { block(activityTracker.foregroundActivity!!) }
}

suspend fun <T> Lifecycle.whenStarted(
    activityTracker: ForegroundActivityTracker,
    block: suspend CoroutineScope.(Activity) -> T,
): T {
    return whenStarted { block(activityTracker.foregroundActivity!!) }
}

suspend fun <T> Lifecycle.whenResumed(
    activityTracker: ForegroundActivityTracker,
    block: suspend CoroutineScope.(Activity) -> T,
): T {
    return whenResumed { block(activityTracker.foregroundActivity!!) }
}
