/*
 * Exposes one content card's image URI, overline, headline and area as LiveData values seeded once
 * from the model at construction. A tap sends the card's popover through a single-shot event for
 * an observer to show.
 */
package com.nortaria.mobile.common.content.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.model.ContentCardModel
import com.nortaria.mobile.common.content.model.ContentInterstitialModel
import com.nortaria.mobile.common.util.SingleLiveEvent

class ContentCardViewModel(val context: Context, private val contentCardModel: ContentCardModel, private val contentArea: ContentArea) {

    val cardImgSrcLiveData = MutableLiveData<String>(contentCardModel.image.mobileImageUri)
    val cardCategoryLabelLiveData = MutableLiveData<String>(contentCardModel.overline)
    val cardTitleLabelLiveData = MutableLiveData<String>(contentCardModel.headline)
    val cardTypeLiveData = MutableLiveData<ContentArea>(contentArea)

    val cardClickedAction = SingleLiveEvent<ContentInterstitialModel>()

    fun clickCard() {
        cardClickedAction.postValue(contentCardModel.popover)
    }

    /**
     * Unlike the LiveData fields, this getter reads the popover's current flag on every access
     * instead of a value captured at construction.
     */
    val dismissed get() = contentCardModel.popover.dismissed
}
