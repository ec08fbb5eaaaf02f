/*
 * Drives the login WebView. On the login and login-index pages it builds the toolbar from the
 * fragment's snapshot, biometric and PIN opt-ins. It swallows three custom URL schemes. When the
 * OAuth authorize page finishes loading, it hides the WebView and parses the page body as a grant.
 * It then clears stored tokens and exchanges the grant code for a token on an IO coroutine. The
 * result is handed back to the fragment on the main thread, and the scope is cancelled after
 * either outcome.
 */
package com.nortaria.mobile.widgets.authentication

import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.nortaria.analytics.Analytics
import com.nortaria.api.DataResult
import com.nortaria.api.oauth.OauthGenerateTokenUseCase
import com.nortaria.api.oauth.OauthGrantRepo
import com.nortaria.api.oauth.OauthStore
import com.nortaria.api.oauth.models.AccessToken
import com.nortaria.api.oauth.models.OauthGrant
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.common.util.getContents
import com.nortaria.mobile.common.webview.widget.WidgetWebViewClient
import com.nortaria.mobile.orb.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import iron.Iron
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class AuthWebViewClient(
        val authWebViewFragment: AuthWebViewFragment,
        val oauthGrantRepo: OauthGrantRepo,
        val tokenIron: Iron<AccessToken>,
        val oauthStore: OauthStore,
        val oauthGenerateTokenUseCase: OauthGenerateTokenUseCase,
        val clientId: String,
        val clientSecret: String
) : WidgetWebViewClient(authWebViewFragment, true) {

  /**
   * Parent job of the scope; cancelling the scope cancels this job and every coroutine launched
   * from it.
   */
  private val job: CompletableJob = Job()
  internal val coroutineScope = CoroutineScope(job + Dispatchers.IO)

  /**
   * A null URL, or any page other than the login or login index, keeps the superclass toolbar.
   */
  override fun refreshToolbar(view: WebView, url: String?) {
    if (url == null) {
      super.refreshToolbar(view, url)
      return
    }

    val urlUri: Uri = Uri.parse(url)
    val uri: Uri = Uri.parse(configHelper.loginUrl)
    val indexUri: Uri = Uri.parse(configHelper.loginIndexUrl)
    val currentUrl = urlUri?.path?.lowercase()
    val urlOauth = uri?.path?.lowercase()

    // Paths are compared lowercased, so "/Login" matches a configured "/login"; query strings and
    // hosts are ignored.
    if (currentUrl != urlOauth && urlUri?.path?.lowercase() != indexUri?.path?.lowercase()) {
      super.refreshToolbar(view, url)
      return
    }

    val toolbarInfo = ToolbarInfo()
    // Any single opt-in shows an untitled action bar; with none, the toolbar mode is NONE.
    if (authWebViewFragment.isSnapshotEnabled ||
                    authWebViewFragment.isBioOptedIn ||
                    authWebViewFragment.isPinOptedIn) {
      toolbarInfo.mode = ToolbarInfo.ToolbarMode.ACTION_BAR
      toolbarInfo.text = ""
      if (authWebViewFragment.isSnapshotEnabled) {
        toolbarInfo.left = ToolbarButtonInfo(ToolbarButtonInfo.LeftButton.SNAPSHOT)
      }
      // The in-memory token is preferred, falling back to the Iron copy; without a token neither
      // quick-login button appears, and biometric wins over PIN when both are opted in.
      val accessToken = oauthStore.accessToken ?: tokenIron.read()
      if (authWebViewFragment.isBioOptedIn && accessToken != null) {
        toolbarInfo.right = ToolbarButtonInfo(ToolbarButtonInfo.RightButton.BIO_LOGIN, "")
      } else if (authWebViewFragment.isPinOptedIn && accessToken != null) {
        toolbarInfo.right = ToolbarButtonInfo(ToolbarButtonInfo.RightButton.PIN_LOGIN, "")
      }
    } else {
      toolbarInfo.mode = ToolbarInfo.ToolbarMode.NONE
    }
    authWebViewFragment.updateToolbar(toolbarInfo)
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
    // Superclass handling takes precedence; only URLs it declines reach the scheme checks.
    if (super.shouldOverrideUrlLoading(view, url)) {
      return true
    }
    val uri = Uri.parse(url)
    // Returning true keeps the WebView from loading these schemes; any other scheme, or none,
    // loads normally.
    uri.scheme?.let { scheme ->
      when (scheme) {
        "pin-enrollment" -> {
          return true
        }
        "pin-devices" -> {
          return true
        }
        "pin-store" -> {
          return true
        }
      }
    }
    return false
  }

  override fun onPageFinished(view: WebView?, url: String) {
    super.onPageFinished(view, url)

    val urlUri: Uri = Uri.parse(url)
    val uri: Uri = Uri.parse(configHelper.oauthUrl)
    // Matches the configured OAuth path or "/oauth/authorize" in any letter case; every other page
    // is made visible.
    if (urlUri?.path?.lowercase() != uri?.path?.lowercase() &&
                    urlUri?.path?.lowercase() != "/oAuth/authorize".lowercase()) {
      view?.visibility = View.VISIBLE
      return
    }
    // Hidden so the raw JSON body of the authorize page is not shown to the user.
    view?.visibility = View.GONE
    // The authorize page body holds the grant as JSON
    view?.getContents { contents ->
      try {
        val clientGrant: OauthGrant = Gson().fromJson(contents, OauthGrant::class.java)
        oauthGrantRepo.oauthGrant = clientGrant
        // Both stored token copies are cleared before the new exchange, so an earlier session's
        // token is not reused.
        tokenIron.delete()
        oauthStore.delete()
        Analytics.logEvent(view.context, "PasswordLogin", "custom_event")
        // If the repo does not report the grant as set, no exchange is attempted and an exception
        // notice is raised instead.
        if (oauthGrantRepo.isSet) {
          coroutineScope.launch {
            when (val result =
                            oauthGenerateTokenUseCase.invoke(
                                    clientId,
                                    clientSecret,
                                    clientGrant.code
                            )) {
              is DataResult.Success -> {
                // View and fragment calls must run on the main thread, while the exchange itself
                // runs on IO.
                withContext(Dispatchers.Main) {
                  view.stopLoading()
                  authWebViewFragment.onAuthenticated()
                  coroutineScope.cancel()
                }
                return@launch
              }
              is DataResult.Error -> {
                withContext(Dispatchers.Main) {
                  view.stopLoading()
                  // The error message text selects the message: exactly "unauthorized_client" gets
                  // its own string, anything else the generic one.
                  if (result.exception.message == "unauthorized_client") {
                    showOauthError(R.string.oauth_refresh_error_unauthorized_client)
                  } else {
                    showOauthError(R.string.oauth_refresh_error_message)
                  }
                  coroutineScope.cancel()
                }
              }
            }
          }
        } else {
          notifyException()
        }
      } catch (ex: JsonSyntaxException) {
        Timber.e("Failed to parse oAuth grant")
        notifyException()
      }
    }
  }
}
