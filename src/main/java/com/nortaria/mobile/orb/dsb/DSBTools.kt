/*
 * Runs device and connection safety checks through the DSB SDK and reports a PASS or RESTRICT
 * verdict to a caller's callback. The companion reads the DSB key from resources to decide whether
 * DSB is on, builds the restriction dialog and forwards login details to the SDK. An instance's
 * run method first initializes the SDK. It then starts overlay setup, the risk rules and a
 * certificate check of the configured base URL together, and awaits them in that order. A RESTRICT
 * from the risk rules ends the run; otherwise the certificate check decides.
 */
package com.nortaria.mobile.orb.dsb

import android.content.Context
import com.nortaria.android.user.data.model.UserInfo
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.orb.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.teldalix.dsb.DSB
import net.teldalix.dsb.application.exceptions.DSBException
import net.teldalix.dsb.connection_protector.SecureCertificateResultHandler
import net.teldalix.dsb.licensing.InitializationResultHandler
import net.teldalix.dsb.malware_protector.MalwareProtectorAPI

/**
 *
 * This tool is used to test any input where triggering a call to our base URL is probable
 * It is a primitive interceptor that tests traffic going to the BASE_URL to determine if a MITM
 * is probable, and if so, probable fraudulent activity is involved.
 *
 *
 */
class DSBTools(val context: Context) {

  /**
   * Verdict passed to DSBSafetyCallback; a RESTRICT from either awaited check makes the final
   * verdict RESTRICT.
   */
  enum class Action {
    PASS,
    RESTRICT
  }

  companion object {
    /**
     * DSB is only on for certain clients. In order to activate it a key is placed in the
     * strings.xml file. Some clients may not have a key and thus we must
     * ensure that if DSB is disabled we continue on in the normal flow of the app.
     */
    @JvmStatic
    fun getDsbKey(context: Context): String {
      // An empty result is what isDSBEnabled treats as DSB being off.
      return context.getString(R.string.detectsafebrowsing_key) ?: ""
    }

    /**
     * Simple check to see if DSB should have been enabled or not
     */
    @JvmStatic
    fun isDSBEnabled(context: Context): Boolean {
      // A client with an empty key gets false here, so postLoginData makes no SDK call.
      return getDsbKey(context).isNotEmpty()
    }

    /**
     * Prerequisite: DSB was on during app load and a dialog needs to be shown
     * @return NortariaDialog that is specific to DSB
     */
    @JvmStatic
    fun generateDSBDialog(context: Context): NortariaDialog {
      // Title, restricted-mode message and retry label come from resources; the remaining
      // arguments are passed by position, including the tag "DSB_Tools".
      return NortariaDialog.newInstance(
          context.getString(
                  R.string.dsb_unsecured_dialog_title),
          context.getString(
                  R.string.dsb_unsecured_dialog_message_restricted),
          context.getString(
                  R.string.dsb_dialog_retry),
          null, null, false,
          "DSB_Tools", false, true)
    }

    /**
     * Needs to be called after the login data is received
     */
    @JvmStatic
    fun postLoginData(context: Context, userInfo: UserInfo) {
      if (isDSBEnabled(context)) {
        // Each null UserInfo field is sent as an empty string, so the map always carries all five
        // keys with non-null values.
        val map: Map<String, String> = mapOf<String, String>(
                        "userId" to (userInfo.userId ?: ""),
                        "name" to (userInfo.name ?: ""),
                        "email" to (userInfo.email ?: ""),
                        "nickname" to (userInfo.nickname ?: ""),
                        "user_ad_id" to (userInfo.user_ad_id ?: ""),)
        DSB.sdk(context).sendLoginData(map)
      }
    }
  }

  /**
   * Invoke DSB coroutines in a safe scope
   */
  private val DSBScope = CoroutineScope(Dispatchers.Main)

  /**
   * Callback for when DSB starts and finishes
   */
  interface DSBSafetyCallback {
    // Called only when initialization fails while DSB is enabled; that run then returns without
    // calling onComplete.
    fun onDialog(action: Action)
    // Called once per run that passes initialization, carrying the combined verdict.
    fun onComplete(action: Action)
  }

  /**
   * Primary runnable: worker function to invoked all methods
   */
  fun run(cb: DSBSafetyCallback) = DSBScope.launch {

    // Read before initialization so the certificate check later targets the configured base URL.
    val baseUrl = ConfigHelper.getInstance(context).baseUrl

    // DSB is on but its licence was refused: nothing below can be trusted, so the DSB dialog is due
    if (!initDsb(context) && isDSBEnabled(context)) {
      cb.onDialog(Action.RESTRICT)
      return@launch
    }

    // The Overlay requires no value, so it only needs to be in an async awaiter
    val overLayAsync = async { setupOverlayProtect() }

    // These two are the ones that the values are returned
    val riskRulesAsync = async { setupRiskRules() }
    // The three async blocks are children of this launch and share the main dispatcher.
    val checkCertsAsync = async { checkCerts(baseUrl) }

    // "wait" for the overlay to finish
    overLayAsync.await()

    // if the risk rules check is restricted, return immediately
    if (riskRulesAsync.await() == Action.RESTRICT) {
      // The certificate check is still pending here and its result is ignored; the launch's job
      // still completes only after that child finishes.
      cb.onComplete(Action.RESTRICT)
      return@launch
    }

    // For example, risk rules PASS with certificate RESTRICT gives RESTRICT, and PASS with PASS
    // gives PASS.
    cb.onComplete(if (checkCertsAsync.await() == Action.RESTRICT) Action.RESTRICT else Action.PASS)
  }

  // helper init method
  private suspend fun initDsb(context: Context): Boolean = suspendCoroutine { cont ->
    DSB.sdk(context).init(
            getDsbKey(context), object : InitializationResultHandler {
      override fun onSuccess() {
        cont.resume(true)
      }

      // A false result when DSB is disabled is ignored by run, and the checks go ahead.
      override fun onFailure(exception: DSBException) {
        cont.resume(false)
      } })
  }

  /**
   * Overlay Protect will notify the user through toast if there's active overlay threat.
   */
  suspend fun setupOverlayProtect():Boolean {
    val dsb = DSB.sdk(context)
    val malwareProtector: MalwareProtectorAPI = dsb.MALWARE_PROTECTOR_API
    // The SDK's overlay GUI notification is enabled before its toast text is set.
    malwareProtector.setOverlayGUINotificationEnable(true)
    malwareProtector.configureOverlappingMalwareToastNotification(
            "An attempt was made to access your banking information. We recommend contacting %@ support for directions to protect against further threats.");
    // Always true; run awaits this value only so that overlay setup finishes before the verdict.
    return true
  }

  /**
   * The method check if device hosts file is infected. Infected hosts file means that domain might
   * be routed through Man in the Middle proxy.
   */
  fun setupRiskRules(): Action {
    val dsb = DSB.sdk(context)
    // A restore is attempted only when the hosts file is reported infected; the risk-rule status
    // below is read either way.
    if (dsb.DEVICE_PROTECTOR_API.isDeviceHostsFileInfected()) {
      dsb.DEVICE_PROTECTOR_API.restoreDeviceHosts()
    }

    val status = dsb.CONNECTION_PROTECTOR_API.riskRulesStatus

    // For example, a status that is not secure by risk rules gives RESTRICT, which ends run before
    // the certificate result is used.
    return if (status.isSecureByRiskRules) Action.PASS else Action.RESTRICT
  }


  /**
   *  Checks the certificate of the given url; a failed check lets the flow pass.
   */
  suspend fun checkCerts(url: String): Action = suspendCoroutine { cont ->
    val dsb = DSB.sdk(context)
    dsb.CONNECTION_PROTECTOR_API.isSecureCertificate(url,
            object : SecureCertificateResultHandler {
              override fun onSuccess(isCertificateSecure: Boolean) {
                // An insecure certificate maps to RESTRICT, which becomes the final verdict when
                // the risk rules passed.
                cont.resume(if (isCertificateSecure) Action.PASS else Action.RESTRICT)
              }

              override fun onFailure(exception: DSBException) {
                cont.resume(Action.PASS)
              }
            })
  }
}
