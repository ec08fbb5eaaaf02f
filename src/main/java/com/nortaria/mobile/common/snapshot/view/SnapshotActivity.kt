/*
 * Shows a list of the user's accounts and the cards around it, and hands off to biometric, PIN or
 * web login or to other screens. Each screen change comes from LiveData on
 * SnapshotActivityViewModel that onCreate observes. The view model's UI state switches between a
 * shimmer placeholder list, an error message and the real list. renderShowAccountsState builds the
 * full item list once and sets accountsLoaded. Until that flag is set, later alert and
 * content-card updates are not inserted into accountAdapter.itemList. After it is set, they are
 * inserted in place, so item order depends on that first render.
 */
package com.nortaria.mobile.common.snapshot.view

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.nortaria.analytics.Analytics
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.actionablealerts.viewmodel.ActionableAlertViewModel
import com.nortaria.mobile.common.actionablealerts.viewmodel.PendingAlerts
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.view.ContentActivity
import com.nortaria.mobile.common.content.view.TopRibbonAdapter
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotAccountViewModel
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotActivityUIState
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotActivityViewModel
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.common.user.accounts.AccountManager
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.facebook.shimmer.ShimmerFrameLayout
import javax.inject.Inject
import timber.log.Timber

/**
 * Listens for OAuth errors through MainApplication.OauthListener, but only while resumed. onResume
 * registers it and onPause unregisters it.
 */
class SnapshotActivity : ContentActivity(), MainApplication.OauthListener {
    @Inject
    lateinit var config: ConfigHelper

    /**
     * Sent with the biometric prompt and checked again in onActivityResult to tell which prompt
     * returned.
     */
    private val REQUEST_CODE_BIOMETRIC_PROMPT = 1
    /**
     * Must differ from REQUEST_CODE_BIOMETRIC_PROMPT, because onActivityResult picks the analytics
     * event by comparing request codes.
     */
    private val REQUEST_CODE_PIN_PROMPT = 2

    /**
     * Key under which the account id goes to either prompt and is read back from the result
     * Intent.
     */
    private val EXTRA_ACCOUNT_ID = "account_id"

    /**
     * Fragment tag under which the logout dialog is added to supportFragmentManager.
     */
    private val LOG_OUT_DIALOG_TAG = "LOG_OUT_DIALOG_TAG"

    /**
     * Fed to the account RecyclerView through a ConcatAdapter; its itemList is edited in place by
     * the show and remove card methods.
     */
    private lateinit var accountAdapter: SnapshotAccountAdapter
    private lateinit var accountsLoadingAdapter: SnapshotAccountLoadingAdapter
    /**
     * Stays false until the first ShowAccounts state is rendered. The alert and content-card
     * methods check it and do nothing before then, since the list they insert into is not built
     * yet.
     */
    private var accountsLoaded = false

    /**
     * Fetched from ViewModelProviders on first access and then reused, so the same instance
     * survives configuration changes.
     */
    private val activityViewModelLazy: SnapshotActivityViewModel by lazy {
        ViewModelProviders.of(this).get(SnapshotActivityViewModel::class.java)
    }

    /**
     * Narrows the inherited property to the snapshot view model type.
     */
    override val activityViewModel: SnapshotActivityViewModel
        get() = activityViewModelLazy

    /**
     * Sets orientation, injection and layout first, because the later steps read resources and
     * look up views from snapshot_activity. All observers are attached before refreshAccounts is
     * called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets follow the sensor within landscape; all other devices are locked to portrait.
        requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet_device)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        (application as MainApplication).component.inject(this)

        setContentView(R.layout.snapshot_activity)

        // Either resource flag turns on FLAG_SECURE, which hides window content in the recents
        // view and blocks screenshots. A failure is only logged, and setup continues.
        if (resources.getBoolean(R.bool.exclude_from_recents)
            || resources.getBoolean(R.bool.hide_content_in_recents_and_screenshots)
        ) {
            try {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } catch (e: Exception) {
                Timber.e(e)
            }
        }


        // With the translucent status flag cleared and system bar backgrounds enabled, the window
        // paints the status bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val toolbar: Toolbar = findViewById(R.id.snapshot_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Below Android P with a toolbar background image, the light status bar flag gives dark
        // icons. The assignment replaces any other systemUiVisibility flags already set.
        if (resources.getBoolean(R.bool.has_toolbar_background_image) && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The emitted value is ignored; each emission shows a new logout dialog.
        activityViewModel.logOutDialogAction.observe(this) { showLogoutDialog() }
        findViewById<CustomFontTextView>(R.id.snapshot_login_button).setOnClickListener {
            activityViewModel.clickLoginButton()
        }

        // The placeholder rows live in their own RecyclerView inside the shimmer container, apart
        // from the real account list.
        accountsLoadingAdapter = SnapshotAccountLoadingAdapter(this)
        findViewById<RecyclerView>(R.id.snapshot_accounts_loading_recycler_view).adapter =
            accountsLoadingAdapter
        findViewById<RecyclerView>(R.id.snapshot_accounts_loading_recycler_view).layoutManager =
            LinearLayoutManager(this)

        accountAdapter = SnapshotAccountAdapter(this, this, activityViewModel)

        val topRibbonAdapter = TopRibbonAdapter(activityViewModel as ContentActivityViewModel)
        // The ribbon adapter comes first, so its rows sit above all account items. Positions
        // notified on accountAdapter are offset by the ribbon's row count in the combined list.
        val concatAdapter = ConcatAdapter(topRibbonAdapter, accountAdapter)
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).adapter = concatAdapter
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).layoutManager =
            LinearLayoutManager(this)


        // Each state hides the views of the other two states, so whichever state arrives last
        // decides what is visible.
        activityViewModel.snapShotActivityUIState.observe(this) { activityUiState ->
            when (activityUiState) {
                is SnapshotActivityUIState.AccountsLoading -> renderLoadingState(
                    activityUiState.accountIds
                )
                is SnapshotActivityUIState.ShowAccounts -> renderShowAccountsState(
                    activityUiState.accounts
                )
                is SnapshotActivityUIState.Error -> renderErrorState(activityUiState)
            }
        }

        // A null value is ignored, so clearing the pending count never removes an alert card
        // already shown.
        activityViewModel.actionableAlertsPendingAction.observe(this) { pendingAlerts ->
            pendingAlerts?.let { showActionableAlertCard(pendingAlerts) }
        }
        activityViewModel.contentHeaderCardLiveData.observe(this) { cardViewModel ->
            cardViewModel?.let {
                showHeaderContentCard(cardViewModel)
            }
        }

        activityViewModel.contentBodyCardLiveData.observe(this) { cardViewModel ->
            cardViewModel?.let {
                showBodyContentCard(cardViewModel)
            }
        }

        // Only a ribbon that is not dismissed and has non-empty text is shown. The "show"
        // interaction is posted, the list jumps to position 0 and then the model is handed to the
        // ribbon adapter.
        activityViewModel.contentTopRibbonLiveData.observe(this) { topRibbonModel ->
            topRibbonModel?.let { ribbon ->
                if (!ribbon.dismissed && ribbon.text.isNotEmpty()) {
                    activityViewModel.postInteractionAsync("show", ribbon)
                    findViewById<RecyclerView>(R.id.snapshot_account_recycler_view)?.scrollToPosition(
                        0
                    )
                    topRibbonAdapter.topRibbonModel = ribbon
                }
            }
        }

        // A null account id is passed on as an empty string rather than skipped.
        activityViewModel.loginWithFingerprintAction.observe(this) { accountId ->
            launchBioLogin(accountId ?: "")
        }

        activityViewModel.loginWithPinAction.observe(this) { accountId ->
            launchPinLogin(accountId ?: "")
        }

        // Every emission leaves for web login, subject to the isFinishing guard in
        // navigateToLogin.
        activityViewModel.webLoginAction.observe(this) {
            navigateToLogin()
        }
        activityViewModel.accountSeeAllTransactionsAction.observe(this) { accountId ->
            accountId?.let {
                navigateToAccountDetails(accountId)
            }
        }
        activityViewModel.defaultLandingAction.observe(this) { defaultLanding ->
            defaultLanding?.let {
                navigateToDefaultLanding()
            }
        }

        activityViewModel.navigateToAccountsAction.observe(this) {
            navigateToAccounts()
        }

        // Reads the current values of the two LiveData inside the emitted object at emission time
        // and casts them to nullable types.
        activityViewModel.expandInterstitialAction.observe(this) { interstitialContent ->
            expandInterstitial(
                interstitialContent.cardClickedAction.value as ContentInterstitialModel?,
                interstitialContent.cardTypeLiveData.value as ContentArea?
            )
        }

        // The first load is started here; onResume reloads only after the app was backgrounded.
        activityViewModel.refreshAccounts()

        // makes toolbar logo animation optional
        if (resources.getBoolean(R.bool.has_splash_animation)) {
            // Inside this branch the flag is true, so the title image is hidden and the animation
            // view is shown.
            findViewById<ImageView>(R.id.toolbar_title).visibility = if (resources.getBoolean(R.bool.has_splash_animation)) View.GONE else View.VISIBLE
            findViewById<LottieAnimationView>(R.id.snapshot_logo_animation).visibility = if (resources.getBoolean(R.bool.has_splash_animation)) View.VISIBLE else View.GONE
            // The animation is loaded by file name from the app's assets and then started.
            findViewById<LottieAnimationView>(R.id.snapshot_logo_animation).setAnimation("snapshot_logo_animation.json")
            findViewById<LottieAnimationView>(R.id.snapshot_logo_animation).playAnimation()
        } else {
            findViewById<ImageView>(R.id.toolbar_title).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.snapshot_logo_animation).visibility = View.GONE
        }
    }

    /**
     * Reloads accounts only when MainApplication reports it was backgrounded. The login button
     * text is read again from the view model, and any dismissed content card is dropped.
     */
    override fun onResume() {
        super.onResume()
        val nortariaApplication = application as MainApplication
        if (nortariaApplication.isBackgrounded)
            activityViewModel.refreshAccounts()

        nortariaApplication.registerSessionTimeoutListener(this)
        activityViewModel.onResume()

        findViewById<CustomFontTextView>(R.id.snapshot_login_button).text =
            activityViewModel.loginButtonText
        removeContentCards()
    }

    /**
     * from [MainApplication.OauthListener]
     * Not currently intercepting unauth from SnapshotActivity
     */
    override fun onSessionHasTimedOut() {

    }

    /**
     * Pairs with the register call in onResume, so OAuth errors reach this screen only while it is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        (application as MainApplication).unregisterSessionTimeoutListener()
    }

    /**
     * The toolbar up arrow is handed to the view model's close action, and the event is consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                activityViewModel.clickCloseButton()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun navigateToLogin() {
        // A refused token asks once per failing request (its 401 and its OAuth error): the screen leaves once
        if (isFinishing) return
        // Dont animate splash anymore
        (application as MainApplication).setShouldAnimateSplashLogo(false)
        // Dont show splash in loading indicator
        (application as MainApplication).showSplashInsteadOfLoader = false
        // Finishing right after starting the next screen keeps this activity off the back stack.
        // overridePendingTransition(0, 0) removes the switch animation; the same pattern is used
        // by each navigate method.
        Navigator.showWebAuthentication(this, false, "landing")
        finish()
        overridePendingTransition(0, 0)
    }

    private fun navigateToDefaultLanding() {
        Navigator.showLandingWidget(this)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Cached account data is cleared before the details screen for accountId opens.
     */
    private fun navigateToAccountDetails(accountId: String) {
        AccountManager.getInstance().clearAccountData()
        Navigator.showAccountDetailsV2(this, accountId)
        finish()
        overridePendingTransition(0, 0)
    }

    private fun navigateToAccounts() {
        Navigator.showAccountMyAccountsV2(this)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The list and the shimmer are both hidden, and the shimmer animation is stopped, before the
     * message is shown.
     */
    private fun renderErrorState(activityUiState: SnapshotActivityUIState.Error) {
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_accounts_loading_shimmer_view_container).visibility =
            View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_accounts_loading_shimmer_view_container).stopShimmer()


        findViewById<CustomFontTextView>(R.id.snapshot_error_message).text =
            activityUiState.errorMsg
        findViewById<CustomFontTextView>(R.id.snapshot_error_message).visibility = View.VISIBLE
    }

    /**
     * Builds the list in a fixed order: actionable alert, header card, accounts, body card. For
     * example, 2 pending alerts, a header card, accounts A and B and no body card give [alert(2),
     * header, A, B].
     */
    private fun renderShowAccountsState(accounts: List<SnapshotAccountViewModel>) {
        val items: MutableList<Any> = mutableListOf()

        // To first show Pending Actionable Alert if exists
        activityViewModel.actionableAlertsPendingAction.value?.let {
            items.add(
                ActionableAlertViewModel(
                    applicationContext,
                    PendingAlerts(it)
                )
            )
        }
        // To show content card if exists
        activityViewModel.contentHeaderCardLiveData.value?.let {
            items.add(it)
        }
        items.addAll(accounts)
        activityViewModel.contentBodyCardLiveData.value?.let {
            items.add(it)
        }
        // Set before the adapter is filled, so later LiveData updates may insert into this list.
        accountsLoaded = true
        // setItems and notifyDataSetChanged replace the whole list, so any items inserted earlier
        // are dropped in favour of the rebuilt list.
        accountAdapter.setItems(items)
        accountAdapter.notifyDataSetChanged()
        findViewById<CustomFontTextView>(R.id.snapshot_error_message).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_accounts_loading_shimmer_view_container).visibility =
            View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_accounts_loading_shimmer_view_container).stopShimmer()
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).visibility = View.VISIBLE
    }

    private fun renderLoadingState(accountIds: List<String>) {
        findViewById<CustomFontTextView>(R.id.snapshot_error_message).visibility = View.GONE
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_accounts_loading_shimmer_view_container).visibility =
            View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_accounts_loading_shimmer_view_container).startShimmer()
        // One placeholder row per expected account, or 3 when no ids are known: 0 ids gives 3 rows
        // and 5 ids give 5 rows.
        accountsLoadingAdapter.count = accountIds.size.takeIf { it > 0 } ?: 3
        accountsLoadingAdapter.notifyDataSetChanged()
    }

    /**
     * Started with REQUEST_CODE_BIOMETRIC_PROMPT so the result returns to onActivityResult with
     * the account id extra.
     */
    private fun launchBioLogin(accountId: String) {
        Navigator.showBiometricPrompt(
            this, REQUEST_CODE_BIOMETRIC_PROMPT,
            Pair(EXTRA_ACCOUNT_ID, accountId)
        )
        overridePendingTransition(0, 0)
    }

    /**
     * Same flow as launchBioLogin, but with the PIN prompt and REQUEST_CODE_PIN_PROMPT.
     */
    private fun launchPinLogin(accountId: String) {
        Navigator.showPinPrompt(
            this, REQUEST_CODE_PIN_PROMPT,
            Pair(EXTRA_ACCOUNT_ID, accountId)
        )
        overridePendingTransition(0, 0)
    }

    /**
     * Inserts only after the first full render and only if the list is non-empty and does not
     * already start with an alert, so repeated emissions never stack alert cards. An empty list
     * receives nothing.
     */
    private fun showActionableAlertCard(pendingAlerts: Int) {
        if (accountsLoaded && accountAdapter.itemList.size > 0 && accountAdapter.itemList[0] is ActionableAlertViewModel == false) {
            accountAdapter.itemList.add(
                0, ActionableAlertViewModel(
                    applicationContext,
                    PendingAlerts(pendingAlerts)
                )
            )
            accountAdapter.notifyItemInserted(0)
            scrollToTop()
        }
    }

    /**
     * Scans every item and keeps the position of the last dismissed content card, so at most one
     * card is removed per call. With dismissed cards at 1 and 4, only position 4 goes.
     */
    private fun removeContentCards() {
        if (accountAdapter.itemList.size > 0) {
            var dismissCardPosition = -1
            var position: Int = 0
            for (item: Any in accountAdapter.itemList) {
                if (item is ContentCardViewModel && item.dismissed) {
                    dismissCardPosition = position
                }
                position += 1
            }
            if (dismissCardPosition > -1) {
                accountAdapter.itemList.removeAt(dismissCardPosition)
                accountAdapter.notifyItemRemoved(dismissCardPosition)
            }
        }
    }

    /**
     * The header card goes to the top, below an alert if one is first. For example, [alert, A, B]
     * becomes [alert, header, A, B], and [A, B] becomes [header, A, B].
     */
    private fun showHeaderContentCard(headerContentCardViewModel: ContentCardViewModel) {
        if (accountsLoaded) {
            var position: Int = 0
            if (accountAdapter.itemList.size > 0) {
                if (accountAdapter.itemList[0] is ActionableAlertViewModel) {
                    position = 1
                }
            }
            accountAdapter.itemList.add(position, headerContentCardViewModel)
            accountAdapter.notifyItemInserted(position)
            scrollToTop()
        }
    }

    /**
     * The body card is always appended after the last item; unlike the header, it does not trigger
     * a scroll.
     */
    private fun showBodyContentCard(bodyContentCardViewModel: ContentCardViewModel) {
        if (accountsLoaded) {
            val position: Int = accountAdapter.itemList.size
            accountAdapter.itemList.add(position, bodyContentCardViewModel)
            accountAdapter.notifyItemInserted(position)
        }
    }

    /**
     * The dialog offers a single OK button, and its click listener does nothing further.
     */
    private fun showLogoutDialog() {
        val logoutDialog = NortariaDialog.newInstance(
            getString(R.string.logged_out_notification_title),
            getString(R.string.logged_out_notification_message),
            getString(android.R.string.ok),
            null,
            null,
            false,
            null,
            false,
            true
        )
        logoutDialog.setDialogClickListener { _, _ -> }
        logoutDialog.show(supportFragmentManager, LOG_OUT_DIALOG_TAG)
    }

    /**
     * Starts a smooth scroll that snaps position 0 to the top edge, then also asks the
     * RecyclerView to smooth scroll to position 0.
     */
    private fun scrollToTop() {
        val smoothScroller: RecyclerView.SmoothScroller =
            object : LinearSmoothScroller(this@SnapshotActivity) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
        smoothScroller.targetPosition = 0
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).layoutManager?.startSmoothScroll(
            smoothScroller
        )
        findViewById<RecyclerView>(R.id.snapshot_account_recycler_view).smoothScrollToPosition(0)
    }

    /**
     * Handles only the two prompt request codes. On RESULT_OK, it logs the method's own event and
     * shows the loading overlay. It then passes the returned account id, or an empty string, to
     * bioAuthSuccessful for both biometric and PIN. Any other result logs a failure and leaves for
     * web login.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE_BIOMETRIC_PROMPT || requestCode == REQUEST_CODE_PIN_PROMPT) {
            if (resultCode == Activity.RESULT_OK) {
                if(requestCode == REQUEST_CODE_BIOMETRIC_PROMPT) {
                    Analytics.logEvent(this, "BiometricLogin", "custom_event", true)
                } else {
                    Analytics.logEvent(this, "pin_login", "custom_event", true)
                }

                findViewById<View>(R.id.snapshot_loading_overlay).visibility = View.VISIBLE
                activityViewModel.bioAuthSuccessful(data?.getStringExtra(EXTRA_ACCOUNT_ID) ?: "")

                Analytics.logEvent(this, "auth_bio_success", "custom_event")
            } else {
                Analytics.logEvent(this, "auth_bio_failed", "custom_event")
                navigateToLogin()
            }
        }

    }

    /**
     * The exception message picks the string: "invalid_grant" and "unauthorized_client" have their
     * own text, and anything else, including null, gets the general message.
     */
    override fun onOauthError(exception: java.lang.Exception) {
        val errorRes = when (exception.message) {
            "invalid_grant" -> R.string.oauth_refresh_error_invalid_grant
            "unauthorized_client" -> R.string.oauth_refresh_error_unauthorized_client
            else -> R.string.oauth_refresh_error_message
        }
        // Toast and navigation run on the main thread whatever thread delivers the error. Any
        // exception inside the block is caught and dropped.
        runOnUiThread {
            try {
                Toast.makeText(this, getText(errorRes), Toast.LENGTH_LONG).show()
                Analytics.logEvent(this, "token_expired", "custom_event")
                navigateToLogin()
            } catch (e: Exception) {
            }
        }
    }

}
