package com.nortaria.mobile.common.webview.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.nortaria.mobile.common.util.NavigationUtils;
import com.nortaria.mobile.common.webview.BaseWebViewClient;
import com.nortaria.mobile.common.webview.WebViewFragment;

import timber.log.Timber;

/**
 * Routes WebView navigation for widget pages, deciding which URLs open natively, in a separate
 * browser activity or in place.
 */
public class WidgetWebViewClient extends BaseWebViewClient {

	private boolean mCanHandleAuthentication;
	protected WebViewFragment mFragment;
	protected String mLastGetUrl;

	/**
	 * The fragment must already be attached, since its activity's application is read here.
	 */
	public WidgetWebViewClient(WebViewFragment fragment, boolean canHandleAuthentication) {
		super(fragment.getActivity().getApplication());
		mFragment = fragment;
		this.mCanHandleAuthentication = canHandleAuthentication;
	}

	protected void refreshToolbar(WebView view, final String url) {
		// Tablets that cannot handle authentication get a fixed drawer and logo toolbar and never
		// ask the page for one.
		if (configHelper.isTablet() && !mCanHandleAuthentication) {
			// TODO find better place to do this for phones too...
			ToolbarInfo tb = new ToolbarInfo();
			tb.left = new ToolbarButtonInfo(ToolbarButtonInfo.LeftButton.DRAWER);
			tb.mode = ToolbarInfo.ToolbarMode.LOGO;
			mFragment.updateToolbar(tb);
			return;
		}
		try {
			// The callback runs after the page script returns, so the url it checks is the one
			// captured when the call was made.
			view.evaluateJavascript("window.nativeHook.getNavBar()", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					try {

						ToolbarInfo tb = ToolbarInfo.fromJson(value);

						// If tb.left is null, the error branch throws and falls through to the
						// catch below, which still builds an accounts button.
						if (url != null && url.contains("MobileSingleSignOn") && url.contains("accountIdentifier=") && tb.text != null && tb.text.equals("Error")) {
							// have the error toolbar act as an account button
							tb.left.button = "accounts";
						} else if (url != null && url.contains("municipal-est.aspx") && tb == null) {
							// Biller page without a toolbar configuration: fall back to an action bar
							ToolbarInfo.ToolbarMode mode = ToolbarInfo.ToolbarMode.ACTION_BAR;
							tb = new ToolbarInfo(mode);
						}

						mFragment.updateToolbar(tb);
					} catch (Exception e) {
						Timber.e(e);
						// On a failed single sign-on page, still show an account button
						if (url != null && url.contains("MobileSingleSignOn") && url.contains("accountIdentifier=")) {
							ToolbarInfo tb = new ToolbarInfo("", ToolbarButtonInfo.LeftButton.ACCOUNTS);
							mFragment.updateToolbar(tb);
						}
					}
				}
			});
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// The base client has the first say; when it consumes the URL, none of the widget rules
		// below run.
		if (super.shouldOverrideUrlLoading(view, url)) {
			return true;
		}

		try {
			Uri uri = Uri.parse(url);

			String scheme = uri.getScheme();
			String host = uri.getHost();
			@SuppressWarnings("unused")
			String path = uri.getPath();

			// The login URL check comes first, so a matching URL ends the session even if it would
			// match a later rule.
			if (!mCanHandleAuthentication && url.toLowerCase().startsWith(configHelper.getLoginUrl().toLowerCase())) {
				// User is on a timeout page, boot them back to login screen
				mFragment.handleSessionTimeout();
				return true;
			} else if ("refresh-nav".equalsIgnoreCase(scheme)) {
				// User clicked a link where a new toolbar configuration is provided in the URL. Update the Toolbar.
				refreshToolbar(view, url);
				return true;
			} else if (url.toLowerCase().startsWith(configHelper.getNativeZelleSsoUrl().toLowerCase())) {
				String dest = uri.getQueryParameter("url");
				Navigator.showFisDigitalPayments(mFragment.getActivity(), dest);
				return true;
			} else if ("browser".equalsIgnoreCase(uri.getQueryParameter("target"))){
				// User clicked a link with the special target=browser query param in the URL. Launch in a new browser activity.
				NavigationUtils.getInstance().launchExternalWebViewActivity(mFragment.getActivity(), url);
				return true;
			} else if (configHelper.getHostUrl().equalsIgnoreCase(host) && !url.toLowerCase().contains("target=native")) {

				if (!mCanHandleAuthentication && NavigationUtils.getInstance().launchWidgetIfNative(mFragment.getActivity(), url)) {
					// This is a native widget, launch it!
					return true;
				}

				mLastGetUrl = url;

			} else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {

				NavigationUtils.getInstance().launchExternalWebViewActivity(mFragment.getActivity(), url);
				return true;

			}
		} catch (Exception e) {
			Timber.e(e);
			notifyException();
		}
		// Returning false lets the WebView load the URL itself, including after a caught
		// exception.
		return false;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

		if (super.shouldOverrideUrlLoading(view, request)) {
			return true;
		}

		try {
			String url = request.getUrl().toString();

			Uri uri = request.getUrl();

			String scheme = uri.getScheme();
			String host = uri.getHost();

			if (!mCanHandleAuthentication && url.toLowerCase().startsWith(configHelper.getLoginUrl().toLowerCase())) {
				// User is on a timeout page, boot them back to login screen
				mFragment.handleSessionTimeout();
				return true;
			} else if ("refresh-nav".equalsIgnoreCase(scheme)) {
				// User clicked a link where a new toolbar configuration is provided in the URL. Update the Toolbar.
				refreshToolbar(view, url);
				return true;
			} else if (url.toLowerCase().startsWith(configHelper.getNativeZelleSsoUrl().toLowerCase())) {
				String dest = uri.getQueryParameter("url");
				Navigator.showFisDigitalPayments(mFragment.getActivity(), dest);
				return true;
			} else if ("browser".equalsIgnoreCase(uri.getQueryParameter("target"))){
				// User clicked a link with the special target=browser query param in the URL. Launch in a new browser activity.
				NavigationUtils.getInstance().launchExternalWebViewActivity(mFragment.getActivity(), url);
				return true;
			} else if (configHelper.getHostUrl().equalsIgnoreCase(host) && !url.toLowerCase().contains("target=native")) {

				if (!mCanHandleAuthentication && NavigationUtils.getInstance().launchWidgetIfNative(mFragment.getActivity(), url)) {
					// This is a native widget, launch it!
					return true;
				}

				mLastGetUrl = url;

			} else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {

				NavigationUtils.getInstance().launchExternalWebViewActivity(mFragment.getActivity(), url);
				return true;

			}
		} catch (Exception e) {
			Timber.e(e);
			notifyException();
		}
		return false;
	}

	@Override
	public void onPageFinished(WebView view, final String url) {
		super.onPageFinished(view, url);

		mFragment.hideProgress();

		// The comparison ignores case, so URLs that differ only in case count as one back stack
		// entry.
		if (mLastGetUrl == null || !mLastGetUrl.equalsIgnoreCase(url)) {
			// If there's a difference in the url, add this url to the back stack
			mLastGetUrl = url;
			mFragment.addToBackStack(url);
		}

		mFragment.onLoaded(url);

		try {
			// Refresh the Toolbar after each page is loaded to enable the correct buttons for the current loaded page
			refreshToolbar(view, url);

			// If we navigated to one of the following pages determine if we can go back using javascript
			if (url.toLowerCase().contains("transfer") || url.toLowerCase().contains("authentication") || url.toLowerCase().contains("settings")) {
				mFragment.determineIfCanGoBackUsingJavascript(view);
			}

			// If we are loading the settings url, refresh the Drawer Fragment (HAMBURGER MENU)
			if (url.toLowerCase().startsWith(configHelper.getWidgetSettingsUrl().toLowerCase())) {
				mFragment.refreshDrawerContent();
			}

			// The literal is lowercased at runtime to match the lowercased url.
			if(url.toLowerCase().contains("/Mobile/QuickApply".toLowerCase())){
				// The stale marking is posted to the view's thread and runs after this callback
				// returns.
				view.post(()-> {
					AccountManager.getInstance().markCacheAsStale();
				});
			}

		} catch (Exception e) {
			Timber.e(e);
			notifyException();
		}
	}

	@Override
	protected void notifyException() {
		mFragment.showError(null);
	}

	@Override
	public void showOauthError(int errorCode) {
		mFragment.showOauthError(errorCode);
	}
}
