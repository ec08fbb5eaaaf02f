/*
 * Fetches server-driven content for a screen path and fans it out into LiveData streams, one group
 * per display area, that the UI observes. checkForContent runs at most one fetch coroutine at a
 * time. On success, each returned area model posts its values. Completion is then posted whether
 * the fetch succeeded or failed. Subclasses choose which areas are requested by overriding
 * getContentAreaParams. Top-ribbon interactions go through postInteractionAsync into a
 * mutex-guarded call that drops, rather than queues, a second concurrent post.
 */
package com.nortaria.mobile.common.content.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.analytics.Analytics
import com.nortaria.api.DataResult
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentCardModel
import com.nortaria.mobile.common.content.model.ContentFooterCustomModel
import com.nortaria.mobile.common.content.model.ContentFooterModel
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.model.ContentRepository
import com.nortaria.mobile.common.content.model.DismissInteractionModel
import com.nortaria.mobile.common.content.model.TopRibbonModel
import com.nortaria.mobile.common.content.model.toJson
import com.nortaria.mobile.common.util.PostAuthActionRepo
import com.nortaria.mobile.orb.MainApplication
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber

const val CONTENT_FEATURE_ENABLED = true

/**
 * The Application passed in must be a MainApplication, because init casts it to reach the
 * injection component.
 */
open class ContentActivityViewModel(val app: Application) :
    AndroidViewModel(app) {

    /**
     * Filled by the component injection in init, so it is ready before any method can be called.
     */
    @Inject lateinit var contentRepository: ContentRepository
    @Inject lateinit var postAuthActionRepo: PostAuthActionRepo

    /**
     * Holds the running fetch so that checkForContent can ignore calls made while it is still
     * active.
     */
    private var getContentJob: Job? = null

    /**
     * Only read as the analytics "path" value in sendAnalyticsEvent; checkForContent never sets
     * it, so it stays empty unless a caller assigns it.
     */
    var path = ""
    val interstitialContentLiveData = MutableLiveData<ContentInterstitialModel>()
    val interstitialContentUidLiveData = MutableLiveData<String>()
    val interstitialInstanceIdLiveData = MutableLiveData<String>()

    val pathLiveData = MutableLiveData<String>()

    /**
     * Starts false and becomes true after every fetch, success or error; nothing here resets it to
     * false.
     */
    val contentRequestCompleteLiveData = MutableLiveData(false)

    val contentHeaderCardLiveData = MutableLiveData<ContentCardViewModel>()
    val contentHeaderCardContentUidLiveData = MutableLiveData<String>()
    val contentHeaderCardInstanceIdLiveData = MutableLiveData<String>()

    val contentBodyCardLiveData = MutableLiveData<ContentCardViewModel>()
    val contentBodyCardContentUidLiveData = MutableLiveData<String>()
    val contentBodyCardInstanceIdLiveData = MutableLiveData<String>()

    val contentMenuCardListLiveData = MutableLiveData<List<ContentCardViewModel>>()

    val contentFooterLiveData = MutableLiveData<ContentFooterModel>()
    val contentFooterContentUidLiveData = MutableLiveData<String>()
    val contentFooterInstanceIdLiveData = MutableLiveData<String>()

    val contentTopRibbonLiveData = MutableLiveData<TopRibbonModel>()

    /**
     * Only ever taken with tryLock, so a contended caller skips its work instead of waiting.
     */
    private val postInteractionMutex = Mutex()

    init {
        (app as MainApplication).component.inject(this)
    }

    /**
     * A call made while a fetch is active is dropped, even for a different path. For example,
     * checkForContent("a") followed at once by checkForContent("b") fetches only "a".
     */
    fun checkForContent(path: String) {
        // A null job (first call) or a finished job both fail the isActive check, so a new fetch
        // starts.
        if (getContentJob?.isActive != true) {
            getContentJob = viewModelScope.launch {
                when (val result =
                    contentRepository.getContent(path, *getContentAreaParams())) {
                    is DataResult.Success -> {
                        // pathLiveData is posted once per returned model, so an empty result posts
                        // no path at all.
                        for (model in result.data) {
                            pathLiveData.postValue(path)
                            when (model.area) {
                                // Every payload becomes its own card, whereas the header and body
                                // areas below use only the first payload.
                                ContentArea.MENU_CARD -> contentMenuCardListLiveData.postValue(
                                    model.payloads
                                        .map {
                                            ContentCardViewModel(
                                                app,
                                                it.content as ContentCardModel,
                                                model.area
                                            )
                                        }
                                )
                                ContentArea.HEADER_CARD -> {
                                    // Uses only the first payload, and first() needs at least one.
                                    // When the popover is dismissed nothing is posted, so
                                    // observers keep any earlier header values.
                                    if ((model.payloads.first().content as ContentCardModel).popover.dismissed.not()) {
                                        contentHeaderCardContentUidLiveData.postValue(model.payloads.first().contentUid)
                                        contentHeaderCardInstanceIdLiveData.postValue(model.payloads.first().instanceId)
                                        contentHeaderCardLiveData.postValue(
                                            ContentCardViewModel(
                                                app,
                                                model.payloads.first().content as ContentCardModel,
                                                model.area
                                            )
                                        )
                                        // Builds an artifact URI from the image path; fetch() only
                                        // warms Picasso's cache so the card image is ready when it
                                        // is shown.
                                        Picasso.with(app).load("artifact://Image/" + (model.payloads.first().content as ContentCardModel).image.mobileImageUri).fetch()
                                    }
                                }
                                ContentArea.BODY_CARD -> {
                                    // Same rules as the header branch: first payload only, and it
                                    // is skipped when the popover is dismissed.
                                    if ((model.payloads.first().content as ContentCardModel).popover.dismissed.not()) {
                                        contentBodyCardContentUidLiveData.postValue(model.payloads.first().contentUid)
                                        contentBodyCardInstanceIdLiveData.postValue(model.payloads.first().instanceId)
                                        contentBodyCardLiveData.postValue(
                                            ContentCardViewModel(
                                                app,
                                                model.payloads.first().content as ContentCardModel,
                                                model.area
                                            )
                                        )
                                        Picasso.with(app).load("artifact://Image/" + (model.payloads.first().content as ContentCardModel).image.mobileImageUri).fetch()
                                    }
                                }
                                ContentArea.FOOTER_CUSTOM ->{
                                    // Unlike the card areas there is no dismissed check; the
                                    // footer LiveData receives the inner content of the custom
                                    // model.
                                    contentFooterContentUidLiveData.postValue(model.payloads.first().contentUid)
                                    contentFooterInstanceIdLiveData.postValue(model.payloads.first().instanceId)
                                    contentFooterLiveData.postValue((model.payloads.first().content as ContentFooterCustomModel).content)
                                }
                                ContentArea.TOP_RIBBON ->{
                                    // The ribbon model is posted whole; its instanceId and
                                    // contentUid are what postInteraction later sends.
                                    contentTopRibbonLiveData.postValue(model.payloads.first().content as TopRibbonModel)
                                }
                                ContentArea.INTERSTITIAL -> {
                                    val interstitial = (model.payloads[0].content as ContentInterstitialModel)
                                    if (interstitial.viewed.not()) {
                                        // The "show" event is logged before
                                        // shouldDisplayInterstitial is checked, so it is recorded
                                        // even when the interstitial is then withheld.
                                        Analytics.logEvent(
                                            app,
                                            "content_interstitial",
                                            "custom_event",
                                            android.util.Pair("path", path),
                                            android.util.Pair(INTERACTION, SHOW)
                                        )
                                        // This is a separate viewModelScope coroutine, not a child
                                        // of the fetch job, so the completion flag can be posted
                                        // before these interstitial values arrive.
                                        viewModelScope.launch {
                                            if (postAuthActionRepo.shouldDisplayInterstitial()) {
                                                interstitialContentUidLiveData.postValue(model.payloads[0].contentUid)
                                                interstitialInstanceIdLiveData.postValue(model.payloads[0].instanceId)
                                                interstitialContentLiveData.postValue(interstitial)
                                            }
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    is DataResult.Error -> {
                        // On error no area LiveData changes, so observers keep whatever they last
                        // held.
                        Timber.e(result.exception, "Error getting content!")
                        // Completion is posted after this block whether or not there was an error.
                    }
                }
                // Reached after either branch, which is what lets observers stop waiting on
                // failure too.
                contentRequestCompleteLiveData.postValue(true)
            }
        }
    }

    /**
     * Each pair is an area and a count, spread as varargs into getContent; the default asks for a
     * single interstitial.
     */
    open fun getContentAreaParams(): Array<Pair<ContentArea, Int>> {
        return arrayOf(
            (ContentArea.INTERSTITIAL to 1),
            // Add other required areas as needed...
        )
    }

    fun clearContentCache() {
        contentRepository.clearCache()
    }

    private suspend fun postInteraction(kind: String, topRibbon: TopRibbonModel) {
        // Skipped while another interaction is still being posted
        if (postInteractionMutex.tryLock()) {
            // The finally block releases the lock even if the repository call throws; it is
            // reached only when tryLock succeeded.
            try {
                withContext(Dispatchers.IO) {
                    // Sends the ribbon's ids, a JSON body made from INTERACTION and kind, a null
                    // argument, and a device-type string chosen by ConfigHelper's isTablet.
                    contentRepository.postInteraction(
                        topRibbon.instanceId,
                        topRibbon.contentUid,
                        DismissInteractionModel(INTERACTION, kind).toJson(),
                        null,
                        if (ConfigHelper.getInstance(app).isTablet) ANDROID_TABLET else ANDROID_PHONE
                    )
                    // Logged only when the post returns without throwing, and it runs on the IO
                    // dispatcher too.
                    sendAnalyticsEvent(kind, "content_headermessage")
                }
            } finally {
                postInteractionMutex.unlock()
            }
        }
    }

    /**
     * Reports the path field, not the path last given to checkForContent.
     */
    fun sendAnalyticsEvent(kind: String, event: String) {
        Analytics.logEvent(app, event, "custom_event", android.util.Pair("path", path), android.util.Pair(INTERACTION, kind))
    }

    /**
     * Returns a Deferred so callers can await the post. It completes with Unit straight away when
     * another post holds the lock.
     */
    fun postInteractionAsync(kind: String, topRibbon: TopRibbonModel) : Deferred<Unit> =
        viewModelScope.async {
            postInteraction(kind, topRibbon)
        }

    companion object {
        /**Interactions*/
        const val INTERSTITIAL = "interstitial"
        /**
         * Interaction kinds passed as kind to postInteraction and sendAnalyticsEvent; SHOW is also
         * logged for interstitials.
         */
        const val COLLAPSE = "collapse"
        const val EXPAND = "expand"
        const val CLICK_THROUGH = "clickThrough"
        const val SHOW = "show"
        const val ACCEPT = "accept"
        const val DECLINE = "decline"
        const val DELAY = "delay"
        const val CLOSE = "close"
        /**
         * Device-type values chosen in postInteraction from the tablet flag.
         */
        const val ANDROID_PHONE = "AndroidPhone"
        const val ANDROID_TABLET = "AndroidTablet"
        /**
         * Used both as the analytics parameter key and as the first field of the interaction JSON
         * body.
         */
        const val INTERACTION = "interaction"
    }
}
