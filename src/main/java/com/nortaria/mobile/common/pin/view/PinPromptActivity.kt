/*
 * Runs a PIN prompt screen in either opt-in or authenticate mode, chosen by the intent that one of
 * the companion factories builds. onCreate passes that mode to an activity-scoped view model and
 * binds it to the layout. It then observes the view model's one-shot LiveData actions, turning
 * each into a dialog, toast, progress change, lock animation or a finish with a result. A flag set
 * in onSaveInstanceState and cleared in onResume stops dialogs and progress changes from being
 * shown while the state is saved. While resumed, the activity is registered with the application
 * as its session and OAuth listener.
 */
package com.nortaria.mobile.common.pin.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.nortaria.analytics.Analytics
import com.nortaria.android.legacy.view.ProgressHelper
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel
import com.nortaria.mobile.common.ui.shake
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.PinPromptActivityBinding
import javax.inject.Inject

class PinPromptActivity : AppCompatActivity(), MainApplication.OauthListener {

    @Inject
    lateinit var config: ConfigHelper

    /**
     * Assigned in onCreate; touching it before then throws because it is lateinit.
     */
    lateinit var pinPromptActivityBinding: PinPromptActivityBinding

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance is returned after a
     * configuration change and onCreate sets its mode again each time.
     */
    private val pinPromptActivityViewModel: PinPromptActivityViewModel by lazy {
        ViewModelProviders.of(this).get(PinPromptActivityViewModel::class.java)
    }

    private lateinit var progress: Dialog

    /**
     * True between onSaveInstanceState and the next onResume; while it is true, the show methods
     * skip their dialog and progress calls.
     */
    private var hasSaveInstanceStateBeenCalled = false

    companion object {
        private const val ARG_PIN_PROMPT_MODE = "ARG_PIN_PROMPT_MODE"
        private const val PIN_ERROR_DIALOG_TAG = "PIN_ERROR_DIALOG_TAG"
        private const val LOG_OUT_DIALOG_TAG = "LOG_OUT_DIALOG_TAG"
        private const val PIN_HELP_DIALOG_TAG = "PIN_HELP_DIALOG_TAG"

        /**
         * The mode enum travels as a Serializable extra under ARG_PIN_PROMPT_MODE, which onCreate
         * reads back.
         */
        @JvmStatic
        fun newIntentOptIn(context: Context): Intent {
            return Intent(context, PinPromptActivity::class.java).apply {
                putExtra(ARG_PIN_PROMPT_MODE, PinPromptActivityViewModel.PinPromptMode.OPT_IN)
            }
        }

        @JvmStatic
        fun newIntentAuthenticate(context: Context): Intent {
            return Intent(context, PinPromptActivity::class.java).apply {
                putExtra(ARG_PIN_PROMPT_MODE, PinPromptActivityViewModel.PinPromptMode.AUTHENTICATE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set our default orientation to account for tablets
        requestedOrientation = when {
            // A device flagged as a tablet rotates between landscape orientations by sensor; every
            // other device is held in portrait.
            resources.getBoolean(R.bool.is_tablet_device) -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // inject dependencies
        (application as MainApplication).component.inject(this)

        setContentView(R.layout.pin_prompt_activity)

        // get the mode from the intent
        val pinPromptMode = intent.getSerializableExtra(ARG_PIN_PROMPT_MODE) as PinPromptActivityViewModel.PinPromptMode
        // The activity must be started with an intent from one of the companion factories, because
        // a missing extra yields null and the cast to the non-null enum type then fails.
        pinPromptActivityViewModel.pinPromptMode = pinPromptMode

        pinPromptActivityBinding = DataBindingUtil.setContentView(this, R.layout.pin_prompt_activity)
        pinPromptActivityBinding.pinPromptActivityViewModel = pinPromptActivityViewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        pinPromptActivityBinding.lifecycleOwner = this

        // The action carries a Pair, which is destructured straight into the dialog title and
        // message.
        pinPromptActivityViewModel.pinErrorDialogAction.observe(this, Observer { (title, msg) ->
            showPinErrorDialog(title, msg)
        })

        pinPromptActivityViewModel.pinAuthenticationSuccessAction.observe(this, Observer {
            // Returns the starting intent as result data, with RESULT_OK only when the emitted
            // value is true and RESULT_CANCELED otherwise.
            setResult(if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
            finish()
        })

        pinPromptActivityViewModel.showPinAuthenticationErrorLiveDataAction.observe(this, Observer {
            Toast.makeText(this, getString(it), Toast.LENGTH_LONG).show()
        })

        // Opt-in success ends with RESULT_OK and no result data.
        pinPromptActivityViewModel.pinOptInSuccessContinueAction.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })

        pinPromptActivityViewModel.showProgressDialogAction.observe(this, Observer<Boolean> { showProgress ->
            showProgressDialog(showProgress)
        })

        pinPromptActivityViewModel.closePinPromptAction.observe(this, Observer {
            setResult(Activity.RESULT_CANCELED)
            finish()
        })

        pinPromptActivityViewModel.logOutDialogAction.observe(this, Observer {
            showLogoutDialog()
        })

        pinPromptActivityViewModel.pinHelpDialogAction.observe(this, Observer<Pair<String, String>> {
            val (title, msg) = it
            showPinHelpDialog(title, msg)
        })

        // The pair gives the first and last frame to play; for example (0, 30) plays only frames 0
        // to 30 of the lock animation.
        pinPromptActivityViewModel.animateLockAction.observe(this, Observer<Pair<Int, Int>> {
            val (startFrame, endFrame) = it
            animateLock(startFrame, endFrame)
        })

        pinPromptActivityViewModel.shakeLockAction.observe(this, Observer {
            shakeLock()
        })

        // If primaryColor resolves to exactly the same value as darkBlack, the lock uses whiteTwo
        // instead. The chosen color is then applied as a SRC_ATOP filter to the "Branded Dot"
        // layer and everything under it, matched by "**".
        var pinLockColor = ResourcesCompat.getColor(resources, R.color.primaryColor, null)
        if (pinLockColor == ResourcesCompat.getColor(resources, R.color.darkBlack, null)) {
            // Use a light lock color when the primary color is black
            pinLockColor = ResourcesCompat.getColor(resources, R.color.whiteTwo, null)
        }
        // Apply the color
        pinPromptActivityBinding.pinLockAnimation?.addValueCallback(
            KeyPath("Branded Dot", "**"), LottieProperty.COLOR_FILTER,
        ) { PorterDuffColorFilter(pinLockColor, PorterDuff.Mode.SRC_ATOP) }

        // setup progress dialog
        progress = ProgressHelper.createLoader(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is created at the end of onCreate, so this dismissal assumes onCreate
        // finished.
        progress.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Showing dialogs is allowed again once the activity is in the foreground, and the view
        // model is told about each resume.
        hasSaveInstanceStateBeenCalled = false
        (application as MainApplication).registerSessionTimeoutListener(this)
        pinPromptActivityViewModel.onResume()
    }

    override fun onPause() {
        // Unregisters on every pause, so session and OAuth callbacks reach this activity only
        // while it is resumed.
        super.onPause()
        (application as MainApplication).unregisterSessionTimeoutListener()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        hasSaveInstanceStateBeenCalled = true
    }

    /**
     * Session timeouts are ignored on this screen.
     */
    override fun onSessionHasTimedOut() { }

    private fun showPinErrorDialog(title: String, msg: String) {
        val dialog = NortariaDialog.newInstance(title, msg, getString(android.R.string.ok), null, null, false, null, false, true)
        // Pressing the dialog button reports the dismissal back to the view model.
        dialog.setDialogClickListener { _, _ ->
            pinPromptActivityViewModel.onDialogDismiss()
        }
        // callbacks can occur after activity state changes (like user switching apps)
        if (!hasSaveInstanceStateBeenCalled) {
            dialog.show(supportFragmentManager, PIN_ERROR_DIALOG_TAG)
        }
    }

    private fun showProgressDialog(showProgress: Boolean) {
        // callbacks can occur after activity state changes (like user switching apps)
        if (!hasSaveInstanceStateBeenCalled) {
            if (showProgress) {
                progress.show()
            } else {
                // Hide rather than dismiss, so the same loader can be shown again later; it is
                // dismissed only in onDestroy.
                progress.hide()
            }
        }
    }

    private fun showLogoutDialog() {
        val dialog = NortariaDialog.newInstance(getString(R.string.logged_out_notification_title), getString(R.string.logged_out_notification_message), getString(android.R.string.ok), null, null, false, null, false, true)
        // The logout notice only needs to close, so its click listener does nothing.
        dialog.setDialogClickListener { _, _ -> }
        if (!hasSaveInstanceStateBeenCalled) {
            dialog.show(supportFragmentManager, LOG_OUT_DIALOG_TAG)
        }
    }

    private fun showPinHelpDialog(title: String, msg: String) {
        val dialog = NortariaDialog.newInstance(title, msg, getString(android.R.string.ok), null, null, false, null, false, true)
        dialog.setDialogClickListener { _, _ ->
            pinPromptActivityViewModel.onDialogDismiss()
        }
        // callbacks can occur after activity state changes (like user switching apps)
        if (!hasSaveInstanceStateBeenCalled) {
            dialog.show(supportFragmentManager, PIN_HELP_DIALOG_TAG)
        }
    }

    private fun animateLock(startFrame: Int, endFrame: Int) {
        // Restricting the frame range before playing means only the requested segment runs, not
        // the whole animation.
        pinPromptActivityBinding.pinLockAnimation?.setMinAndMaxFrame(startFrame, endFrame)
        pinPromptActivityBinding.pinLockAnimation?.playAnimation()
    }

    private fun shakeLock() {
        pinPromptActivityBinding.pinLockAnimation?.shake()
    }

    override fun onOauthError(exception: Exception) {
        // The exception message picks the toast text: "invalid_grant" and "unauthorized_client"
        // have their own strings, and any other message, including a null one turned into an empty
        // string, falls back to the generic refresh error.
        val id = when (exception.message.orEmpty()) {
            "invalid_grant" -> R.string.oauth_refresh_error_invalid_grant
            "unauthorized_client" -> R.string.oauth_refresh_error_unauthorized_client
            else -> R.string.oauth_refresh_error_message
        }
        // Posts to the UI thread before showing the toast. Any exception from the toast or the
        // analytics call is swallowed, so a failure there cannot crash the activity.
        runOnUiThread {
            try {
                Toast.makeText(this, getText(id), Toast.LENGTH_LONG).show()
                Analytics.logEvent(this, "token_expired", "custom_event")
            } catch (e: Exception) {
                // no-op
            }
        }
    }
}
