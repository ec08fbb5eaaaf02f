// Stand-in for the Unearthed library (not served): tells the app when its process was restored after process death.
package de.elsarix.unearthed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The activity whose saved state brought the process back. */
class Graveyard(val activityName: String)

class Unearthed private constructor() {
    companion object {
        private val callbacks = mutableListOf<(Graveyard) -> Unit>()
        private var watched: Application? = null

        /**
         * The callback runs when the first activity of this process is created from saved state,
         * which is how Android brings back a process that it killed.
         */
        @Synchronized
        fun onProcessRestored(callback: (Graveyard) -> Unit) {
            val application = currentApplication() ?: return
            if (application !== watched) {
                watched = application
                callbacks.clear()
                application.registerActivityLifecycleCallbacks(FirstActivityWatcher(application))
            }
            callbacks.add(callback)
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: ReflectiveOperationException) {
            null
        }

        @Synchronized
        private fun restored(graveyard: Graveyard) {
            callbacks.toList().forEach { it(graveyard) }
        }
    }

    private class FirstActivityWatcher(val application: Application) : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            application.unregisterActivityLifecycleCallbacks(this)
            if (savedInstanceState != null) restored(Graveyard(activity.javaClass.name))
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
