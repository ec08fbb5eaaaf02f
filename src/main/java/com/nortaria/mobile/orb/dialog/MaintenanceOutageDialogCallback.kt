package com.nortaria.mobile.orb.dialog

/**
 * Callback interface to the maintenance or outage dialog, for responding to events
 */
interface MaintenanceOutageDialogCallback {
  /**
   * Called only when the retry button is pressed.
   */
  fun onRetry()
}
