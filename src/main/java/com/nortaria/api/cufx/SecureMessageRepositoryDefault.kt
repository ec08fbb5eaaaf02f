/*
 * Loads the current service-update alert from the CUFX secure message API, keeps its body in
 * memory, and stores in private shared preferences whether the alert has been shown.
 * loadSecureMessage runs under a mutex, so a caller waiting on the lock reuses the body cached by
 * the call before it instead of sending a second request. clearCache resets both the cache and the
 * shown flag. loadSecureMessageAsync exposes the same load to callback users.
 */
package com.nortaria.api.cufx

import android.app.Application
import android.content.Context
import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import com.nortaria.api.cufx.data.v3.Messaging.SecureMessage
import com.nortaria.api.cufx.data.v3.Messaging.SecureMessageFilter
import com.nortaria.api.cufx.data.v3.Messaging.SecureMessageMessage
import com.nortaria.mobile.common.service.ServicesProvider
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Repository responsible for getting secure message
 * @param cufxApiService          CUFX Api service
 */
class SecureMessageRepositoryDefault @Inject constructor(
  val cufxApiService: CufxApiService,
  val application: Application
) : SecureMessageRepository {
  companion object {
    private const val PREFS_FILE_SECURE_MESSAGE = "secure_message_file"
    private const val PREFS_SECURE_MESSAGE_SHOWN = "secure_message_shown"
    private const val SECURE_MESSAGE_ALERT = "ServiceUpdate"
    private const val ALL = "All"
    private const val MOBILE = "Mobile"
  }

  override var isSecureMessageShown: Boolean
    get() {
      val prefs = application.applicationContext.getSharedPreferences(PREFS_FILE_SECURE_MESSAGE, Context.MODE_PRIVATE)
      return prefs.getBoolean(PREFS_SECURE_MESSAGE_SHOWN, false)
    }
    set(showSecureMessage) {
      val prefs = application.applicationContext.getSharedPreferences(PREFS_FILE_SECURE_MESSAGE, Context.MODE_PRIVATE)
      val editor = prefs.edit()
      editor.putBoolean(PREFS_SECURE_MESSAGE_SHOWN, showSecureMessage)
      // apply updates the in-memory preferences at once and writes to disk in the background, so
      // an immediate get already sees the new value.
      editor.apply()
    }

  private val secureMessageMutex = Mutex()
  /**
   * Null means not loaded yet; an empty string means a load succeeded but found no current alert.
   */
  private var secureMessageCache: String? = null

  override suspend fun loadSecureMessage(): DataResult<String?> {
    // Taken before try, so a cancellation while waiting for the lock skips the finally block and
    // never unlocks a mutex this call does not hold.
    secureMessageMutex.lock()
    return try {
      if (secureMessageCache == null) {
        val message = SecureMessageMessage()
        val filter = SecureMessageFilter()
        filter.secureMessageTypeList = ArrayList<String?>()
        filter.secureMessageTypeList.add(SECURE_MESSAGE_ALERT)
        filter.subjectLineContainsList = listOf(ALL, MOBILE)
        message.secureMessageFilter = filter
        message.messageContext = ServicesProvider.createMessageContext(application.applicationContext)
        val response = cufxApiService.secureMessage(message)
        // One timestamp is used for every comparison, and both bounds are exclusive: with a window
        // from 10:00 to 12:00, a message is picked at 11:00 but not at exactly 10:00 or 12:00.
        val date = Date()
        // First service update alert that is currently within its delivery window
        val currentSecureMessage = response.firstOrNull { secureMessage: SecureMessage ->
          ((SECURE_MESSAGE_ALERT == secureMessage.alertType
            && (secureMessage.doNotDeliverBeforeDateTime == null || date.after(secureMessage.doNotDeliverBeforeDateTime))
            && (secureMessage.expirationDateTime == null || date.before(secureMessage.expirationDateTime))))
        }
        // Caching an empty string when nothing matches stops later calls from querying the API
        // again.
        secureMessageCache = currentSecureMessage?.body ?: ""
        return currentSecureMessage?.let { DataResult.Success(it.body) } ?: DataResult.Success("")
      } else {
        DataResult.Success(secureMessageCache)
      }
    } catch (e: CancellationException) {
      // Rethrown so that coroutine cancellation is not reported as a DataResult.Error; other
      // failures leave the cache null, so the next call retries.
      throw e
    } catch (e: Exception) {
      DataResult.Error(e)
    } finally {
      secureMessageMutex.unlock()
    }
  }

  override fun loadSecureMessageAsync(cb: ResultCallback<DataResult<String?>>): Job {
    return GlobalScope.launch(Dispatchers.Main) {
      // The callback runs on the main dispatcher, and the returned Job is the only way to cancel
      // this load.
      cb.onComplete(loadSecureMessage())
    }
  }

  /**
   * Makes the next load query the API again and allows the alert to be shown again.
   */
  override fun clearCache() {
    secureMessageCache = null
    isSecureMessageShown = false
  }
}
