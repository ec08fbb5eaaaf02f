/*
 * Holds the state for a check-deposit screen: a memo text LiveData, two values derived from it (a
 * character-count label and a limit color), and one LiveData each for the front and back check
 * image strings. startRemoteDepositCapture logs an analytics event, then launches a coroutine that
 * sends a capture action through routeService. It suspends until a string result comes back and
 * posts that string to the front or back LiveData, depending on the side requested. The init block
 * observes the memo LiveData permanently, so it stays active.
 */
package com.nortaria.mobile.widgets.remotedeposit

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.nortaria.analytics.Analytics
import com.nortaria.android.navigation.two.RouteService
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.orb.R
import com.nortaria.rdc.action.CheckImage
import com.nortaria.rdc.action.StartRemoteDepositCaptureAction
import kotlinx.coroutines.launch

class DepositCheckFragmentViewModel(
    application: Application,
    private val routeService: RouteService
) : AndroidViewModel(application) {
    private val app = application
    val rdcActionMemoTextLiveData = MutableLiveData("")

    /**
     * An empty memo gives an empty label. Otherwise the label is the length over the limit, so 12
     * characters gives "12/34".
     */
    val rdcActionMemoCharCountLiveData: LiveData<String> = Transformations.map(rdcActionMemoTextLiveData) { memoText ->
        if (memoText.isEmpty()) {
            ""
        } else {
            "${memoText.length}/$MEMO_CHAR_LIMIT"
        }
    }

    /**
     * Resolves to a color int; only an exact match of 34 characters switches color.
     */
    val rdcMemoCharLimitTextColorLiveData: LiveData<Int> = Transformations.map(rdcActionMemoTextLiveData) { memoText ->
        // thunderbird once the limit is reached, else grayOne
        if (memoText.length == MEMO_CHAR_LIMIT) {
            ContextCompat.getColor(app, R.color.thunderbird)
        } else {
            ContextCompat.getColor(app, R.color.grayOne)
        }
    }

    val rdcFrontCheckImageStringLiveData = MutableLiveData<String>()
    val rdcBackCheckImageStringLiveData = MutableLiveData<String>()

    init {
        // keep the memo text LiveData permanently observed
        @Suppress("EmptyFunctionBlock")
        rdcActionMemoTextLiveData.observeForever { }
    }

    fun startRemoteDepositCapture(checkImage: CheckImage) {
        Analytics.logEvent(app.baseContext, "rdc_capture", "custom_event")
        // viewModelScope cancels this coroutine if the ViewModel is cleared before launchForResult
        // returns, and in that case no image string is posted.
        viewModelScope.launch {
            val action = StartRemoteDepositCaptureAction(checkImage, bankName = DrawerUtils.getBankName())
            val checkImageString: String = routeService.launchForResult(action)
            // Any side other than CHECK_FRONT (that is, CHECK_BACK) goes to the back LiveData.
            if (checkImage == CheckImage.CHECK_FRONT) {
                // postValue hands the value to the main thread. If several posts happen before
                // delivery, only the last one reaches observers.
                rdcFrontCheckImageStringLiveData.postValue(checkImageString)
            } else {
                rdcBackCheckImageStringLiveData.postValue(checkImageString)
            }
        }
    }

    companion object {
        /**
         * Both the count label and the color check read this limit, so changing it affects both.
         */
        private const val MEMO_CHAR_LIMIT = 34
    }
}
