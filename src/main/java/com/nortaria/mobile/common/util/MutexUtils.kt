package com.nortaria.mobile.common.util

import kotlinx.coroutines.sync.Mutex

/**
 * Runs [action] while holding the lock if it can be acquired without waiting; otherwise returns null.
 */
inline fun <T : Any?> Mutex.tryWithLock(owner: Any? = null, action: () -> T): T? {
    return if (tryLock(owner)) {
        try {
            action()
        } finally {
            // Unlocking in finally releases the lock even when action throws.
            unlock(owner)
        }
    } else null
}
