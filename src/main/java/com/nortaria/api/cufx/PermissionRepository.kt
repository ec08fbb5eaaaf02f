/*
 * Decides whether the current user may use remote deposit by reading the cached permissions JSON.
 * It first parses the cache as a permission list; if that throws, it parses the same text again as
 * an error object and maps its code or subCode to a result. A parsed list is eligible only when a
 * permission has action RemoteDeposit and a resource with a non-empty fiUserId.
 */
package com.nortaria.api.cufx

import com.nortaria.android.data.cache.CacheItem
import com.nortaria.android.data.cache.DataCache
import com.nortaria.api.cufx.data.v3.Errors.Error
import com.nortaria.api.cufx.data.v3.Permissions.Permission
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

class PermissionRepository {

    fun getRDCPermissions(): RDCPermissionResult {
        val permissions = mutableListOf<Permission>()
        val cachedPermissionsJson = DataCache.getValue(CacheItem.PermissionsCacheItem().id)
        try {
            if (cachedPermissionsJson.isNotEmpty()) {
                val listType = object : TypeToken<List<Permission>>() {}.type
                permissions.addAll(Gson().fromJson<List<Permission>>(cachedPermissionsJson, listType))
            } else {
                // An empty cache gives UNKNOWN_ERROR without trying to read an error object.
                return RDCPermissionResult.UNKNOWN_ERROR
            }
        } catch (e: Exception) {
            // Reached when the cached text is not a permission list, for example a single error
            // object.
            try {
                //Pick error out of permission response
                val errorResponse = Gson().fromJson(cachedPermissionsJson, Error::class.java)
                return when {
                    // The code is compared as a number and wins over subCode; a code that is not
                    // numeric throws and ends in the outer catch as UNKNOWN_ERROR.
                    errorResponse.code.toInt() == NO_PERMISSION_ERROR_CODE -> RDCPermissionResult.NO_PERMISSION_ERROR
                    CORE_UNAVAILABLE_ERROR == errorResponse.subCode -> RDCPermissionResult.CORE_UNAVAILABLE_ERROR
                    else -> {
                        Timber.e(e, "Error parsing cached Permission response!")
                        RDCPermissionResult.UNKNOWN_ERROR
                    }
                }
            } catch (e2: Exception) {
                Timber.e(e2, "Error parsing cached Permission response!")
                return RDCPermissionResult.UNKNOWN_ERROR
            }
        }
        //Scan remote deposit permissions and check fiUserId
        val remoteDepositPermission = permissions.firstOrNull { permission ->
            permission.resource != null &&
                    permission.action == REMOTE_DEPOSIT
                    && permission.resource.fiUserId.isNotEmpty()
        }

        return if (remoteDepositPermission != null) {
            RDCPermissionResult.USER_RDC_ELIGIBLE
        } else {
            RDCPermissionResult.USER_RDC_NOT_ELIGIBLE
        }
    }
}
