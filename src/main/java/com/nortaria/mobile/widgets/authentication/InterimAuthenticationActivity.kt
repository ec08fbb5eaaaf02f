/*
 * Acts as the gate between app start and the main screen. On every resume it either plays a
 * one-time splash animation or shows optional splash and logo images. It then checks network
 * reachability and, if the app is already fully authenticated, goes straight to main; otherwise it
 * hosts the web login fragment and may auto-launch a biometric or PIN prompt. Prompt results come
 * back through onActivityResult, which marks the application state FULL and navigates to main with
 * the route taken from the intent. The hosted fragment drives progress, errors and toolbar buttons
 * through the listener callbacks, several of which are empty here.
 */
package com.nortaria.mobile.widgets.authentication

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.nortaria.analytics.Analytics
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.auth.AuthenticationState
import com.nortaria.android.legacy.view.ProgressHelper
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.mobile.common.activity.BaseWidgetActivity
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.fragment.WidgetFragment
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.common.listeners.OnProgressChangeListener
import com.nortaria.mobile.common.listeners.OnWidgetFragmentInteractionListener
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.common.pin.model.PinRepo
import com.nortaria.mobile.common.service.ServicesProvider
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.common.util.checkReachability
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.util.WebViewToolbarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import iron.Iron
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Implements the authentication, widget-fragment and progress listener interfaces, so the hosted
 * login fragment can call back into this activity.
 */
class InterimAuthenticationActivity : BaseWidgetActivity(), OnAuthenticationListener,
    OnWidgetFragmentInteractionListener, OnProgressChangeListener {
    @Inject
    lateinit var pinRepo: PinRepo

    @Inject
    lateinit var oauthStore: OauthStore

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * A non-null value here or in oauthStore.accessToken counts as a stored session, which is
     * required before any automatic PIN or biometric prompt is shown.
     */
    @Inject
    lateinit var accessTokenIron: Iron<AccessToken>

    @Inject
    lateinit var biometricManager: BiometricManager

    /**
     * The same tag lets loadWidgetFragment skip re-adding the fragment on later resumes and lets
     * onBackPressed find the fragment again.
     */
    private val WEB_AUTH_FRAGMENT_TAG = "WEB_AUTH_FRAGMENT"
    /**
     * The two request codes tell the prompt results apart in onActivityResult; any other code is
     * passed to super.
     */
    private val REQUEST_CODE_BIOMETRIC_PROMPT = 101
    private val REQUEST_CODE_PIN_PROMPT = 102

    /**
     * Created in onCreate; showProgress and hideProgress read it, so they may only run after
     * onCreate.
     */
    private lateinit var mLoader: Dialog
    private var mWebViewToolbarUtils: WebViewToolbarUtils? = null
    /**
     * Passed to Navigator.showMain; it stays "landing" unless the intent carries a non-empty
     * EXTRA_ROUTE.
     */
    private var route: String = "landing"
    /**
     * Milliseconds of the last biometric launch; the initial 0 means the first call always passes
     * the 500ms check.
     */
    private var lastBioLaunch: Long = 0
    /**
     * One-shot flag: it is set from the intent and cleared as soon as a prompt is attempted, so
     * later resumes don't prompt again.
     */
    private var showPinOrBioPrompt = false

    /**
     * Holds the reachability subscription so that onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as MainApplication).component.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        intent?.apply {
            // A missing extras bundle or a missing key both give false.
            showPinOrBioPrompt = extras?.getBoolean("SHOW_PIN_OR_BIO_PROMPT", false)
                ?: false

            // If a route is passed in use it, otherwise keep the default.
            extras?.getString("EXTRA_ROUTE")?.let {
                // An empty string is ignored, so the default route is kept.
                if (it.isNotEmpty()) {
                    route = it
                }
            }
        }
        // The default ToolbarInfo is not read by setupToolbarAndDrawer; it only builds the toolbar
        // and drawer helpers.
        mLoader = ProgressHelper.createLoader(this)
        // Set default toolbar.
        setupToolbarAndDrawer(ToolbarInfo(ToolbarInfo.ToolbarMode.NONE))
    }

    override fun onResume() {
        // This runs on every resume and is what starts loadLoginWidget, so the reachability check
        // repeats each time the activity comes back.
        setupBackgroundAndAnimation()

        super.onResume()
    }

    override fun onDestroy() {
        // Disposing stops a pending reachability result from touching views after the activity is
        // gone.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun loadLoginWidget() {
        // Retry callback for the network error dialog: index 1 reruns the whole reachability
        // check, and any other index does nothing.
        val back = NortariaDialog.DialogClickedCallBack { index, _ ->
            if (index == 1) {
                loadLoginWidget()
            }
        }

        // The check runs on the io scheduler and its result is observed on the main thread,
        // because both branches change fragments and dialogs.
        compositeDisposable.add(checkReachability(okHttpClient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it) {
                        true -> {
                            val app = application as MainApplication
                            when (app.authenticationState) {
                                // A session that is already FULL skips the web login entirely.
                                AuthenticationState.FULL -> navigateToMain()
                                else -> {
                                    loadWidgetFragment()
                                    // The web login is loaded first, so a cancelled prompt leaves
                                    // the user on it. The prompt only runs when the intent asked
                                    // for it and a stored token exists.
                                    if (showPinOrBioPrompt && (accessTokenIron.read() != null ||
                                                oauthStore.accessToken != null)) {
                                        // The flag is cleared before launching, so another
                                        // emission or resume cannot trigger a second prompt.
                                        showPinOrBioPrompt = false

                                        // Biometrics are chosen only when the hardware reports
                                        // success, the user's permission is GRANTED and the logout
                                        // was not forced; otherwise the PIN prompt is used if a
                                        // PIN exists, and with neither only the web login remains.
                                        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS &&
                                                userRepository.userStatus().biometricPermission() == BiometricPermission.GRANTED &&
                                                !app.didForceLogout) {
                                            launchBioLogin()
                                        } else if (pinRepo.hasPin()) {
                                            launchPinLogin()
                                        }
                                    }
                                }
                            }
                        }
                        // An unreachable network and a failed check both show the same dialog with
                        // the retry callback.
                        false -> showNetworkErrorDialog(back)
                    }
                }, {
                    Timber.e(it)
                    showNetworkErrorDialog(back)
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Biometric success logs two events and then completes login. Failure only logs an event,
        // leaving the user on the web login.
        if (requestCode == REQUEST_CODE_BIOMETRIC_PROMPT) {
            if (resultCode == Activity.RESULT_OK) {
                // Bio was successful!
                Analytics.logEvent(this, "BiometricLogin", "custom_event", true)
                Analytics.logEvent(this, "auth_bio_success", "custom_event")
                onAuthenticated()
            } else {
                Analytics.logEvent(this, "auth_bio_failed", "custom_event")
            }
        } else if (requestCode == REQUEST_CODE_PIN_PROMPT) {
            // Any result other than RESULT_OK from the PIN prompt is ignored without logging.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Analytics.logEvent(this, "pin_login", "custom_event", true)
                    onAuthenticated()
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // If the base class declines the menu, menu_webview is not inflated.
        if (!super.onCreateOptionsMenu(menu)) {
            return false
        }

        menuInflater.inflate(R.menu.menu_webview, menu)
        return true
    }

    /**
     * Handles the right toolbar button; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The !! relies on setupToolbarAndDrawer having run, which onCreate does.
        val rightButton = mWebViewToolbarUtils!!.rightButtonInfo

        when (itemId) {
            R.id.right_button -> {
                when (rightButton.rightButtonType) {
                    ToolbarButtonInfo.RightButton.BIO_LOGIN -> {
                        launchBioLogin()
                        return true
                    }
                    ToolbarButtonInfo.RightButton.PIN_LOGIN -> {
                        launchPinLogin()
                        return true
                    }
                    // A CUSTOM button with no callback still consumes the click and returns true.
                    ToolbarButtonInfo.RightButton.CUSTOM -> {
                        // Handler known by fragment.
                        if (rightButton.callback != null) {
                            getActiveWidgetFragment()?.onRightToolbarButtonClicked(rightButton.callback)
                                ?: Timber.e("Active fragment not found.")
                        }
                        return true
                    }
                    else -> return false
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun launchBioLogin() {
        // Don't launch if we launched one in the last 500ms
        if (System.currentTimeMillis() - lastBioLaunch > 500) {
            lastBioLaunch = System.currentTimeMillis()
            Navigator.showBiometricPrompt(this, REQUEST_CODE_BIOMETRIC_PROMPT)
        }
    }

    private fun launchPinLogin() {
        // Unlike launchBioLogin, this has no debounce.
        Navigator.showPinPrompt(this, REQUEST_CODE_PIN_PROMPT)
    }

    private fun loadWidgetFragment(refresh: Boolean = false) {
        val fragment = supportFragmentManager.findFragmentByTag(WEB_AUTH_FRAGMENT_TAG)
        // An existing fragment is reused unless refresh is true; showError's dismiss handler
        // passes true to force a fresh instance.
        if (fragment == null || refresh) {
            val newFragment = AuthWebViewFragment.newInstance(ConfigHelper.getInstance(this).oauthUrl)
            supportFragmentManager.beginTransaction().apply {
                replace(com.nortaria.rdc.R.id.fragment_container, newFragment, WEB_AUTH_FRAGMENT_TAG)
                // commitAllowingStateLoss lets the replace go through even when it runs, as from
                // the reachability callback, after state has been saved; that state loss is
                // accepted.
                commitAllowingStateLoss()
            }
        }
    }

    override fun setupToolbarAndDrawer(toolbar: ToolbarInfo) {
        mToolbar = findViewById(R.id.toolbar)
        if (resources.getBoolean(R.bool.has_toolbar_background_image)) {
            mToolbar.setBackgroundResource(R.drawable.logo_toolbar)
            window.statusBarColor = ContextCompat.getColor(this, R.color.customStatusBarBackground)
        }
        mWebViewToolbarUtils = WebViewToolbarUtils(this, mToolbar, R.id.right_button)
        // The same instance serves as the base-class toolbar helper and as the source of
        // right-button info in onOptionsItemSelected.
        mToolbarHelper = mWebViewToolbarUtils as WebViewToolbarUtils
        mDrawerHelper = DrawerUtils(this, mToolbar)
    }

    override fun onToolbarChange(toolbar: ToolbarInfo) {
        mToolbarHelper.setToolbar(toolbar, mDrawerHelper)
    }

    override fun showError(msg: String?) {
        // A null message falls back to the generic try-again string.
        var message: String? = msg
        if (message == null) {
            message = getString(R.string.global_try_again_message)
        }
        Timber.e(message)

        // After state is saved, showing a DialogFragment would throw, so only the log line happens
        // then.
        if (!hasSaveInstanceStateBeenCalled) {
            val dialog = NortariaDialog.newInstance(null, message, getString(R.string.button_text_continue),
                    null, null, false,
                    null, false, true
            )
            // The dismiss handler is attached only while not fully authenticated; dismissing then
            // reloads the login fragment from scratch.
            if ((application as MainApplication).authenticationState !== AuthenticationState.FULL) {
                dialog.setDialogClickListener { _, _ ->
                    loadWidgetFragment(true)
                }
            }
            dialog.show(supportFragmentManager, "ERROR")
        }
    }

    override fun onAuthenticationLoaded() {
        (application as MainApplication).showSplashInsteadOfLoader = false
        findViewById<View>(com.nortaria.rdc.R.id.fragment_container).setBackgroundColor(
                ContextCompat.getColor(this, R.color.transparent))
        // The forced-logout dialog appears once, because the flag is reset right after it is
        // shown.
        if ((application as MainApplication).didForceLogout) {
            showForcedLogoutDialog()
            (application as MainApplication).didForceLogout = false
        }
    }

    /**
     * Marks the user as fully authenticated and navigates to the main screen.
     */
    override fun onAuthenticated() {
        Analytics.logEvent(this, "user_login", "custom_event", true)
        (application as MainApplication).authenticationState = AuthenticationState.FULL
        navigateToMain()
    }

    override fun clearUserInfo() {
        // do nothing
    }

    /**
     * No services are provided by this activity.
     */
    override fun getServices(): ServicesProvider? {
        return null
    }

    override fun onWidgetLoaded(route: String) {
        // do nothing
    }

    override fun showOauthError(stringResId: Int) {
        showError(getString(stringResId))
    }

    override fun onBiometricClick() {
        launchBioLogin()
    }

    override fun onPinClick() {
        launchPinLogin()
    }

    override fun onSnapshotClick() {
        launchSnapshotActivity()
    }

    private fun navigateToMain() {
        // finish removes this activity so Back from main does not return to login.
        Navigator.showMain(this, route)
        finish()
    }

    override fun provideFragment(): Fragment? {
        return null
    }

    override fun onSessionTimeout() {
        // do nothing
    }

    override fun onLogout() {
        // do nothing
    }

    override fun refreshDrawerContent() {
        // do nothing
    }

    override fun loadWidgetFragment(route: String?, addToBackStack: Boolean) {
        // do nothing
    }

    override fun replaceFragment(fragment: Fragment?, tag: String?, tagToReplace: String?) {
        // do nothing
    }

    override fun replaceFragment(fragment: Fragment) {
        // do nothing
    }

    override fun showProgress() {
        // The loader is suppressed while the splash stands in for it, and it is never shown twice.
        if (!mLoader.isShowing && !(application as MainApplication).showSplashInsteadOfLoader) {
            mLoader.show()
        }
    }

    override fun hideProgress() {
        if (mLoader.isShowing) {
            mLoader.dismiss()
        }
    }

    override fun onLeftToolbarButtonClick() {
        val leftButton = mToolbarHelper.leftButtonInfo
        // SNAPSHOT leaves for the snapshot screen, NONE is ignored, and every other type forwards
        // its callback to the visible widget fragment when one is set.
        when (leftButton.leftButtonType) {
            ToolbarButtonInfo.LeftButton.SNAPSHOT -> {
                launchSnapshotActivity()
            }
            ToolbarButtonInfo.LeftButton.NONE -> {
                // do nothing
            }
            else -> {
                if (leftButton.callback != null) {
                    getActiveWidgetFragment()?.onLeftToolbarButtonClicked(leftButton.callback)
                        ?: Timber.e("Active fragment not found.")
                }
            }
        }
    }

    private fun launchSnapshotActivity() {
        Navigator.showSnapshot(this)
        // Like navigateToMain, this finishes the activity after navigating.
        finish()
    }

    /**
     * Search through the fragments of the support fragment manager
     * to find a [WidgetFragment] that is visible.
     */
    private fun getActiveWidgetFragment(): WidgetFragment? {
        // Returns the first visible WidgetFragment in the fragment manager's list order, or null
        // when none is visible.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is WidgetFragment && fragment.isVisible) {
                return fragment
            }
        }

        return null
    }

    override fun onBackPressed() {
        // Back first walks the web view's own history, and only when that is exhausted does it
        // close the activity.
        val fragment = supportFragmentManager.findFragmentByTag(
                WEB_AUTH_FRAGMENT_TAG) as AuthWebViewFragment?
        if (fragment != null && fragment.canGoBack()) {
            fragment.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * If the splash animation is enabled, play it once. Otherwise set the splash
     * image as the background if defined and fade in the application logo.
     * Load the login widget.
     */
    private fun setupBackgroundAndAnimation() {

        //Setup splash animation
        if (resources.getBoolean(R.bool.has_splash_animation) && !(application as MainApplication).didForceLogout
                && (application as MainApplication).shouldAnimateSplashLogo()) {
            (findViewById<View>(R.id.splash_layout) as ConstraintLayout).run {
                (getViewById(R.id.splash_logo) as ImageView).visibility = View.GONE
                (getViewById(R.id.splash_animation) as LottieAnimationView).run {
                    // The static logo is hidden so that only the Lottie animation shows.
                    visibility = View.VISIBLE
                    setAnimation("splash_animation.json")
                    // setShouldAnimateSplashLogo(false) right after this makes the animation play
                    // once per flag.
                    playAnimation()
                    (application as MainApplication).setShouldAnimateSplashLogo(false)
                    // animatedValue is the 0..1 progress. At 0.51 it gives 51, which is >50, so
                    // the login widget loads halfway through; 0.505 gives 50 and waits. Removing
                    // the listeners keeps loadLoginWidget from firing again.
                    addAnimatorUpdateListener { animation ->
                        if (((animation.animatedValue as Float)*100).toInt() > 50) {
                            loadLoginWidget()
                            removeAllUpdateListeners()
                        }
                    }
                }
            }
        } else {
            // getIdentifier returns 0 for a missing drawable, so the splash background is optional
            // per build.
            if (resources.getIdentifier("splashbackground", "drawable",
                            packageName) > 0) {
                findViewById<View>(R.id.splash_layout).visibility = View.VISIBLE
                val splashView = findViewById<ImageView>(R.id.splash)
                splashView.setImageDrawable(
                        ContextCompat.getDrawable(this@InterimAuthenticationActivity,
                                resources.getIdentifier("splashbackground", "drawable", packageName)))
                splashView.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // Set and animate the logo image.
            if (resources.getIdentifier("logo_full", "drawable", packageName) > 0) {
                val logo = findViewById<ImageView>(R.id.splash_logo)
                logo.setImageDrawable(ContextCompat.getDrawable(this, resources.getIdentifier("logo_full", "drawable", packageName)))
                val fadeInAnimation = AnimationUtils.loadAnimation(this, com.nortaria.api.R.anim.abc_fade_in)
                // The fade keeps the abc_fade_in curve, but its duration is replaced with the
                // platform's medium animation time.
                fadeInAnimation.duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                logo.startAnimation(fadeInAnimation)
            }
            // In this branch the login widget loads immediately, without waiting for the fade.
            loadLoginWidget()
        }
    }
}
