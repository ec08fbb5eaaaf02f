/*
 * Opens interstitial screens through Navigator, either on request for the header or body card, or
 * whenever the view model's interstitial content emits. Subclasses supply the view model; a null
 * one skips observation and cache clearing, yet card expansion still navigates, passing null IDs
 * and path.
 */
package com.nortaria.mobile.common.content.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel

abstract class ContentActivity : AppCompatActivity() {

    abstract val activityViewModel: ContentActivityViewModel?

    fun expandInterstitial(interstitialModel: ContentInterstitialModel?, contentArea: ContentArea?) {
        // The viewed flag is set even when contentArea matches neither card and nothing opens.
        interstitialModel?.viewed = true
        when (contentArea) {
            ContentArea.HEADER_CARD -> {
                // Calling toString on a missing card type yields the text "null", so cardType is
                // never null.
                Navigator.showInterstitial(
                    context = this,
                    contentUuid = activityViewModel?.contentHeaderCardContentUidLiveData?.value,
                    path = activityViewModel?.pathLiveData?.value,
                    cardType = activityViewModel?.contentHeaderCardLiveData?.value?.cardTypeLiveData?.value.toString()
                )
            }
            ContentArea.BODY_CARD -> {
                Navigator.showInterstitial(
                    context = this,
                    contentUuid = activityViewModel?.contentBodyCardContentUidLiveData?.value,
                    path = activityViewModel?.pathLiveData?.value,
                    cardType = activityViewModel?.contentBodyCardLiveData?.value?.cardTypeLiveData?.value.toString()
                )
            }
            else -> {}
        }
    }

    fun clearContentCache() {
        activityViewModel?.clearContentCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observation follows this activity's lifecycle; the UID and path are read when content
        // emits, not when registered.
        activityViewModel?.let { viewModel ->
            viewModel.interstitialContentLiveData.observe(this) {
                Navigator.showInterstitial(
                    this,
                    viewModel.interstitialContentUidLiveData.value,
                    viewModel.pathLiveData.value,
                    it.type
                )
            }
        }
    }

}
