package com.nortaria.mobile.orb.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.orb.R

object MaintenanceOutageDialog {
  private const val LAUNCH_MAINTENANCE_OUTAGE_DIALOG_TAG = "Launch_Maintenance_Outage"

  @JvmStatic
  fun showMaintenanceOutageDialog(
    context: Context,
    maintenanceOutageText: String,
    fragmentManager: FragmentManager,
    cb: MaintenanceOutageDialogCallback
  ) {
    // A single retry button; closing by back or outside touch calls no callback.
    val maintenanceOutageDialog = NortariaDialog.newInstance(
      null, // title
      maintenanceOutageText, // message
      context.getString(R.string.retry_button), // positiveButtonText
      null, // negativeButtonText
      null, // neutralButtonText
      false, // hasX
      LAUNCH_MAINTENANCE_OUTAGE_DIALOG_TAG, // tag
      true, // isCancelable for when user touches outside of dialog and when back button pressed
      true, // addClickListener
      false // clickToDismiss
    )
    // Only the positive button code 1 is handled; other codes are ignored.
    maintenanceOutageDialog.setDialogClickListener { which, _ ->
      when (which) {
        // positive button
        1 -> cb.onRetry()
        else -> {}
      }
    }

    maintenanceOutageDialog.show(fragmentManager, LAUNCH_MAINTENANCE_OUTAGE_DIALOG_TAG)
  }
}
