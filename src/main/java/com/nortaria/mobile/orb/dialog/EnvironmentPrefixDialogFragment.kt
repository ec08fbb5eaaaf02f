/*
 * Shows a non-cancelable list of environments and passes the chosen URL prefix to the hosting
 * activity, but only when that activity implements OnEnvironmentSelectedListener. Row labels come
 * from the description array, plus a QASTg row when a base URL string is set. The tapped index is
 * then read from a separate prefix array. An empty prefix opens CustomEnvironmentDialogFragment,
 * which reports a full URL instead.
 */
package com.nortaria.mobile.orb.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.nortaria.mobile.orb.R

class EnvironmentPrefixDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    setCancelable(false)
    val environmentUrlPrefixChoices = arrayOfEnvironmentPrefixItems

    return AlertDialog.Builder(activity!!, R.style.AlertDialogStyle)
        .setTitle(getString(R.string.environment_dialog_title))
        .setItems(environmentUrlPrefixChoices) { _, which ->
          if (activity is OnEnvironmentSelectedListener) {
            val listener = activity as OnEnvironmentSelectedListener
            // The tapped row's index is looked up in environments_url_prefixes, so that array's
            // order must match the displayed labels, including the appended QASTg row.
            val selectedEnvironmentPrefix =
              resources.getStringArray(R.array.environments_url_prefixes)[which]

            // An empty prefix means a custom environment, which is asked for in a second dialog
            if (selectedEnvironmentPrefix.isEmpty()) {
              val customEnvironmentDialogFragment = CustomEnvironmentDialogFragment()
              activity
                  ?.supportFragmentManager
                  ?.beginTransaction()
                  ?.add(customEnvironmentDialogFragment, "fragment_custom_environment")
                  ?.commitAllowingStateLoss()
            } else {
              listener.onEnvironmentPrefixSelected(selectedEnvironmentPrefix)
            }
          }
        }
        .create()
  }

  // Make sure truly shipped environments don't display a QASTg option
  private val arrayOfEnvironmentPrefixItems: Array<String>
    get() {
      // QASTg is added only when this string is neither null nor empty; it is null when no
      // activity is attached.
      val baseUrl = activity?.getString(R.string.qastg_base_url)
      val realEnvironments: MutableList<String> =
        resources.getStringArray(R.array.environments_description).toMutableList()

      // Add QASTg if it exists
      if (!baseUrl.isNullOrEmpty()) realEnvironments.add(QASTG)

      return realEnvironments.toTypedArray()
    }
}
