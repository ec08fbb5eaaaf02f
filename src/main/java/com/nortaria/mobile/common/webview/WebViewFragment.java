/*
 * Hosts one WebView that loads the route passed in the fragment arguments and bridges that page to
 * native code. onCreate injects dependencies and reads the route. onCreateView then builds the
 * WebView through WebViewFactory and loads the route, adding the "Android" bridge plus an extra
 * bridge for aggregation or transfer routes, and a chrome client that handles popups, file
 * choosing and confirm dialogs. Back navigation uses either its own URL stack or, when the page
 * defines androidBack, a JavaScript call. The toolbar is saved in instance state and reapplied on
 * navigation refresh events, which are received only between onResume and onPause.
 */
package com.nortaria.mobile.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.biometric.BiometricManager;

import com.nortaria.android.app.DeviceRepository;
import com.nortaria.android.app.data.Device;
import com.nortaria.android.integration.yodlee.Fastlink2JavascriptInterface;
import com.nortaria.android.integration.yodlee.Fastlink3JavascriptInterface;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.user.data.model.BiometricPermission;
import com.nortaria.api.repos.NavigationRepo;
import com.nortaria.mobile.common.activity.BaseOrbActivity;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.sec.WebkitCookieManagerProxy;
import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettings;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.common.webview.widget.AndroidJavaScriptInterface;
import com.nortaria.mobile.common.webview.widget.WidgetWebViewClient;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.activity.MainActivity;

import java.net.CookieHandler;
import java.util.ArrayDeque;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class WebViewFragment extends WidgetFragment {
    /**
     * Key for the toolbar in saved state; onCreate and onSaveInstanceState use the same literal.
     */
    public static final String TOOLBAR_INFO = "TOOLBAR_INFO";

    @Inject UserRepository userRepository;
    @Inject PinRepo pinRepo;
    @Inject BiometricManager biometricManager;
    @Inject SnapshotSettingsRepo snapshotSettingsRepo;

    protected String mRoute;
    protected WebView mWebView;
    protected ToolbarInfo mToolbar;
    protected AndroidJavaScriptInterface mAndroidJavascriptInterface;
    /**
     * When true, back presses run the page's androidBack function instead of popping mBackStack.
     */
    protected boolean mCanGoBackUsingJavascript = false;

    /**
     * The head of this stack is the current page. It is created in onCreate, so it must not be
     * used before that.
     */
    protected ArrayDeque<String> mBackStack;
    private WidgetWebViewClient mWebViewClient;

    /**
     * Non-null only while a file chooser started by showFileChooser is waiting for its result.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    public static WebViewFragment newInstance(String route) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString("route", route);

        fragment.setArguments(args);

        return fragment;
    }

    @Inject
    DeviceRepository deviceRepository;

    @Inject
    protected NavigationRepo navRepo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getActivity().getApplication()).getComponent().inject(this);
        Timber.d(deviceRepository.getDevice().toString());

        if (getArguments() != null) {
            mRoute = getArguments().getString("route");
            checkForContent(mRoute);
        }

        setHasOptionsMenu(true);
        // Recreated empty on each onCreate. Only the toolbar is restored from saved state.
        mBackStack = new ArrayDeque<>();

        if ( savedInstanceState != null) {
            mToolbar = (ToolbarInfo) savedInstanceState.getSerializable("TOOLBAR_INFO");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        FrameLayout layout = new FrameLayout(getContext());
        view = layout;

        // Passing true makes the new WebView accept third-party cookies.
        addWebView(layout, true);

        // Clearing first makes the WebView's own history begin at the route.
        mWebView.clearHistory();
        mWebView.loadUrl(mRoute);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Reloads on resume only if the client reports that the last page failed. A null client
        // means the WebView was never built.
        if (mWebViewClient != null && !mWebViewClient.wasWebPageSuccessful()) {
            mWebView.clearHistory();
            mWebView.loadUrl(mRoute);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 105 is the request code used by showFileChooser. A 105 result with no pending callback
        // falls through to super.
        if (requestCode != 105 || mFilePathCallback == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Uri[] results = getFilePathResults(resultCode, data);

            // A null result, from a cancelled or empty pick, tells the WebView the file choice was
            // cancelled.
            mFilePathCallback.onReceiveValue(results);

            // Cleared so a later chooser starts fresh and this callback is never answered twice.
            mFilePathCallback = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("TOOLBAR_INFO", mToolbar);
    }

    /**
     * Re-applies the current toolbar once the navigation has been refreshed.
     */
    @Subscribe
    public void onNavigationLoaded(DrawerUtils.NavigationRefreshed event) {
        updateToolbar(mToolbar);
    }

    /**
     * Called with mToolbar on navigation refresh, which can still be null if nothing set it and no
     * state was saved.
     */
    public void updateToolbar(ToolbarInfo toolbar) {
        mToolbar = toolbar;

        if( mListener != null) {
            mListener.onToolbarChange( toolbar);
        }

        colorToolbar();
    }

    public void addWebView(ViewGroup parentView, boolean interoperable) {
        // Reuse path: a View can have only one parent, so it is detached from the old one first,
        // or addView would throw. Client, bridges and interoperable are not applied again here.
        if (mWebView != null) {
            // Already configured; move it into the new layout
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            parentView.addView(mWebView);
            return;
        }

        Device device = deviceRepository.getDevice();
        mWebView = WebViewFactory.create(getContext(), device.isTablet());

        if (interoperable) {
            // Assumes the default CookieHandler is a WebkitCookieManagerProxy; any other handler
            // makes this cast throw.
            WebkitCookieManagerProxy coolCookieManager = (WebkitCookieManagerProxy) CookieHandler.getDefault();
            coolCookieManager.acceptThirdPartyCookies(mWebView);
        }

        // The same client instance is also given to popup windows below, so they follow the same
        // URL handling.
        mWebViewClient = new WidgetWebViewClient(this, false);

        mWebView.setWebViewClient(mWebViewClient);

        mWebView.setWebChromeClient(new DefaultWebChromeClient(this) {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {

                // The popup opens in a Dialog. The new view is handed back through the message's
                // WebViewTransport and sendToTarget, and returning true reports that a window was
                // created.
                WebView newWebView = new WebView(getActivity());
                newWebView.setWebViewClient(mWebViewClient);

                WebSettings settings = newWebView.getSettings();
                settings.setJavaScriptEnabled(true);

                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(newWebView);

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                dialog.show();

                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means the callback is now owned here and must be answered, which
                // onActivityResult does.
                showFileChooser(filePathCallback);
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The dialog is titled with the page URL. In both the OK and cancel paths
                // result.cancel() runs, so the page's confirm() receives false; OK also passes the
                // URL to the client's shouldOverrideUrlLoading.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                        .setTitle(url)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                (dialog, which) -> {
                                    mWebViewClient.shouldOverrideUrlLoading(view,url);
                                    // releases the page's pending confirm call
                                    result.cancel();
                                })
                        .setCancelable(true)
                        .setOnCancelListener(d -> result.cancel())
                        .create();
                alertDialog.show();

                return true;
            }
        });

        // Created once per fragment and reused if the WebView is rebuilt.
        if (mAndroidJavascriptInterface == null) {
            mAndroidJavascriptInterface = new AndroidJavaScriptInterface(this, navRepo);
        }

        // Page scripts reach this object as window.Android.
        mWebView.addJavascriptInterface(mAndroidJavascriptInterface, "Android");


        // The route substring picks at most one extra bridge, and Aggregation is tested first. For
        // example, "/Mobile/TransferV2" gets YWebViewHandler, and other routes get none. mRoute
        // must be set before this runs.
        if (mRoute != null && mRoute.contains("/Mobile/Aggregation")) {
            mWebView.addJavascriptInterface(new Fastlink2JavascriptInterface(requireContext(), mWebView), "YodleeJS");
        } else if (mRoute != null && mRoute.contains("/Mobile/TransferV2")) {
            mWebView.addJavascriptInterface(new Fastlink3JavascriptInterface(requireContext(), mWebView), "YWebViewHandler");
        }
        parentView.addView(mWebView);
    }

    @Override
    public boolean canGoBack() {
        // More than one entry is needed because the head is the current page. A single entry
        // allows back only through the JavaScript flag.
        return mWebView != null && (mBackStack.size() > 1 || mCanGoBackUsingJavascript);
    }

    public void addToBackStack(String url) {
        // Skips a push equal to the head, ignoring case. For example, push "A", then "a" is
        // ignored, then "B" is pushed. url must be non-null once the stack has an entry.
        if(mBackStack.peek() == null || !url.equalsIgnoreCase(peekPreviousGetUrl())) {
            mBackStack.push(url);
        }
    }

    public void setCanGoBackUsingJavascript(boolean canGoBackUsingJavascript) {
        this.mCanGoBackUsingJavascript = canGoBackUsingJavascript;
    }

    protected String peekPreviousGetUrl() {
        String url = null;
        url = mBackStack.peek();
        return url;
    }

    /**
     * Drops the current page and returns the new head. For example, [C,B,A] with C on top returns
     * B and leaves [B,A]. With one entry it empties the stack and returns null.
     */
    protected String getPreviousGetUrl() {
        String url = null;

        if (!mBackStack.isEmpty()) {
            mBackStack.pop();
            url = mBackStack.peek();
        }

        return url;
    }

    @Override
    public void goBack() {
        if (mCanGoBackUsingJavascript) {
            // The script only calls androidBack if the page defines it, so pages without it are
            // unaffected.
            executeJavascriptAndReevaluateCanGoBack("if(typeof androidBack === \"function\"){ androidBack(); }");
        } else {
            String url = getPreviousGetUrl();

            // Null means there is no earlier page, so nothing loads.
            if (url != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    public void onLoaded(String title) {
        if (mListener != null) {
            mListener.onWidgetLoaded(mRoute);
        }
    }

    public void handleSessionTimeout() {
        mListener.onSessionTimeout();
    }

//region Cleanup
//---------------------------------------------------------------------------------------------

    @Override
    public void onDetach() {
        super.onDetach();
        if (mWebView != null) {
            // Child views are removed before destroy releases the WebView.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

//endregion

//region JavaScript Interop
//---------------------------------------------------------------------------------------------
    private JsResult mJsAlertResult;

    /**
     * Keeps the JsResult so pressing OK can release the page's waiting alert. Each new alert
     * replaces the stored one.
     */
    public void showAlert(String message, JsResult result) {
        mJsAlertResult = result;

        NortariaDialog dialog = NortariaDialog.newInstance(null, message, getString(android.R.string.ok), null, null, false, null, false, false);
        dialog.setDialogClickListener(new NortariaDialog.DialogClickedCallBack() {
            @Override
            public void onDialogClicked(int which, Bundle categories) {
                // Instruct page that the OK was pressed.
                if (mJsAlertResult != null) {
                    mJsAlertResult.cancel();
                }
            }
        });

        dialog.show(getFragmentManager(), "WebviewAlert");
    }

    public void showProgress() {
        if (mProgressListener != null) {
            mProgressListener.showProgress();
        }
    }

    public void hideProgress() {
        if (mProgressListener != null) {
            mProgressListener.hideProgress();
        }
        // The system alert is shown only when the application is MainApplication, and the host
        // activity is then cast to BaseOrbActivity.
        if(getActivity().getApplication() instanceof MainApplication) {
            ((BaseOrbActivity) getActivity()).showSystemAlert();
        }
    }

    protected void executeJavascript(String script) {
        if (mWebView != null) {
            mWebView.evaluateJavascript(script, null);
        }
    }

    protected void executeJavascriptAndReevaluateCanGoBack(String script) {
        if (mWebView != null) {
            // Cleared before the script runs, so back does not go to JavaScript while the check is
            // pending. The callback re-checks only if the current URL contains "transfer" or
            // "authentication" in any case; otherwise the flag stays false.
            mCanGoBackUsingJavascript = false;
            mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                    if (mWebView.getUrl().toLowerCase().contains("transfer") || mWebView.getUrl().toLowerCase().contains("authentication")){
                        determineIfCanGoBackUsingJavascript(mWebView);
                    }
                }
            });
        }
    }

    /**
     * The answer arrives asynchronously as a string. Only "true", in any case, sets the flag; any
     * other value clears it.
     */
    public void determineIfCanGoBackUsingJavascript (WebView view) {
        try {
            view.evaluateJavascript(
                    "typeof androidBack === \"function\"",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String returnValue) {
                            setCanGoBackUsingJavascript("true".equalsIgnoreCase(returnValue));
                        }
                    });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

//endregion

//region Toolbar
//---------------------------------------------------------------------------------------------

    @Override
    public void onLeftToolbarButtonClicked(String eventName) {
        // The event name is evaluated as script text in the page.
        executeJavascript(eventName);
    }

    @Override
    public void onRightToolbarButtonClicked(String eventName) {
        executeJavascript(eventName);
    }

//endregion

//region Snapshot
//---------------------------------------------------------------------------------------------
public boolean isSnapshotEnabled() {
    // False when the state is EnabledConfigured with an empty account list. Otherwise it is true
    // unless the state is Disabled; for example, EnabledConfigured with one account gives true.
    final SnapshotSettings settings = snapshotSettingsRepo.getSnapshotSettings(getContext());
    if (settings.getSnapshotEnabledState() == SnapshotEnabledState.EnabledConfigured && settings.getEnabledAccountIds().isEmpty()) {
        return false;
    } else {
        return settings.getSnapshotEnabledState() != SnapshotEnabledState.Disabled;
    }
}
//endregion

//region Biometrics
//---------------------------------------------------------------------------------------------
public boolean isBioOptedIn() {
    // Requires both granted permission and a device that can currently authenticate.
    return (userRepository.userStatus().biometricPermission() == BiometricPermission.GRANTED) && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
}
//endregion

//region Pin Balance
//---------------------------------------------------------------------------------------------
public boolean isPinOptedIn() {
    return pinRepo.hasPin();
}
//endregion

//region Toolbar
//---------------------------------------------------------------------------------------------
private boolean canHideToolbar = true;

public void setCanHideToolbar(boolean canHide) {
    canHideToolbar = canHide;
}

protected boolean canHideToolbar() {
    // Tablets never hide the toolbar, whatever setCanHideToolbar stored.
    if (deviceRepository.getDevice().isTablet()) {
        return false;
    } else {
        return canHideToolbar;
    }
}
//endregion

    protected void checkForContent(String route) {
        // Acts only when hosted by MainActivity, passing the route's relative path taken from
        // ConfigHelper.
        if(getActivity() instanceof MainActivity ) {
            ((MainActivity)getActivity()).getActivityViewModel().checkForContent(ConfigHelper.getInstance(getContext()).getRelativePath(route));
        }
    }

    /**
     * Returns a one-element array only for RESULT_OK with a non-null data string. Otherwise it
     * returns null, which the WebView reads as a cancel.
     */
    private Uri[] getFilePathResults(int resultCode, Intent i) {
        Uri[] results = null;

        //Check that the response is a good one
        if(resultCode == Activity.RESULT_OK){
            if(i != null){
                String dataString = i.getDataString();

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        return results;
    }

    private void showFileChooser(ValueCallback<Uri[]> filePathCallback) {
        // An earlier unanswered callback is answered with null before it is replaced, so the page
        // is not left waiting.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }

        mFilePathCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Limits the pick to openable image content, wrapped in a chooser, under request code 105,
        // which onActivityResult matches.
        i.setType("image/*");

        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooser, 105);
    }
}
