/*
 * Shows a content interstitial whose text, image, loading state and exits all come from
 * InterstitialActivityViewModel. onCreate reads the path, area and content uid extras, starts the
 * lookup on the lifecycle scope, binds the view model and observes its LiveData. Navigation,
 * finish, error and login events each map to one private handler. The biometric and PIN prompts
 * report back through onActivityResult, which passes the URL they carried back to the view model.
 * Back presses call onClose on the view model before the activity closes.
 */
package com.nortaria.mobile.common.content.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.nortaria.analytics.Analytics
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.legacy.view.ProgressHelper
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.model.ContentDescriptionModel
import com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.InterstitialActivityBinding
import com.squareup.picasso.Picasso
import io.noties.markwon.Markwon
import kotlinx.coroutines.launch

class InterstitialActivity : BaseOrbActivity() {
    private lateinit var mBinding: InterstitialActivityBinding
    private lateinit var markwon: Markwon
    private var progressHelper: Dialog? = null
    /**
     * Both the biometric and the PIN prompt use this request code, so onActivityResult handles
     * both results in one branch.
     */
    private val REQUEST_CODE_BIOMETRIC_PROMPT = 1111
    /**
     * Key for the URL to open after login, passed into the prompt and read back from its result
     * Intent.
     */
    private val EXTRA_URL: String = "extra_url"

    private val mViewModel: InterstitialActivityViewModel by lazy {
        ViewModelProvider(this).get(InterstitialActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature must be requested before setContentView below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        markwon = Markwon.create(applicationContext)
        progressHelper = ProgressHelper.createLoader(this)
        // Tablets follow the sensor in landscape and other devices stay in portrait, chosen by the
        // is_tablet_device resource.
        requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet_device)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.interstitial_activity)

        // All three extras are required, and a missing one throws on !! inside the coroutine. If
        // the lookup sets values before the observers below are attached, LiveData still delivers
        // the latest value once they become active.
        lifecycleScope.launch {
            mViewModel.lookupContent(
                intent.getStringExtra(EXTRA_PATH)!!,
                intent.getStringExtra(EXTRA_AREA)!!,
                intent.getStringExtra(EXTRA_CONTENT_UID)!!
            )
        }
        // With the lifecycle owner set, layout expressions follow the view model's LiveData.
        mBinding.viewmodel = mViewModel
        mBinding.lifecycleOwner = this
        mViewModel.interstitialBody.observe(this, { description ->
            updateBodyText(description)
        })
        mViewModel.navigateToUrlAction.observe(this, { navStr ->
            navigateToWidget(navStr)
        })
        mViewModel.finishActivityAction.observe(this, { finishActivity() })
        mViewModel.errorAction.observe(this, { handleErrors() })
        mViewModel.showLoadingAction.observe(this, { loading ->
            handleLoading(loading)
        })
        mViewModel.interstitialImageUri.observe(this, { url ->
            Picasso.with(applicationContext).load("artifact://Image/${url}")
                .into(findViewById<ImageView>(R.id.interstitial_image))
        })
        mViewModel.loginWithFingerprintAction.observe(this, { navStr ->
            launchBioLogin(navStr)
        })
        mViewModel.loginWithPinAction.observe(this, { navStr ->
            launchPinLogin(navStr)
        })
        // Touches outside the window do not finish the activity, so it closes only through
        // view-model events or back.
        setFinishOnTouchOutside(false)
    }

    private fun updateBodyText(description: ContentDescriptionModel) {
        // Only the exact format "markdown" goes through Markwon. Any other value is set as plain
        // text.
        if (description.format == "markdown") {
            markwon.setMarkdown(
                findViewById<TextView>(R.id.interstitial_body),
                description.text
            )
        } else {
            findViewById<CustomFontTextView>(R.id.interstitial_body).text = description.text
        }
    }

    private fun handleErrors() {
        this.finish()
    }

    private fun handleLoading(loading: Boolean) {
        // If no loader dialog exists, loading changes are ignored.
        progressHelper?.apply {
            if (!loading) this.dismiss() else this.show()
        }
    }

    private fun launchBioLogin(url: String) {
        Navigator.showBiometricPrompt(
            this,
            REQUEST_CODE_BIOMETRIC_PROMPT,
            Pair(EXTRA_URL, url)
        )
        overridePendingTransition(0, 0)
    }

    private fun launchPinLogin(url: String) {
        Navigator.showPinPrompt(
            this,
            REQUEST_CODE_BIOMETRIC_PROMPT,
            Pair(EXTRA_URL, url)
        )
        overridePendingTransition(0, 0)
    }

    /**
     * Only results for the shared prompt code are handled. On RESULT_OK the URL echoed in the
     * result goes to onAuthSuccessful, or an empty string if the data or extra is missing. Any
     * other result only logs a failure event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_BIOMETRIC_PROMPT) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.logEvent(this, "BiometricLogin", "custom_event", true)
                val auth = data?.getStringExtra(EXTRA_URL) ?: ""
                mViewModel.onAuthSuccessful(auth)
                Analytics.logEvent(this, "auth_bio_success", "custom_event")
            } else {
                Analytics.logEvent(this, "auth_bio_failed", "custom_event")
            }
        }
    }

    private fun navigateToWidget(url: String) {
        // A URL that starts with the configured baseUrl opens as a deep link even when it is
        // http(s). An http(s) URL outside it goes to the external browser. Any other scheme, and
        // any exception while parsing or reading config, falls back to openDeepLink.
        url.let {
            try {
                val navUrl = Uri.parse(it)
                // Links into the app's own site open as deep links, other http(s) links in a browser
                if (it.startsWith(ConfigHelper.getInstance(applicationContext).baseUrl)) {
                    Navigator.openDeepLink(this, url)
                } else if (navUrl.scheme?.startsWith("http") == true) {
                    Navigator.showExternalWebUrl(this, url)
                } else {
                    Navigator.openDeepLink(this, url)
                }
            } catch (e: Exception) {
                Navigator.openDeepLink(this, url)
            }
        }
        // The activity finishes after every navigation attempt, with no exit animation.
        this.finish()
        overridePendingTransition(0, 0)
    }

    private fun finishActivity() {
        this.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is cancelled so it is not left showing on a destroyed activity.
        progressHelper?.let {
            it.cancel()
        }
    }


    override fun onBackPressed() {
        // onClose runs before the default back handling closes the activity.
        mViewModel.onClose()
        super.onBackPressed()
    }

    /**
     * Keys callers put on the launching Intent. onCreate reads all three with !!.
     */
    companion object {
        const val EXTRA_PATH = "path"
        const val EXTRA_CONTENT_UID = "contentUid"
        const val EXTRA_AREA = "area"
    }
}
