package com.nortaria.mobile.orb.dialog

/**
 * Callback interface to the data disclosure dialog, for responding to events
 */
interface DataDisclosureDialogCallback {
  /**
   * Called only for the positive button, not on cancel or on the policy link.
   */
  fun onAcceptDataDisclosure()
}
