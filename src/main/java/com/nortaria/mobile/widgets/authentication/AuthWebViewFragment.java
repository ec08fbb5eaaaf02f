/*
 * Hosts the sign-in web page in a WebView and adjusts the surrounding toolbar and bottom bar to
 * it. onAttach requires the host to implement OnAuthenticationListener, onCreate injects the OAuth
 * collaborators, and onCreateView passes them to an AuthWebViewClient and loads mRoute. onLoaded
 * decides from each finished URL whether the login page is showing. Only on that page does the
 * bottom bar with biometric, PIN and snapshot buttons appear, and a layout listener registered
 * from onStart to onStop reshows or hides it as the keyboard changes the view's shape.
 */
package com.nortaria.mobile.widgets.authentication;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.api.oauth.OauthGenerateTokenUseCase;
import com.nortaria.api.oauth.OauthGrantRepo;
import com.nortaria.api.oauth.OauthService;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.mobile.common.activity.BaseOrbActivity;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.webview.DefaultWebChromeClient;
import com.nortaria.mobile.common.webview.WebViewFragment;
import com.nortaria.mobile.common.webview.widget.AndroidJavaScriptInterface;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;

import iron.Iron;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class AuthWebViewFragment extends WebViewFragment {
    private Toolbar toolbar;

    /**
     * Both credentials are passed unchanged to AuthWebViewClient. They, like every injected field,
     * stay null until onCreate runs inject(this).
     */
    @Inject @Named("ClientId")
    String clientId;
    @Inject @Named("ClientSecret")
    String clientSecret;
    @Inject
    OauthService oauthService;
    @Inject
    OauthStore oauthStore;
    @Inject
    OauthGrantRepo oauthGrantRepo;
    @Inject
    OauthGenerateTokenUseCase oauthGenerateTokenUseCase;
    @Inject
    PinRepo pinRepo;

    @Inject
    Iron<AccessToken> tokenIron;

    // == Container Activity Interface Implementation == //
    protected OnAuthenticationListener mAuthListener;

    /**
     * Stops keyboardLayoutListener from being registered twice. attachKeyboardListeners sets it
     * and onStop clears it.
     */
    private boolean keyboardListenersAttached = false;
    /**
     * True only while the page last reported to onLoaded began with the login URL. The keyboard
     * handlers change nothing unless it is set.
     */
    private boolean onLoginLoaded = false;

    private ViewGroup mainView;
    private ConstraintLayout bottomBar;
    private ImageView snapshotActionButton;
    private ImageView authActionButton;

    //Listener for keyboard showing or hiding
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = () -> {
        // Uses height over width as the keyboard signal. A 1080 by 1920 view gives 1.78, above
        // 1.3, so the keyboard counts as hidden. If the keyboard cuts the height to 1000, the
        // ratio is 0.93 and onShowKeyboard runs, unless canHideToolbar() is false.
        float aspectRatio = mainView.getHeight() / (float) mainView.getWidth();
        if(aspectRatio > 1.3F || (!canHideToolbar() && aspectRatio <= 1.3F)) {
            onHideKeyboard();
        } else {
            onShowKeyboard();
        }
    };

    /**
     * Hides both the activity toolbar and the bottom bar. It acts only on the login page and only
     * when at least one of snapshot, biometric or PIN is available.
     */
    private void onShowKeyboard() {
        if(toolbar != null && onLoginLoaded && (isSnapshotEnabled() || isBioOptedIn() || isPinOptedIn())) {
            toolbar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Under the same conditions as onShowKeyboard, this brings back the bottom bar but keeps the
     * toolbar hidden.
     */
    private void onHideKeyboard() {
        if(toolbar != null && onLoginLoaded && (isSnapshotEnabled() || isBioOptedIn() || isPinOptedIn())) {
            toolbar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Biometric takes precedence: the auth button gets the fingerprint icon and onBiometricClick,
     * and the lock icon with onPinClick is used only when biometrics are not opted in. The
     * snapshot button is set up independently. This method only ever makes these buttons visible,
     * never hides them.
     */
    private void showBottomBar() {
        if (getActivity() != null) {
            if (toolbar != null && (isSnapshotEnabled() || isBioOptedIn() || isPinOptedIn())) {
                toolbar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
            }
            if (isBioOptedIn()) {
                authActionButton.setVisibility(View.VISIBLE);
                authActionButton.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(),
                        R.drawable.ic_baseline_fingerprint_24px
                ));
                authActionButton.setColorFilter(
                        ContextCompat.getColor(getActivity(), R.color.affordance_accessible)
                );

                authActionButton.setOnClickListener((view) -> mAuthListener.onBiometricClick());
            } else if (isPinOptedIn()) {
                authActionButton.setVisibility(View.VISIBLE);
                authActionButton.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(),
                        R.drawable.ic_outline_lock_black_24px
                ));
                authActionButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.affordance_accessible));

                authActionButton.setOnClickListener((view) -> mAuthListener.onPinClick());
            }

            if (isSnapshotEnabled()) {
                snapshotActionButton.setVisibility(View.VISIBLE);
                snapshotActionButton.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(),
                        R.drawable.ic_accounts_24px
                ));
                snapshotActionButton.setColorFilter(
                        ContextCompat.getColor(getActivity(), R.color.affordance_accessible)
                );

                snapshotActionButton.setOnClickListener((view) -> mAuthListener.onSnapshotClick());
            }
        }
    }

    /**
     * Needs mainView, so it must run after onCreateView; calling it from onStart meets that.
     */
    private void attachKeyboardListeners() {
        if(keyboardListenersAttached) {
            return;
        }
        mainView.getViewTreeObserver().
                addOnGlobalLayoutListener(keyboardLayoutListener);

        keyboardListenersAttached = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        attachKeyboardListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the toolbar's right button still offers PIN login but no PIN is stored, the button is
        // dropped and the toolbar redrawn.
        if(mToolbar != null && mToolbar.right != null && mToolbar.right.getRightButtonType() == ToolbarButtonInfo.RightButton.PIN_LOGIN &&
                !pinRepo.hasPin()){
            mToolbar.right = null;
            updateToolbar(mToolbar);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener that onStart registered. Clearing the flag lets the next onStart
        // register it again.
        if(keyboardListenersAttached) {
            mainView.getViewTreeObserver().
                    removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardListenersAttached = false;
        }
    }


    /**
     * Creates an AuthWebViewFragment for the given route
     * @param route the path of the url to load
     * @return an AuthWebViewFragment with the route set in its arguments
     */
    public static AuthWebViewFragment newInstance(String route)
    {
        // Only stores the route under the "route" key of the arguments bundle; nothing is loaded
        // until onCreateView.
        Timber.d("newInstance: route == %s", route);
        AuthWebViewFragment fragmentObj = new AuthWebViewFragment();

        // == set arguments with args bundle ==  //
        Bundle args = new Bundle();
        args.putString("route", route);
        fragmentObj.setArguments(args);

        return fragmentObj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection must finish before onCreateView reads the OAuth fields. It assumes
        // getActivity() is non-null and that the application is a MainApplication.
        super.onCreate(savedInstanceState);
        ((MainApplication)getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Timber.d("onCreateView");
        // == Load Layout == //
        mainView = (ConstraintLayout) inflater.inflate(R.layout.widget_authentication_fragment_main, container,
                false);
        // The toolbar belongs to the activity, not to this layout, so it stays null without an
        // activity; every later use checks it for null.
        FrameLayout placeholder = mainView.findViewById(R.id.webViewPlaceholder);
        bottomBar = mainView.findViewById(R.id.bottom_bar);
        authActionButton = mainView.findViewById(R.id.auth_action_button);
        snapshotActionButton = mainView.findViewById(R.id.snapshot_action_button);
        if (getActivity() != null) {
            toolbar = getActivity().findViewById(R.id.toolbar);
        }

        //Permissive thread policy for the WebView setup
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // == configure WebView //
        addWebView(placeholder, false);
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        mWebView.getSettings().setGeolocationEnabled(true);
        // Session cookies are cleared each time the view is created, and the empty callback
        // ignores the result.
        CookieManager.getInstance().removeSessionCookies(value -> {});
        mWebView.setWebChromeClient(new DefaultWebChromeClient(this));
        // Receives this fragment and every OAuth collaborator, so it depends on injection having
        // run in onCreate.
        mWebView.setWebViewClient(new AuthWebViewClient(this, oauthGrantRepo, tokenIron, oauthStore,
                oauthGenerateTokenUseCase, clientId, clientSecret));

        //Is lazy initialized
        if(mAndroidJavascriptInterface == null) {
            mAndroidJavascriptInterface = new AndroidJavaScriptInterface(this, navRepo);
        }

        // Registered before loadUrl, so the first page can already reach it as the JavaScript
        // object named Android.
        mWebView.addJavascriptInterface(mAndroidJavascriptInterface, "Android");

        // == Load the given Url into the WebView == //
        mWebView.loadUrl(mRoute);

        return mainView;
    }

    @Override
    protected void checkForContent(String url) {
        // Nothing to do
    }

    @Override
    public void onLoaded(String url) {
        // notify the listener that the authentication page has loaded
        if(mAuthListener != null) {
            mAuthListener.onAuthenticationLoaded();
        }

        // Case-insensitive prefix match: any URL that starts with the configured login URL counts
        // as the login page, whatever path or query follows it. url must be non-null.
        if(url.toLowerCase().startsWith(ConfigHelper.getInstance(getActivity()).getLoginUrl().toLowerCase())) {
            onLoginLoaded = true;
            showBottomBar();
        } else {
            // On any other page the toolbar comes back and the bottom bar is hidden. Because
            // onLoginLoaded is now false, the keyboard handlers also stop changing them.
            onLoginLoaded = false;
            if(toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }

            bottomBar.setVisibility(View.GONE);
        }
    }

    protected void onAuthenticated()
    {
        mAuthListener.onAuthenticated();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled. A granted first result calls the activity's
        // geolocation callback when the activity is a BaseOrbActivity. A denial or an empty result
        // shows the rationale dialog. super is called in every case.
        if(requestCode == 101) {
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if(getActivity() instanceof BaseOrbActivity) {
                    ((BaseOrbActivity)getActivity()).invokeGeoCallback();
                }
            } else {
                rationale();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void rationale() {
        // Offers OK and a settings button. Only a click reported as which == 2 opens the app's
        // details settings; other clicks do nothing here.
        NortariaDialog rationalDialog = NortariaDialog.newInstance(
                getString(R.string.widget_authentication_location_rationale_title),
                getString(R.string.widget_authentication_location_rationale_text),
                getString(android.R.string.ok),
                getString(R.string.widget_authentication_location_rationale_settings),
                null, false, null, false, true);
        rationalDialog.setDialogClickListener(new NortariaDialog.DialogClickedCallBack() {
            @Override
            public void onDialogClicked(int which, Bundle configs) {
                if(which == 2) {
                    Navigator.launchApplicationDetailsSettings(getContext());
                }
            }
        });

        rationalDialog.show(getFragmentManager(), "LOCATION UNAVAILABLE");
    }

    // == Lifecycle Overrides == //
    @Override
    public void onAttach(Context context)
    {
        // Throws a RuntimeException if the host does not implement OnAuthenticationListener, so
        // the listener is set from attach until onDetach.
        super.onAttach(context);
        Timber.d("onAttach");

        // == Attempt to set mAuthListener == //
        if(context instanceof OnAuthenticationListener) {
            mAuthListener = (OnAuthenticationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnAuthenticationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d("onDetach");
        // Dropping the reference releases the host. Of the listener calls in this class, only
        // onLoaded checks it for null.
        mAuthListener = null;
    }
}
