package com.nortaria.mobile.common.sec;

import android.content.Context;
import android.webkit.WebView;

import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.util.Utils;
import com.nortaria.mobile.orb.R;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges java.net cookie handling to the WebKit cookie manager, so cookies are shared with WebViews.
 * When created with a context, it sets the language cookie 'ob_li_&lt;bankid&gt;' to the current language identifier
 * for the base url.
 *
 */
public class WebkitCookieManagerProxy extends CookieManager {
	private final android.webkit.CookieManager webkitCookieManager;
	private static final String LANGUAGE_COOKIE_NAME = "ob_li";

	/**
	 * Passes a null context to the other constructor, which then skips setting the
	 * language cookie.
	 */
	public WebkitCookieManagerProxy() {
		this(null,null,null);
	}
	
	public WebkitCookieManagerProxy(Context context, CookieStore store, CookiePolicy cookiePolicy) {
		super(store,cookiePolicy);
        webkitCookieManager = android.webkit.CookieManager.getInstance();
		if (context != null) {
			String baseUrl = ConfigHelper.getInstance(context).getBaseUrl();
			int langCode = Utils.getLanguageIdentifier();
			// Example: with a bankid of 12 and language 1, the cookie written is "ob_li_12=1".
			String cookiePrefix = LANGUAGE_COOKIE_NAME+"_"+context.getString(R.string.bankid);
			webkitCookieManager.setCookie(baseUrl, cookiePrefix+"="+langCode);
		}
	}
	
	public void acceptThirdPartyCookies(WebView webview){
		webkitCookieManager.setAcceptThirdPartyCookies(webview, true);
	}
	
	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
		// make sure our args are valid
		if ((uri == null) || (responseHeaders == null)) return;

		// save our url once
		String url = uri.toString();

		// go over the headers
		for (String headerKey : responseHeaders.keySet()) {
			// ignore headers which aren't cookie related
			if ((headerKey == null) || 
				(!"Set-Cookie2".equalsIgnoreCase(headerKey) && 
				!"Set-Cookie".equalsIgnoreCase(headerKey))) continue;

			// process each of the headers
			for (String headerValue : responseHeaders.get(headerKey)) {
				// Set-Cookie values with RedirectUrl= or DeepLink= are dropped so the WebView
				// never holds them.
				if (!headerValue.contains("RedirectUrl=")&&!headerValue.contains("DeepLink=")){
					webkitCookieManager.setCookie(url, headerValue);
				}
			}
		}
	}

	@Override
	public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
		// make sure our args are valid
		if ((uri == null) || (requestHeaders == null))
			throw new IllegalArgumentException("Argument is null");

		// save our url once
		String url = uri.toString();

		Map<String, List<String>> cookieMap = new HashMap<String,List<String>>();
		// Cookies come only from the WebKit manager, joined into one Cookie header; the inherited
		// store is bypassed.
		String cookies = webkitCookieManager.getCookie(url);
		if(cookies != null) {
			cookieMap.put("Cookie", Collections.singletonList(cookies));
		}
		return cookieMap;
	}

	@Override
	public CookieStore getCookieStore() {
		// We don't see the internal CookieStore from the WebKit CookieManager, so we do not
		// support the retrieval of it.
		throw new UnsupportedOperationException();
	}
}
