package com.nortaria.mobile.common.content.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel

abstract class ContentActivity : AppCompatActivity() {

    abstract fun getActivityViewModel(): ContentActivityViewModel?

    fun expandInterstitial(interstitialModel: ContentInterstitialModel?, contentArea: ContentArea?) {
        // The model is marked viewed before navigating, even when the area matches no branch.
        interstitialModel?.viewed = true
        when (contentArea) {
            ContentArea.HEADER_CARD -> {
                Navigator.showInterstitial(
                    context = this,
                    contentUuid = getActivityViewModel()?.getContentHeaderCardContentUidLiveData()?.value,
                    path = getActivityViewModel()?.getPathLiveData()?.value,
                    cardType = getActivityViewModel()?.getContentHeaderCardLiveData()?.value?.getCardTypeLiveData()?.value.toString()
                )
            }
            ContentArea.BODY_CARD -> {
                Navigator.showInterstitial(
                    context = this,
                    contentUuid = getActivityViewModel()?.getContentBodyCardContentUidLiveData()?.value,
                    path = getActivityViewModel()?.getPathLiveData()?.value,
                    cardType = getActivityViewModel()?.getContentBodyCardLiveData()?.value?.getCardTypeLiveData()?.value.toString()
                )
            }
            else -> {}
        }
    }

    fun clearContentCache() {
        getActivityViewModel()?.clearContentCache()
    }

    /**
     * The observer is tied to this activity's lifecycle; with no view model, no interstitial is
     * ever shown automatically.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityViewModel()?.let { viewModel ->
            viewModel.getInterstitialContentLiveData().observe(this) {
                // The uid and path are read when the interstitial content changes, not observed
                // themselves.
                Navigator.showInterstitial(
                    this,
                    viewModel.getInterstitialContentUidLiveData().value,
                    viewModel.getPathLiveData().value,
                    it.type
                )
            }
        }
    }

}
