/*
 * Centralizes app navigation as static helpers that each build an Intent and start it, aimed at an
 * in-app activity, at a deep link in the app's own URI scheme, or at a system or third-party app.
 * Many helpers copy the caller's payload onto the new intent under PAYLOAD_MODEL. They prefer a
 * push-message payload over one carried by the caller's intent, so context from a notification or
 * an earlier screen travels with the user. A non-activity caller gets FLAG_ACTIVITY_NEW_TASK, and
 * several hand-offs to outside apps first resolve the intent and start it only when an exported
 * activity can take it.
 */
package com.nortaria.android.app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.nortaria.analytics.Analytics
import com.nortaria.android.biometrics.BiometricOptInActivity
import com.nortaria.android.biometrics.BiometricPromptActivity
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingActivity
import com.nortaria.android.digitalid.verification.DigitalIdVerificationActivity
import com.nortaria.android.integration.p2p.fis.FisDigitalPaymentsActivity
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.OrbTransaction
import com.nortaria.mobile.common.activity.DisclosureActivity
import com.nortaria.mobile.common.activity.DownloadManagerActivity
import com.nortaria.mobile.common.activity.FailureRetryActivity
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.view.InterstitialActivity
import com.nortaria.mobile.common.customtabs.ExternalCustomTabIntent
import com.nortaria.mobile.common.message.getPayloadFromIntent
import com.nortaria.mobile.common.message.getPayloadFromPushMessage
import com.nortaria.mobile.common.message.getPayloadWithRequestId
import com.nortaria.mobile.common.onboarding.snapshot.view.SnapshotOnboardingActivity
import com.nortaria.mobile.common.pin.view.PinOptInActivity
import com.nortaria.mobile.common.pin.view.PinPromptActivity
import com.nortaria.mobile.common.quickbillpay.view.QuickBillPayActivity
import com.nortaria.mobile.common.quickbillpay.view.QuickBillPayDisclosureActivity
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsActivity
import com.nortaria.mobile.common.snapshot.view.SnapshotActivity
import com.nortaria.mobile.common.util.WidgetRouteHelper
import com.nortaria.mobile.common.webview.ExternalWebViewActivity
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.activity.MainActivity
import com.nortaria.mobile.widgets.accounts.AccountDetailActivity
import com.nortaria.mobile.widgets.accounts.transaction.details.TransactionDetailActivity
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity
import com.nortaria.mobile.widgets.remotedeposit.CheckViewActivity
import java.util.Locale
import timber.log.Timber

class Navigator {
    companion object {

        /**
         * Sends the user to the device launcher without finishing the app's activities.
         * FLAG_ACTIVITY_NEW_TASK is set because the home screen runs in its own task and the
         * context may not be an Activity.
         */
        @JvmStatic
        fun goHome(context: Context) {
            context.startActivity(
                Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
        }

        /**
         * Opens InterimAuthenticationActivity with the PIN-or-biometric flag and the route to
         * continue to; a null route is still put as an extra. From an Activity, that activity's
         * payload is forwarded, with a push-message payload winning over a plain intent payload.
         * The let block runs only for a non-null payload, so no extra is added when both lookups
         * find nothing.
         */
        @JvmStatic
        fun showWebAuthentication(context: Context, showPinOrBioPrompt: Boolean, route: String?) {
            val intent = Intent(context, InterimAuthenticationActivity::class.java)
            intent.putExtra("SHOW_PIN_OR_BIO_PROMPT", showPinOrBioPrompt)
            intent.putExtra("EXTRA_ROUTE", route)
            if (context is Activity) {
                val activity = context
                val pushMessage = getPayloadFromPushMessage(activity.intent)
                val payload = pushMessage ?: getPayloadFromIntent(activity.intent)
                payload?.let {
                    intent.putExtra(PAYLOAD_MODEL, payload)
                }
            }
            // Assigning flags replaces any earlier ones, so this must come before the addFlags
            // call below. SINGLE_TOP with CLEAR_TOP reuses an existing instance and drops the
            // activities above it.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as an Application or a Service.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }


        /**
         * DO NOT USE UNLESS YOU KNOW WHAT YOU ARE DOING!
         *
         * Launches the MainActivity.
         */
        @JvmStatic
        fun showMain(context: Context, route: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("EXTRA_ROUTE", route)
            // Unlike showWebAuthentication, the extra is put even when both lookups give null, so
            // MainActivity receives the PAYLOAD_MODEL key with a null value.
            if (context is Activity) {
                val activity = context
                val pushMessage = getPayloadFromPushMessage(activity.intent)
                intent.putExtra(
                    PAYLOAD_MODEL,
                    pushMessage ?: getPayloadFromIntent(activity.intent)
                )
            }
            // Same flag rules as showWebAuthentication: the flags are assigned first, then
            // NEW_TASK is added only for a non-activity context.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Starts PIN opt-in for a result, which returns to the caller's onActivityResult under
         * requestCode. Only the calling intent's payload is forwarded; a push-message payload is
         * not consulted.
         */
        @JvmStatic
        fun showPinOptIn(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, PinOptInActivity::class.java)
            intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(activity.intent))
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The enrollment intent comes from PinPromptActivity.newIntentOptIn and carries no
         * payload, unlike showPinOptIn.
         */
        @JvmStatic
        fun showPinEnroll(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(PinPromptActivity.newIntentOptIn(activity), requestCode)
        }

        /**
         * Each extraParams pair becomes a string extra. The pairs are put after the payload, so a
         * pair keyed PAYLOAD_MODEL would replace it. For example, Pair("reason", "transfer") adds
         * the extra reason=transfer.
         */
        @JvmStatic
        fun showPinPrompt(activity: Activity, requestCode: Int, vararg extraParams: Pair<String, String>) {
            val intent = PinPromptActivity.newIntentAuthenticate(activity)
            intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(activity.intent))
            extraParams.forEach {
                intent.putExtra(it.first, it.second)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun showBiometricOptIn(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, BiometricOptInActivity::class.java)
            intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(activity.intent))
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Same as showPinPrompt, but the intent targets BiometricPromptActivity by class.
         */
        @JvmStatic
        fun showBiometricPrompt(activity: Activity, requestCode: Int, vararg extraParams: Pair<String, String>) {
            val intent = Intent(activity, BiometricPromptActivity::class.java)
            intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(activity.intent))
            extraParams.forEach {
                intent.putExtra(it.first, it.second)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Starts onboarding for a result under requestCode and forwards only the calling intent's
         * payload.
         */
        @JvmStatic
        fun showSnapshotOnboarding(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, SnapshotOnboardingActivity::class.java)
            intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(activity.intent))
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun showSnapshot(context: Context) {
            val intent = Intent(context, SnapshotActivity::class.java)
            if (context is Activity) {
                val activity = context
                val pushMessage = getPayloadFromPushMessage(activity.intent)
                intent.putExtra(
                    PAYLOAD_MODEL,
                    pushMessage ?: getPayloadFromIntent(activity.intent)
                )
            }
            // NEW_TASK with CLEAR_TASK empties the task before SnapshotActivity starts, so it
            // becomes the only activity there and Back leaves the app instead of returning to
            // earlier screens.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The analytics event is logged before the start call, so it is recorded even if
            // startActivity then throws.
            Analytics.logEvent(context, "show_snapshot", "custom_event")
            context.startActivity(intent)
        }

        /**
         * A null requestCode starts the screen without expecting a result; otherwise the result
         * comes back under requestCode. NO_ANIMATION suppresses the transition in both cases.
         */
        @JvmStatic
        fun showDigitalIdOnboarding(activity: Activity, requestCode: Int? = null) {
            val intent = Intent(activity, DigitalIdOnboardingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivity(intent)
            }
        }

        @JvmStatic
        fun showLandingWidget(context: Context) {
            // Builds <scheme>://?pageReferenceId=landing. The intent is implicit, so whichever
            // activity registers that scheme receives it. Only the calling intent's payload is
            // forwarded, not a push-message payload.
            val url = context.getString(R.string.deep_link_scheme) + "://?pageReferenceId=landing"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (context is Activity) {
                intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(context.intent))
            }
            intent.putExtra(SKIP_VERSION_CHECK, true)
            context.startActivity(intent)
        }

        /**
         * Opens the account-detail screen by class through AccountDetailActivity.newIntent and
         * forwards the caller's intent payload when called from an Activity.
         */
        @JvmStatic
        fun showAccountDetailsV1(context: Context, id: String, route: String) {
            val intent = AccountDetailActivity.newIntent(context, id, route)
            if (context is Activity) {
                intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(context.intent))
            }
            context.startActivity(intent)
        }

        /**
         * Turns url into a page reference and wraps it in the app's deep-link scheme. Relative
         * paths are forced under /Mobile and made absolute with the configured base URL. Anything
         * else, such as a full https URL, passes through unchanged before encoding.
         */
        @JvmStatic
        fun openDeepLink(context: Context, url: String) {
            var deepLinkPath = url
            // Removing <scheme>:/ (one slash) from <scheme>://Accounts/List leaves /Accounts/List,
            // so the result is treated as a relative path below.
            if (deepLinkPath.startsWith(context.getString(R.string.deep_link_scheme))) {
                deepLinkPath = deepLinkPath.replace(context.getString(R.string.deep_link_scheme) + ":/", "")
            }
            if (deepLinkPath.startsWith("/")) {
                // The /mobile check is case-insensitive, so /Mobile/x and /MOBILE/x are kept as
                // they are, while /Accounts/List becomes /Mobile/Accounts/List.
                if (!deepLinkPath.lowercase(Locale.getDefault()).startsWith("/mobile")) {
                    deepLinkPath = "/Mobile$deepLinkPath"
                }
                // baseUrl is prepended only to paths that began with a slash. For example,
                // /Accounts/List ends up as baseUrl + /Mobile/Accounts/List.
                deepLinkPath = ConfigHelper.getInstance(context).baseUrl + deepLinkPath
            }
            // Uri.encode escapes the whole page reference, including its slashes, ? and &. It
            // therefore arrives as a single pageReferenceId query value instead of splitting the
            // outer URI.
            val deepLinkUrl = context.getString(R.string.deep_link_scheme) + "://?pageReferenceId=" + Uri.encode(deepLinkPath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(deepLinkUrl)
            intent.putExtra(SKIP_VERSION_CHECK, true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showAccountDetailsV2(context: Context, id: String) {
            val config = ConfigHelper.getInstance(context)
            // Joins the page reference by plain concatenation, without Uri.encode. For id 42 the
            // result is <scheme>://?pageReferenceId=<baseUrl>/Mobile/MyAccountsV2/Show/42.
            val url =
                context.getString(R.string.deep_link_scheme) + "://?pageReferenceId=" + config.baseUrl + "/Mobile/MyAccountsV2/Show/" + id
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (context is Activity) {
                val activity = context
                val pushMessage = getPayloadFromPushMessage(activity.intent)
                intent.putExtra(
                    PAYLOAD_MODEL,
                    pushMessage ?: getPayloadFromIntent(activity.intent)
                )
            }
            intent.putExtra(SKIP_VERSION_CHECK, true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showAccountMyAccountsV2(context: Context) {
            val config = ConfigHelper.getInstance(context)
            // Builds the same URL as showAccountDetailsV2 without an id, so it ends in /Show/. No
            // payload is forwarded.
            val url =
                context.getString(R.string.deep_link_scheme) + "://?pageReferenceId=" + config.baseUrl + "/Mobile/MyAccountsV2/Show/"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.putExtra(SKIP_VERSION_CHECK, true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showTransactionDetails(context: Context, account: Account, transaction: OrbTransaction) {
            // The account and the transaction go straight into
            // TransactionDetailActivity.newIntent; no flags or payload are added.
            context.startActivity(TransactionDetailActivity.newIntent(context, account, transaction))
        }

        @JvmStatic
        @JvmOverloads
        fun showWidget(
            context: Context,
            widgetPath: String,
            route: String,
            widgetName: String?,
            additionalQueryParameters: List<Pair<String, String>> = emptyList(),
        ) {
            val config = ConfigHelper.getInstance(context)
            val builder = Uri.Builder()
            builder.scheme(config.getApplicationId() + "_ROUTE")
            builder.authority("widgets")
            builder.path("/$widgetPath")
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = builder.build()
            // These extras are put before route and displayname, so a pair using either of those
            // keys is overwritten by the values below. A null widgetName is still stored under
            // displayname.
            additionalQueryParameters.forEach {
                intent.putExtra(it.first, it.second)
            }
            intent.putExtra("route", route)
            intent.putExtra("displayname", widgetName)
            if (context is Activity) {
                val activity = context
                val pushMessage = getPayloadFromPushMessage(activity.intent)
                intent.putExtra(
                    PAYLOAD_MODEL,
                    pushMessage ?: getPayloadFromIntent(activity.intent)
                )
            }
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun showWidget(
            context: Context,
            route: String,
            fragmentPath: String,
            additionalQueryParameters: List<Pair<String, String>> = emptyList(),
        ) {
            val config = ConfigHelper.getInstance(context)
            val builder = Uri.Builder()
            builder.scheme(config.getApplicationId() + "_ROUTE")
            builder.authority(if (config.isTablet) "tablet" else "phone")
            builder.path("/navroute")
            // appendQueryParameter encodes each value and keeps duplicates, so a pair named route
            // produces a second route parameter ahead of the one added below.
            additionalQueryParameters.forEach {
                builder.appendQueryParameter(it.first, it.second)
            }
            builder.appendQueryParameter("route", route)
            builder.appendQueryParameter("fragmentPath", fragmentPath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = builder.build()
            // NEW_TASK is set here whatever the context type. CLEAR_TOP with SINGLE_TOP reuses an
            // existing receiver of the URI.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            if (context is Activity) {
                intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(context.intent))
            }
            context.startActivity(intent)
        }

        @JvmStatic
        @JvmOverloads
        fun showExternalWebUrl(
            context: Context,
            url: String,
            postData: String? = null,
            launcher: ActivityResultLauncher<Intent>? = null,
        ) {
            // q-cash hosts open in a custom tab, everything else in the in-app web view
            val isQCash = Uri.parse(url).host?.contains("q-cash") ?: false
            // A url with no host, such as a relative path, gives a null host and is treated as not
            // q-cash. The custom-tab branch ignores postData and launcher.
            if (isQCash) {
                ExternalCustomTabIntent(url).launch(context)
            } else {
                val intent = Intent(context, ExternalWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("postData", postData)
                // When a launcher is given, the web view is started through it, so the caller's
                // registered callback receives the result. Otherwise the web view is started with
                // no result.
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    context.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun showPdfDownload(context: Context, pdfUrl: String?, fileName: String?) {
            // A null pdfUrl makes the call a no-op; a null fileName is passed on as it is.
            if (pdfUrl == null) return
            val intent = Intent(context, DownloadManagerActivity::class.java)
            intent.putExtra("url", pdfUrl)
            intent.putExtra("filename", fileName)
            // NO_HISTORY keeps the download screen out of the back stack once the user leaves it,
            // and NEW_TASK lets any context start it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        @JvmStatic
        fun showDisclosure(context: Context, disclosureTitle: String) {
            val intent = Intent(context, DisclosureActivity::class.java)
            // A new Intent starts with flags 0, so adding the constant yields exactly
            // FLAG_ACTIVITY_NEW_TASK.
            intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("ARG_DISCLOSURE_TITLE", disclosureTitle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showDestination(
            fragment: Fragment,
            destination: Class<out Activity>,
        ) {
            // Fragment.startActivity routes the launch through the host activity and throws if the
            // fragment is not attached.
            fragment.startActivity(Intent(fragment.context, destination))
        }

        @JvmStatic
        fun showFailure(context: Context) {
            context.startActivity(Intent(context, FailureRetryActivity::class.java))
        }

        @JvmStatic
        fun showCheck(context: Context, checkFront: Bitmap, checkBack: Bitmap) {
            context.startActivity(CheckViewActivity.newIntent(context, checkFront, checkBack))
        }

        @JvmStatic
        fun launchSupportPage(context: Context) {
            // Opens platformBaseUrl + /Contact in an outside app.
            val config = ConfigHelper.getInstance(context)
            val url = config.platformBaseUrl + "/Contact"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // resolveActivityInfo returns the activity that would receive the intent. The launch
            // happens only when such an activity exists and is exported; otherwise a toast says no
            // browser was found and a warning is logged.
            val resolvedActivity: ActivityInfo? = intent.resolveActivityInfo(context.packageManager, 0)

            if (resolvedActivity != null && resolvedActivity.exported) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, R.string.no_browser_found, Toast.LENGTH_LONG).show()
                Timber.w("There are no exported activities to handle $intent")
            }
        }

        @JvmStatic
        fun launchBrowser(context: Context, uri: Uri) {
            // Applies the same resolve, start or toast rule as launchSupportPage to any uri.
            val intent = Intent(Intent.ACTION_VIEW, uri)

            val resolvedActivity: ActivityInfo? = intent.resolveActivityInfo(context.packageManager, 0)

            if (resolvedActivity != null && resolvedActivity.exported) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, R.string.no_browser_found, Toast.LENGTH_LONG).show()
                Timber.w("There are no exported activities to handle $intent")
            }
        }

        @JvmStatic
        fun launchGooglePlayListing(context: Context, appListingUrl: String) {
            // Starts the listing URL as given with ACTION_VIEW; no handler lookup is made before
            // startActivity.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(appListingUrl)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchGooglePlay(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/")
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchPdfViewer(context: Context, uri: Uri) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // FLAG_GRANT_READ_URI_PERMISSION gives the chosen viewer temporary read access to a
            // content uri. The assignment replaces any other flags.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(intent)
        }

        @JvmStatic
        fun launchEmailDraft(context: Context, uri: Uri) {
            // ACTION_SENDTO with a uri such as mailto: opens a draft in a mail app. When no
            // exported handler resolves, only a warning is logged and no toast is shown, unlike
            // launchBrowser.
            val intent = Intent(Intent.ACTION_SENDTO).apply { data = uri }
            val resolvedActivity: ActivityInfo? = intent.resolveActivityInfo(context.packageManager, 0)
            if (resolvedActivity != null && resolvedActivity.exported) {
                context.startActivity(intent)
            } else {
                Timber.w("There are no exported activities to handle $intent")
            }
        }

        @JvmStatic
        fun launchDialer(context: Context, uri: Uri) {
            // ACTION_DIAL pre-fills the number without placing the call, so no call permission is
            // needed. It follows the same resolve-then-start rule and only logs on failure.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = uri
            }
            val resolvedActivity: ActivityInfo? = intent.resolveActivityInfo(context.packageManager, 0)
            if (resolvedActivity != null && resolvedActivity.exported) {
                context.startActivity(intent)
            } else {
                Timber.w("There are no exported activities to handle $intent")
            }
        }

        @JvmStatic
        fun launchMap(context: Context, uri: Uri) {
            // Uses the same resolve-then-start rule for a map uri and only logs when no exported
            // activity handles it.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            val resolvedActivity: ActivityInfo? = intent.resolveActivityInfo(context.packageManager, 0)
            if (resolvedActivity != null && resolvedActivity.exported) {
                context.startActivity(intent)
            } else {
                Timber.w("There are no exported activities to handle $intent")
            }
        }

        @JvmStatic
        fun launchContacts(fragment: Fragment, requestCode: Int) {
            // The Phone CONTENT_TYPE limits the picker to phone-number entries. The picked entry's
            // uri returns to the fragment's onActivityResult under requestCode.
            Intent(Intent.ACTION_PICK).apply {
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }.also { intent ->
                fragment.startActivityForResult(intent, requestCode)
            }
        }

        @JvmStatic
        fun launchSecuritySettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
        }

        @JvmStatic
        fun launchFingerprintEnrollSettings(context: Context) {
            context.startActivity(Intent(Settings.ACTION_FINGERPRINT_ENROLL))
        }

        @JvmStatic
        fun launchApplicationDetailsSettings(context: Context) {
            // The package: uri selects this app's own details page in the system settings.
            val uri = Uri.parse("package:" + context.packageName)
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    .apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            )
        }

        @JvmStatic
        fun launchApp(context: Context, packageName: String) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity, and then nothing happens.
            val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                // NEW_TASK with CLEAR_TASK replaces whatever flags the launch intent had and
                // starts the target's task fresh from its launch activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        }

        /**
         * Launches the CardNav app with the given package, passing [params] as intent extras.
         *
         * @param context The context calling the static method.
         * @param packageName the package name of the app to launch.
         * @param params the extras to put on the launch intent.
         */
        @JvmStatic
        fun launchCardNavSsoApp(context: Context?, packageName: String, params: Map<String, String>) {
            // A null context or a missing launch intent makes the call a no-op. Each params entry
            // becomes a string extra. The flags are assigned after that, replacing the launch
            // intent's own flags, so the target's task is cleared and started fresh.
            context?.packageManager?.run {
                getLaunchIntentForPackage(packageName)?.also { intent ->
                    params.forEach {
                        intent.putExtra(it.key, it.value)
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    context.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun showInterstitial(context: Context, contentUuid: String?, path: String?, cardType: String?) {
            // The extra keys differ from the parameter names: contentUuid goes under contentUid
            // and cardType under area. Null values are still put.
            val intent = Intent(context, InterstitialActivity::class.java)
            intent.putExtra("contentUid", contentUuid)
            intent.putExtra("path", path)
            intent.putExtra("area", cardType)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showFisDigitalPayments(context: Context, applicationUrl: String) {
            // The payments screen receives applicationUrl under the application_url key.
            val intent = Intent(context, FisDigitalPaymentsActivity::class.java)
            intent.putExtra("application_url", applicationUrl)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showQuickBillPay(context: Context, accountId: String) {
            // QuickBillPayActivity and its disclosure screen below both read the account id under
            // EXTRA_ACCOUNT_ID.
            val intent = Intent(context, QuickBillPayActivity::class.java)
            intent.putExtra("EXTRA_ACCOUNT_ID", accountId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showQuickBillPayDisclosure(context: Context, accountId: String) {
            val intent = Intent(context, QuickBillPayDisclosureActivity::class.java)
            intent.putExtra("EXTRA_ACCOUNT_ID", accountId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showDigitalIdVerification(activity: Activity, requestCode: Int) {
            // This overload returns a result under requestCode and forwards the caller's intent
            // payload. The Context overload below builds its payload from a request id and expects
            // no result.
            val intent = Intent(activity, DigitalIdVerificationActivity::class.java)
            intent.putExtra(PAYLOAD_MODEL, getPayloadFromIntent(activity.intent))
            activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun showDigitalIdVerification(context: Context, requestId: String) {
            // getPayloadWithRequestId creates the payload here, so the caller's own intent is not
            // consulted.
            val payload = getPayloadWithRequestId(requestId)
            val intent = Intent(context, DigitalIdVerificationActivity::class.java)
            intent.putExtra(PAYLOAD_MODEL, payload)
            context.startActivity(intent)
        }

        @JvmStatic
        fun showDigitalIdSettings(context: Context) {
            context.startActivity(Intent(context, DigitalIdSettingsActivity::class.java))
        }

        @JvmStatic
        fun showMessageCenter(context: Context) {
            // Resolves the configured message-center URL to a fragment path and opens it through
            // the navroute overload of showWidget. If either value is null or empty, nothing is
            // shown.
            val configHelper = ConfigHelper.getInstance(context)
            val messageCenterUrl = configHelper.messageCenterUrl
            val fragmentPath = WidgetRouteHelper.getInstance(context).getFragmentPath(messageCenterUrl)

            if (!messageCenterUrl.isNullOrEmpty() && !fragmentPath.isNullOrEmpty()) {
                // Three string arguments match only the navroute overload, because the widgets
                // overload has a widgetName with no default value.
                showWidget(context, messageCenterUrl, fragmentPath)
            }
        }

        @JvmStatic
        fun openDialer(context: Context, phoneNumber: String) {
            // Builds tel:<phoneNumber> directly. Unlike launchDialer, there is no resolve step
            // before startActivity.
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            context.startActivity(intent)
        }

        /**
         * Extra key under which a payload travels between screens; senders here and receivers use
         * this same name.
         */
        const val PAYLOAD_MODEL = "payloadModel"
        /**
         * Extra key set to true on the intents built by showLandingWidget, openDeepLink,
         * showAccountDetailsV2 and showAccountMyAccountsV2.
         */
        const val SKIP_VERSION_CHECK = "SKIP_VERSION_CHECK"
    }
}
