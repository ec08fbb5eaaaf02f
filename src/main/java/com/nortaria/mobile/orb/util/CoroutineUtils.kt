package com.nortaria.mobile.orb.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs nothing; it only touches Dispatchers.Main once so that later launches on it find it already
 * set up.
 */
fun initCoroutineMainDispatcher() {
    // Launch an empty coroutine on Dispatchers.Main so the main dispatcher gets initialized
    GlobalScope.launch(Dispatchers.Main) {
        // no-op, just initialize
    }
}
