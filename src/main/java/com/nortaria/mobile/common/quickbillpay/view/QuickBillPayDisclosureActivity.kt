/*
 * Shows the bill-pay disclosure in a WebView and lets the user accept it. Loading is driven by
 * EventBus: once registered in onResume, the activity receives the sticky
 * LoadDisclosureCompletedEvent and asks DisclosureManager for the DisclosureBillPay text. It
 * renders that text when LoadDisclosureContentCompletedEvent arrives. isDisclosureLoaded then
 * controls the accept menu item through invalidateOptionsMenu. Accepting, or pressing OK on either
 * error dialog, finishes this screen and reopens QuickBillPayActivity with the same account id.
 */
package com.nortaria.mobile.common.quickbillpay.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent
import com.nortaria.mobile.common.managers.DisclosureManager
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.QuickBillPayDisclosureActivityBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuickBillPayDisclosureActivity : BaseOrbActivity() {
    // ---------------------------------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------------------------------
    private var isDisclosureLoaded = false
    private var rootView: View? = null

    // ---------------------------------------------------------------------------------------------
    // Public Functions | Overrides
    // ---------------------------------------------------------------------------------------------
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are held in sensor landscape and phones in portrait.
        requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet_device)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val binding: QuickBillPayDisclosureActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.quick_bill_pay_disclosure_activity)
        rootView = binding.root
        binding.lifecycleOwner = this

        // action bar
        setSupportActionBar(findViewById(R.id.quick_bill_pay_disclosure_toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24dp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = getString(R.string.quick_bill_pay_disclosure_title)

        //Allow for status bar color change
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarBackground)

        val loadingIndicator =
            findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
        // The spinner stays up until a content event, an error or an accept callback hides it.
        loadingIndicator.show()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so event handlers run only while the activity is
        // resumed.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The accept item triggers acceptance. Any other item, including the close icon in the
        // home slot, goes back.
        return when (item.itemId) {
            R.id.accept_item -> {
                acceptDisclosure()
                true
            }
            else -> {
                onBackPressed()
                false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds nothing unless the base class agrees to show a menu.
        if (super.onCreateOptionsMenu(menu)) {
            // We only show the accept button if we've already gotten the disclosure text.
            if (isDisclosureLoaded) {
                val acceptMenuItem =
                    menu.add(1, R.id.accept_item, 1, R.string.disclosure_accept_button_text)
                acceptMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            } else {
                // Removes any items so that no accept button appears before the text is shown.
                menu.clear()
            }
            return true
        }

        return false
    }

    // ---------------------------------------------------------------------------------------------
    // Event Handlers
    // ---------------------------------------------------------------------------------------------
    @Subscribe(sticky = true)
    fun loadDisclosureCompleted(event: DisclosureManager.LoadDisclosureCompletedEvent) {
        // The sticky event comes once per registration (each onResume), so each resume makes one
        // content request until the text is shown; the subscription stays active so
        // LoadDisclosureContentCompletedEvent is delivered.
        if (isDisclosureLoaded) return
        // On a successful load it requests the text, which arrives as
        // LoadDisclosureContentCompletedEvent. Any other status shows the retrieve error dialog.
        if (event.status == LoadDataCompletedEvent.SUCCESS) {
            DisclosureManager.getInstance().getText("DisclosureBillPay")
        } else {
            showRetrieveDisclosureError()
        }
    }

    @Subscribe
    fun loadDisclosureContentCompleted(event: DisclosureManager.LoadDisclosureContentCompletedEvent) {
        // An error status shows the retrieve dialog, but the title check below still runs.
        if (event.status == LoadDataCompletedEvent.ERROR) {
            showRetrieveDisclosureError()
            val loadingIndicator =
                findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
            loadingIndicator.hide()
        }
        // Content events for other disclosures are ignored, since only DisclosureBillPay is
        // matched.
        if ("DisclosureBillPay" == event.title) {
            val disclosureText = event.text
            if (disclosureText == null) {
                showRetrieveDisclosureError()
            } else {
                val disclosureTextView = findViewById<WebView>(R.id.disclosure_text)
                // Renders the text as HTML with no base URL, so relative links in it have nothing
                // to resolve against.
                disclosureTextView.loadDataWithBaseURL(
                    null,
                    disclosureText,
                    "text/html",
                    "UTF-8",
                    null
                )
                isDisclosureLoaded = true
                // Rebuilds the menu so that onCreateOptionsMenu now adds the accept button.
                invalidateOptionsMenu()
            }
            val loadingIndicator =
                findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
            loadingIndicator.hide()
        }
    }


    // ---------------------------------------------------------------------------------------------
    // Private Functions
    // ---------------------------------------------------------------------------------------------
    private fun acceptDisclosure() {
        val loadingIndicator =
            findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
        loadingIndicator.show()
        // Records acceptance through DisclosureManager with callbacks; the spinner stays visible
        // until one of them runs.
        DisclosureManager.getInstance().setAccepted("DisclosureBillPay", true, object : DisclosureManager.AcceptanceCallbacks {
            override fun onSuccess() {
                val loadingIndicator =
                    findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
                loadingIndicator.hide()
                // On success this screen finishes and QuickBillPayActivity reopens with the
                // account id from this intent, or an empty string if it is missing.
                finish()
                Navigator.showQuickBillPay(this@QuickBillPayDisclosureActivity, intent.getStringExtra(EXTRA_ACCOUNT_ID)?:"")
            }

            override fun onFailure() {
                val loadingIndicator =
                    findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
                loadingIndicator.hide()
                // On failure the user stays here and sees the accept error dialog.
                showAcceptDisclosureError()
            }
        })
    }

    /**
     * Hides the spinner and shows the retrieve error; its OK button leaves this screen through
     * createDialog.
     */
    private fun showRetrieveDisclosureError() {
        val loadingIndicator =
            findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
        loadingIndicator.hide()
        val errorMessage: String = getString(R.string.error_retrieving_disclosure)
        createDialog(errorMessage)
    }

    private fun showAcceptDisclosureError() {
        val loadingIndicator =
            findViewById<ContentLoadingProgressBar>(R.id.loading_indicator)
        loadingIndicator.hide()
        val errorMessage: String = getString(R.string.error_accepting_disclosure)
        createDialog(errorMessage)
    }

    /**
     * Both error dialogs end the same way: OK dismisses the dialog, finishes this activity and
     * reopens QuickBillPayActivity with the account id, so pressing OK always leaves the
     * disclosure screen.
     */
    private fun createDialog(errorMessage: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder
            .setTitle(errorMessage)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                finish()
                Navigator.showQuickBillPay(this@QuickBillPayDisclosureActivity, intent.getStringExtra(EXTRA_ACCOUNT_ID)?:"")

            }.create().show()
    }
}
