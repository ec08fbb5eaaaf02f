package com.nortaria.android.navigation.two

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.nortaria.android.navigation.action.RequestMultiplePermissionsAction
import com.nortaria.android.navigation.action.RequestPermissionAction

/**
 * A class that can manage permission requests and checks.
 *
 * @property context A [Context].
 * @property lifecycle A [Lifecycle] used when checking whether a permission rationale should be shown.
 * @property foregroundActivityTracker A [ForegroundActivityTracker].
 */
class PermissionsManager internal constructor(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val foregroundActivityTracker: ForegroundActivityTracker,
    private val routeService: RouteService,
) {
    /**
     * Checks the permission [permission] and returns the result.
     *
     * Ensures it is called within the Lifecycle's RESUMED state.
     *
     * @param permission The permission.
     * @return A result.
     */
    suspend fun checkPermission(permission: String): CheckResult {

        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return CheckResult.GRANTED
        }

        // Without a grant, the rationale flag decides whether to explain first or to request
        // directly.
        return if (shouldShowRequestPermissionsRationale(permission)) {
            CheckResult.DENIED_SHOW_RATIONALE
        } else {
            CheckResult.DENIED_MAKE_REQUEST
        }
    }

    /**
     * Checks the list of permissions [permissions] and returns their results.
     *
     * Ensures it is called within the Lifecycle's RESUMED state.
     *
     * @param permissions The list of permissions.
     * @return A [Map] of each permission result.
     */
    suspend fun checkPermissions(permissions: List<String>): Map<String, CheckResult> {
        // Permissions are checked in list order; a duplicate name keeps a single entry.
        return permissions.associateWith { permission -> checkPermission(permission) }
    }

    /**
     * Requests a permission [permission] and suspends until the request finishes, and returns the result.
     *
     * @param permission The permission.
     * @return A result.
     */
    suspend fun requestPermission(permission: String): RequestResult {
        val action = RequestPermissionAction(permission)
        return if (routeService.launchForResult(action)) {
            RequestResult.GRANTED
        } else {
            // After a refused request, a rationale flag of true means the user can still be asked;
            // false after a refusal is read as permanent denial.
            if (shouldShowRequestPermissionsRationale(permission)) {
                RequestResult.DENIED
            } else {
                RequestResult.PERMANENTLY_DENIED
            }
        }
    }

    /**
     * Requests a list of permissions [permissions] and suspends until all requests finish, and returns their results.
     *
     * @param permissions A list of permissions.
     */
    suspend fun requestPermissions(permissions: List<String>): Map<String, RequestResult> {
        val action = RequestMultiplePermissionsAction(permissions)
        // Only permissions present in the returned map appear in the result, keyed by permission
        // name.
        return routeService.launchForResult<RequestMultiplePermissionsAction, Map<String, Boolean>>(action).map { (permission, isGranted) ->
            permission to if (isGranted) {
                RequestResult.GRANTED
            } else {
                // Each refused permission is classified on its own, with the same rationale rule
                // as the single request.
                if (shouldShowRequestPermissionsRationale(permission)) {
                    RequestResult.DENIED
                } else {
                    RequestResult.PERMANENTLY_DENIED
                }
            }
        }.toMap()
    }

    /**
     * Rationale is asked of the current foreground Activity, so a foreground Activity must exist
     * once the lifecycle is RESUMED; a null one throws here.
     */
    private suspend fun shouldShowRequestPermissionsRationale(permission: String): Boolean {
        // withResumed suspends until the lifecycle reaches RESUMED, which is how the
        // RESUMED guarantee in the public docs is met.
        return lifecycle.withResumed {
            ActivityCompat.shouldShowRequestPermissionRationale(foregroundActivityTracker.foregroundActivity!!, permission)
        }
    }
}
