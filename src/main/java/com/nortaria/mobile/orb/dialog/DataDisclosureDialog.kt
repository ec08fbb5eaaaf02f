package com.nortaria.mobile.orb.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.orb.R

/**
 * Shows a text view with an optional privacy policy link.
 *
 * The privacy policy button, shown only when privacyPolicyLink is set, starts an ACTION_VIEW
 * intent to privacyPolicyLink.
 */
object DataDisclosureDialog {
  /**
   * Used both as the dialog's own tag and as the fragment transaction tag.
   */
  const val LAUNCH_DISCLOSURE_DIALOG_TAG = "Launch_Disclosure"
  @JvmStatic
  fun showDisclosure(
    context: Context,
    disclosureText: String,
    privacyPolicyLink: String?,
    fragmentManager: FragmentManager,
    cb: DataDisclosureDialogCallback
  ) {
    // A null button text leaves out the privacy policy button entirely.
    var privacyPolicyButtonText: String? = null
    if (privacyPolicyLink != null) {
      privacyPolicyButtonText = context.getString(R.string.data_disclosure_privacy_policy)
    }

    val dataDisclosureDialog = NortariaDialog.newInstance(
      null, // title
      disclosureText, // message
      context.getString(R.string.data_disclosure_positive), // positiveButtonText
      privacyPolicyButtonText, // negativeButtonText
      null, // neutralButtonText
      false, // hasX
      LAUNCH_DISCLOSURE_DIALOG_TAG, // tag
      true, // isCancelable
      true, // addClickListener
      false // clickToDismiss
    )
    // The which values are NortariaDialog's button codes: 1 is positive, 2 is negative.
    dataDisclosureDialog.setDialogClickListener { which, _ ->
      when (which) {
        // positive button
        1 -> cb.onAcceptDataDisclosure()
        // negative button
        2 -> {
          try {
            // Runs only when privacyPolicyLink was non-null, since the negative button exists only
            // then.
            context.startActivity(
              Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyLink))
            )
          } catch (_: Exception) {
            // This is an attempt to prevent any possible crashes that might occur from invoking the
            // implicit intent.
          }
        }

        else -> {}
      }
    }
    // The dialog is cancelable, so a dismissal with no button pressed calls no callback.
    dataDisclosureDialog.show(fragmentManager, LAUNCH_DISCLOSURE_DIALOG_TAG)
  }
}
