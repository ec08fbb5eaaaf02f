/*
 * Reports whether a package is installed by asking the PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package com.nortaria.mobile.common.util

import android.content.Context
import android.content.pm.PackageManager

class PackageUtils {
    companion object {
        @JvmStatic
        fun isAppInstalled(context: Context, packageName: String): Boolean {
            val pm = context.packageManager
            var isInstalled = false
            try {
                // Only whether this call succeeds matters, since its returned PackageInfo is
                // discarded.
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                isInstalled = true
            } catch (e: PackageManager.NameNotFoundException) {
                // not installed
            }
            return isInstalled
        }
    }
}
