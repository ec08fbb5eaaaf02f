/*
 * A settings WebView fragment whose back presses and left toolbar clicks both clear user info and
 * refresh the drawer. They then either swap in SettingsFragment or run JavaScript in the page.
 * newInstance seeds the route argument that canGoBack reads and gives each fragment its own empty
 * back stack.
 */
package com.nortaria.mobile.common.webview

import android.os.Bundle
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.settings.SettingsFragment
import com.nortaria.mobile.common.util.DrawerUtils
import java.util.ArrayDeque

class SettingsWidgetWebViewFragment : WebViewFragment() {

    companion object {
        const val NOTIFICATION_SETTINGS = "NotificationSettings"

        fun newInstance(route: String): SettingsWidgetWebViewFragment {
            val fragment = SettingsWidgetWebViewFragment()
            val bundle = Bundle()

            bundle.putString("route", route)
            fragment.arguments = bundle
            fragment.mBackStack = ArrayDeque()
            // Opening notification settings also records its route as both the drawer's current
            // route and its start page.
            if (route.contains(NOTIFICATION_SETTINGS)) {
                DrawerUtils.setRouteName(route)
                DrawerUtils.setStartPageName(route)
            }
            return fragment
        }
    }

    override fun canGoBack(): Boolean {
        val widgetInfo =
            DrawerUtils.getWidgetByUrl(arguments?.getString("route"))
        // Back is refused only when the route resolves to the notification settings widget.
        return widgetInfo.name != NOTIFICATION_SETTINGS
    }

    override fun checkForContent(route: String) {
    }

    public override fun goBack() {
        goBackWithJsCallback("")
    }

    private fun goBackWithJsCallback(callbackInfo: String) {
        mListener?.clearUserInfo()
        mListener?.refreshDrawerContent()

        // With a BACK left button, SettingsFragment replaces this page even when a callback string
        // was given.
        if (isSecondSubPage()) {
            mListener!!.replaceFragment(SettingsFragment())
        } else {
            // goBack passes an empty string, so it runs the toolbar's left-button callback; a
            // non-empty string from a click is run as is.
            if (callbackInfo.isEmpty() && mToolbar != null) {
                executeJavascriptAndReevaluateCanGoBack(mToolbar!!.left.callback)
            } else if (callbackInfo.isEmpty()) {
                // fallback when no toolbar is set
                mListener!!.replaceFragment(SettingsFragment())
            } else {
                executeJavascript(callbackInfo)
            }
        }
    }

    private fun isSecondSubPage(): Boolean {
        return mToolbar?.left?.leftButtonType == ToolbarButtonInfo.LeftButton.BACK
    }

    override fun onLeftToolbarButtonClicked(callbackInfo: String) {
        goBackWithJsCallback(callbackInfo)
    }
}
