/*
 * Sends StartRemoteDepositCaptureAction to an activity launched through the result contract that a
 * subclass supplies. The action's fields are packed into a Bundle, and the activity's result comes
 * back as a nullable string.
 */
package com.nortaria.rdc.service

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.nortaria.android.navigation.two.ActivityResultRoute
import com.nortaria.android.navigation.two.Route
import com.nortaria.rdc.action.StartRemoteDepositCaptureAction

abstract class RemoteDepositCaptureRoute(activityResultContract: ActivityResultContract<Bundle, String?>) :
    ActivityResultRoute<Bundle, String?>(activityResultContract) {

    override fun <T> handlesAction(action: T): Boolean = action is StartRemoteDepositCaptureAction

    override fun <T> createInput(activity: Activity, action: T): Bundle {
        // require throws IllegalArgumentException for any action that handlesAction would reject.
        // After that the smart cast gives access to checkImage and bankName.
        require(action is StartRemoteDepositCaptureAction)
        return Route.bundleParcelableArgs(
            RemoteDepositCaptureArgs(
                action.checkImage,
                action.bankName,
            )
        )
    }
}
