/*
 * Loads a piece of content and shows it as an interstitial screen, then reports what the user does
 * with it. lookupContent fetches a payload on the IO dispatcher and takes either the interstitial
 * itself or a card's popover. It then fills the LiveData fields for the image, labels, text and
 * three button slots on the main thread. Clicks and close go through postInteraction, which posts
 * the interaction to ContentRepository, logs analytics and, after a successful accept or
 * clickThrough, passes the returned URL to navigateToUrl. That method holds the URL behind
 * fingerprint or PIN login events unless the app is fully authenticated.
 */
package com.nortaria.mobile.common.content.viewmodel

import android.app.Application
import android.util.Pair

import androidx.biometric.BiometricManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.nortaria.analytics.Analytics
import com.nortaria.android.auth.AuthenticationState
import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission
import com.nortaria.api.DataResult
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.model.ContentCardModel
import com.nortaria.mobile.common.content.model.ContentDescriptionModel
import com.nortaria.mobile.common.content.model.ContentInteractionModel
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.model.ContentPayloadModel
import com.nortaria.mobile.common.content.model.ContentRepository
import com.nortaria.mobile.common.content.model.toJson
import com.nortaria.mobile.common.pin.model.PinRepo
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.MainApplication

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import timber.log.Timber

class InterstitialActivityViewModel(private val app: Application) : AndroidViewModel(app) {

    @Inject
    lateinit var biometricManager: BiometricManager
    @Inject
    lateinit var contentRepository: ContentRepository
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var pinRepo: PinRepo

    /**
     * Set by lookupContent and read later by postInteraction for the instance id, content uid and
     * buttons; both stay null until a lookup succeeds.
     */
    var contentPayLoadModel: ContentPayloadModel? = null
    var interstitial: ContentInterstitialModel? = null
    /**
     * Only used as the "path" parameter of the analytics event; it stays empty if lookupContent
     * was never called.
     */
    var path: String = ""

    val interstitialImageUri = MutableLiveData<String>()
    val interstitialContentCategoryLabel = MutableLiveData<String>()
    val showContentCategoryLabel = MutableLiveData<Boolean>()
    val interstitialTitle = MutableLiveData<String>()
    val interstitialBody = MutableLiveData<ContentDescriptionModel>()
    val primaryButtonText = MutableLiveData<String>()
    val secondaryButtonText = MutableLiveData<String>()
    val borderlessButtonText = MutableLiveData<String>()
    val showPrimaryButton = MutableLiveData<Boolean>()
    val showSecondaryButton = MutableLiveData<Boolean>()
    val showBorderlessButton = MutableLiveData<Boolean>()

    val navigateToUrlAction = SingleLiveEvent<String>()

    // This will help coordinate when we need to finish this
    val finishActivityAction = SingleLiveEvent<Boolean>()

    // This is used to just disable the underlying activity and show a spinner
    val showLoadingAction = MutableLiveData<Boolean>()

    /**
     * Fills the lateinit fields above, so any repository or manager use before this throws; the
     * cast fails unless the Application is MainApplication.
     */
    init {
        (app as MainApplication).component.inject(this)
    }

    ///////////////////
    // LIFE CYCLE

    suspend fun lookupContent(path: String, area: String, contentUid: String) {
        this.path = path
        // withContext waits for child coroutines, so this call returns only after the Main launch
        // below, including its "show"/"expand" post, has finished.
        withContext(Dispatchers.IO) {
            when (val result = contentRepository.getContentPayloadModel(path, area, contentUid)) {
                is DataResult.Success -> {
                    contentPayLoadModel = result.data
                    // A null payload ends the lookup with no error event and no content shown.
                    contentPayLoadModel?.let { payload ->
                        when (val content = payload.content) {
                            is ContentInterstitialModel -> interstitial = content
                            is ContentCardModel         -> interstitial = content.popover
                            else                        -> Unit
                        }

                        // LiveData.value may only be set on the main thread, so the view fields
                        // are filled from a Main coroutine.
                        launch(Dispatchers.Main) {
                            interstitial?.let {
                                setInterstitialContent(area, it)
                            }
                        }
                    }
                }
                else                  -> {
                    Timber.e("Could not lookup content from repo!")
                    // postValue is used because this branch still runs on the IO dispatcher.
                    errorAction.postValue(true)
                }
            }
        }
    }

    private suspend fun setInterstitialContent(area: String, interstitial: ContentInterstitialModel) {
        interstitial.viewed = true
        // The area decides the reported kind: "interstitial" posts "show", and any other area (for
        // example a card popover) posts "expand".
        if ("interstitial" == area) {
            postInteraction("show")
        } else {
            postInteraction("expand")
        }

        interstitialImageUri.value = interstitial.image.mobileImageUri
        interstitialContentCategoryLabel.value = interstitial.overline
        // A null overline leaves the flag null rather than false; an empty overline gives false.
        showContentCategoryLabel.value = interstitial.overline?.let { it.isNotEmpty() }
        interstitialTitle.value = interstitial.headline
        interstitialBody.value = interstitial.description

        // accept / clickThrough -> primary, delay -> secondary, decline -> borderless
        primaryButtonText.value = interstitial.buttons?.find { it.interaction.kind == "accept" || it.interaction.kind == "clickThrough" }?.text
        secondaryButtonText.value = interstitial.buttons?.find { it.interaction.kind == "delay" }?.text
        borderlessButtonText.value = interstitial.buttons?.find { it.interaction.kind == "decline" }?.text
        showPrimaryButton.value = interstitial.buttons?.find { it.interaction.kind == "accept" || it.interaction.kind == "clickThrough" } != null
        showSecondaryButton.value = interstitial.buttons?.find { it.interaction.kind == "delay" } != null
        showBorderlessButton.value = interstitial.buttons?.find { it.interaction.kind == "decline" } != null

        // The nested postInteraction has already cleared the spinner; this also clears it when
        // that post was skipped because the lock was held.
        showLoadingAction.value = false
    }

    ///////////////////
    // USER ACTIONS

    fun onPrimaryButtonClick() = viewModelScope.launch {
        // Posts whatever kind the first primary button carries; with no such button nothing is
        // sent. The screen is not finished here, because navigation follows the result.
        interstitial?.buttons?.find { it.interaction.kind == "accept" || it.interaction.kind == "clickThrough" }?.let { button ->
            postInteraction(button.interaction.kind)
        }
    }

    fun onSecondaryButtonClick() = viewModelScope.launch {
        postInteraction("delay")
        // This runs after postInteraction returns, whether the post succeeded, failed or was
        // skipped because another post held the lock.
        finishActivityAction.call() // TODO this might depend on the response body...
    }

    fun onBorderlessButtonClick() = viewModelScope.launch {
        postInteraction("decline")
        finishActivityAction.call() // TODO this might depend on the response body...
    }

    /**
     * Unlike delay and decline, close does not fire finishActivityAction.
     */
    fun onClose() = viewModelScope.launch {
        // We may not present this option...
        postInteraction("close")
    }

    ///////////////
    //  CONTENT

    private val postInteractionMutex = Mutex()

    private suspend fun postInteraction(kind: String) {
        // Lock as to not cause instance to be returned twice and always return to endpoint.
        if (!postInteractionMutex.tryLock()) {
            return
        }

        try {
            when(kind) {
                "accept",
                "delay",
                "clickThrough",
                "decline" -> {
                    // Only these four kinds mark the model dismissed; "show", "expand" and "close"
                    // leave it as is.
                    interstitial?.dismissed = true
                    // We should update our in memory model to reflect that the user dismissed it
                }
            }

            // Set on the caller's thread, which is Main for every caller here, as LiveData.value
            // requires.
            showLoadingAction.value = true
            withContext(Dispatchers.IO) {
                // Make call
                val interactionJson = interstitial?.buttons?.find { it.interaction.kind == kind }?.interaction?.toJson()
                    ?: ContentInteractionModel("interaction", kind, null, null).toJson()

                val instanceId = contentPayLoadModel?.instanceId
                val contentId = contentPayLoadModel?.contentUid
                val destinationJson = interstitial?.buttons?.find { it.interaction.kind == kind }?.destination?.toJson()
                // The source string tells the backend whether the device is configured as a tablet
                // or a phone.
                val source = if (ConfigHelper.getInstance(app).isTablet) "AndroidTablet" else "AndroidPhone"

                // TODO if interaction is accept use destination...
                val result = contentRepository.postInteraction(instanceId, contentId, interactionJson, destinationJson, source)

                // Analytics are logged after the post, whatever its result.
                sendAnalyticsEvent(kind)

                // Continue on UI thread...
                withContext(Dispatchers.Main) {
                    showLoadingAction.value = false
                    // POST RESULT
                    when (result) {
                        is DataResult.Success -> {
                            // Okay to navigate
                            if (kind == "accept" || kind == "clickThrough") {
                                // A success without a destination URL still counts as an error for
                                // accept and clickThrough.
                                val destinationUrl = result.data.destinationUrl
                                if (destinationUrl.isNullOrEmpty()) {
                                    errorAction.call()
                                } else {
                                    navigateToUrl(destinationUrl)
                                }
                            }
                        }
                        is DataResult.Error   -> {
                            // The failure is recorded to Crashlytics and reported to the view only
                            // through errorAction.
                            FirebaseCrashlytics.getInstance().recordException(result.exception)
                            errorAction.call()
                        }
                    }
                }
            }
        } finally {
            // Only reached after a successful tryLock, because the early return happens before the
            // try; finally frees the lock even if the post throws.
            postInteractionMutex.unlock()
        }
    }

    val errorAction = SingleLiveEvent<Boolean>()

    /**
     * Called by the view once fingerprint or PIN login succeeds, and runs the URL through the same
     * authentication gate again.
     */
    fun onAuthSuccessful(url: String) {
        navigateToUrl(url)
    }

    private fun navigateToUrl(url: String) {
        // Unless authentication is FULL, biometrics win over PIN; when neither is set up, the URL
        // is opened directly.
        if ((app as MainApplication).authenticationState != AuthenticationState.FULL) {
            when {
                isBioEnabled() -> {
                    loginWithFingerprintAction.value = url
                }
                isPinEnabled() -> {
                    loginWithPinAction.value = url
                }
                else -> {
                    navigateToUrlAction.value = url
                }
            }
        } else {
            navigateToUrlAction.value = url
        }
    }

    val loginWithFingerprintAction = SingleLiveEvent<String>()
    /**
     * Requires both that the device can authenticate and that the user granted biometric
     * permission.
     */
    private fun isBioEnabled() = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            && userRepository.userStatus().biometricPermission() == BiometricPermission.GRANTED

    val loginWithPinAction = SingleLiveEvent<String>()
    private fun isPinEnabled() = pinRepo.hasPin()

    /**
     * Each call logs one "content_interstitial" custom event tagged with the looked-up path and
     * the interaction kind.
     */
    private fun sendAnalyticsEvent(kind: String) {
        val eventName = "content_interstitial"
        Analytics.logEvent(
            app,
            eventName,
            "custom_event",
            Pair("path", path),
            Pair("interaction", kind)
        )
    }
}
