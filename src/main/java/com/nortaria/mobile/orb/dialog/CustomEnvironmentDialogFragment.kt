package com.nortaria.mobile.orb.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.nortaria.mobile.orb.R
import java.net.MalformedURLException
import java.net.URL

/**
 * Asks for a full environment URL and passes it to the activity when it implements
 * OnEnvironmentSelectedListener.
 */
class CustomEnvironmentDialogFragment : DialogFragment() {
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val activity = this.activity
    // Not cancelable, so the dialog only closes through a valid URL reaching the listener.
    setCancelable(false)
    if (activity != null) {
      val inflater = activity.layoutInflater
      @SuppressLint("InflateParams")
      val customLayout = inflater.inflate(R.layout.custom_environment_dialog, null)
      return AlertDialog.Builder(activity, R.style.AlertDialogStyle)
          .setTitle(R.string.environments_custom_title)
          .setView(customLayout)
          .setPositiveButton(R.string.button_text_continue) { _, _ ->
            // Replaced in onResume; needed so that the button gets created
          }
          .create()
    } else {
      // Inflating the layout and building the dialog both need the activity, so there is no
      // fallback.
      throw IllegalStateException("Activity cannot be null)")
    }
  }

  override fun onResume() {
    super.onResume()

    // Extract the custom view, which can only be done after the dialog has been shown.
    val customView = dialog as AlertDialog

    // Get the positive button now that dialog is showing
    val positiveButton = customView.getButton(AlertDialog.BUTTON_POSITIVE)

    // Override the positive button onClick listener in onResume
    positiveButton.setOnClickListener {
      // Setting the listener directly on the button keeps the dialog open when parsing fails,
      // instead of the builder's auto-dismiss.
      try {
        @SuppressLint("CutPasteId")
        val urlEditText = customView.findViewById<EditText>(R.id.custom_environment_url_edittext)
        // An empty or scheme-less string throws MalformedURLException and only shows the toast.
        val customUrl = URL(urlEditText.text.toString())
        if (activity is OnEnvironmentSelectedListener) {
          (activity as OnEnvironmentSelectedListener).onCustomEnvironmentSelected(customUrl)
          // If the activity is not a listener, the click does nothing and the dialog stays open.
          customView.dismiss()
        }
      } catch (e: MalformedURLException) {
        Toast.makeText(customView.context, "URL is malformed", Toast.LENGTH_SHORT).show()
      }
    }
  }
}
