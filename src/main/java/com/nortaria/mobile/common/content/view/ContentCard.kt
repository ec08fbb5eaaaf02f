/*
 * A card view that inflates its content layout into itself and mirrors a ContentCardViewModel's
 * LiveData for image, category label, title and card type. Assigning viewModel detaches the
 * previous model's observers and subscribes to the new model's LiveData against the LifecycleOwner
 * taken from the constructing Context, so updates stop once that owner is destroyed. Taps on the
 * card are forwarded to the model's clickCard.
 */
package com.nortaria.mobile.common.content.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import com.nortaria.mobile.common.content.model.ContentArea
import com.nortaria.mobile.common.content.viewmodel.ContentCardViewModel
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.orb.R
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.content_card.view.*

class ContentCard : CardView {

    lateinit var view: View

    // This is set only when the constructing Context is a LifecycleOwner. Assigning a non-null
    // viewModel reads it, so such a Context is a precondition; otherwise the read throws because
    // the property is still uninitialized.
    private lateinit var lifecycleOwner: LifecycleOwner

    var viewModel: ContentCardViewModel? = null
        set(value) {
            // Unsubscribe the outgoing model first; otherwise its LiveData would keep writing into
            // this card alongside the new model's.
            field?.apply {
                cardImgSrcLiveData.removeObservers(lifecycleOwner)
                cardCategoryLabelLiveData.removeObservers(lifecycleOwner)
                cardTitleLabelLiveData.removeObservers(lifecycleOwner)
                cardTypeLiveData.removeObservers(lifecycleOwner)
            }
            field = value
            // Every assignment, including null, detaches the old model's observers and rebinds;
            // a null value binds nothing new.
            setupObservers()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr) {
        init(context)
    }

    // All three constructors run this. inflate with attachToRoot true returns the root, so view is
    // this card itself, and the background, elevation and click settings apply to the card.
    fun init(context: Context) {
        if (context is LifecycleOwner) lifecycleOwner = context

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.content_card, this, true)
        view.background = view.context.getDrawable(R.drawable.card_background_with_ripple)
        view.elevation = 2f.toPx()
        view.isClickable = true
        // Taps do nothing while viewModel is null.
        view.setOnClickListener { clickCard() }
    }

    private fun clickCard() {
        viewModel?.clickCard()
    }

    private fun setupObservers() {
        viewModel?.apply {

            cardImgSrcLiveData.removeObservers(lifecycleOwner)
            cardCategoryLabelLiveData.removeObservers(lifecycleOwner)
            cardTitleLabelLiveData.removeObservers(lifecycleOwner)
            cardTypeLiveData.removeObservers(lifecycleOwner)

            cardTypeLiveData.observe(lifecycleOwner) {
                // MENU_CARD fits the whole image inside the view. Header, body and interstitial
                // cards, or a null type, crop the image to fill the view. Any other area leaves
                // the previous scale type in place.
                when (it) {
                    ContentArea.MENU_CARD ->
                        view.content_card_img.scaleType = ImageView.ScaleType.FIT_CENTER
                    ContentArea.HEADER_CARD, ContentArea.BODY_CARD, ContentArea.INTERSTITIAL, null ->
                        view.content_card_img.scaleType = ImageView.ScaleType.CENTER_CROP
                    else -> Unit
                }
            }

            // Each emitted id starts a new Picasso load into the same image view.
            cardImgSrcLiveData.observe(lifecycleOwner) { artifactId: String ->
                Picasso.with(context).load("artifact://Image/$artifactId")
                    .into(view.content_card_img)
            }

            cardCategoryLabelLiveData.observe(lifecycleOwner) {
                // A blank label, empty or whitespace only, collapses the view with GONE. Its old
                // text is not cleared, only hidden.
                if (it.isBlank()) {
                    view.content_card_category_label.visibility = View.GONE
                } else {
                    view.content_card_category_label.visibility = View.VISIBLE
                    view.content_card_category_label.text = it
                }
            }

            cardTitleLabelLiveData.observe(lifecycleOwner) {
                view.content_card_title_label.text = it
            }

        }
    }

}
