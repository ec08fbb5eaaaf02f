/*
 * Navigation route that claims StartRemoteDepositAction requests and turns each one into an Intent
 * that opens a Flutter activity on a new engine at a deposit path. handlesAction decides which
 * actions reach createInput.
 */
package com.nortaria.android.widget.remotedeposit.flutter.service

import android.app.Activity
import android.content.Intent

import com.nortaria.android.flutter.NortariaFlutterFragmentActivity
import com.nortaria.android.navigation.two.ActivityRoute
import com.nortaria.android.widget.remotedeposit.StartRemoteDepositAction

class FlutterRemoteDepositRoute : ActivityRoute() {
    override fun <T> handlesAction(action: T): Boolean {
        return action is StartRemoteDepositAction
    }

    override fun <T> createInput(activity: Activity, action: T): Intent {
        require(action is StartRemoteDepositAction)
        // A null or empty id gives the base path. For example, id "42" gives
        // "/task/remoteDeposit/deposit/42".
        val route = if (action.selectedAccountId.isNullOrEmpty()) {
            "/task/remoteDeposit/deposit"
        } else {
            "/task/remoteDeposit/deposit/" + action.selectedAccountId
        }

        return NortariaFlutterFragmentActivity.withNewEngine()
            .pushRoute(route)
            .build(activity)
    }
}
