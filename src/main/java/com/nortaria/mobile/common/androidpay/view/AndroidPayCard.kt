/*
 * Builds a card that offers one wallet, Google Pay or Samsung Pay, and hands its button taps to an
 * AndroidPayViewModel. Construction inflates the layout and takes the lifecycle owner from the
 * context when the context is one. Assigning viewModel then shows the chosen wallet's button and
 * wires both that button and the no-thanks button to the view model. setAndroidPayEnum must be
 * called before that assignment, since the wallet choice is read only when viewModel is set.
 */
package com.nortaria.mobile.common.androidpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.nortaria.mobile.common.androidpay.viewmodel.AndroidPayViewModel
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.orb.R

class AndroidPayCard : ConstraintLayout {

    /**
     * When the context is not a LifecycleOwner, this must be set before viewModel is assigned, or
     * setupObservers fails on the uninitialized property.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    var viewModel: AndroidPayViewModel? = null
        set(value) {
            field = value
            setupObservers()
        }
    lateinit var view: View
    /**
     * Defaults to Google Pay and is read only inside setupObservers.
     */
    private var androidPayEnum: AndroidPayEnum = AndroidPayEnum.GOOGLE_PAY

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Every constructor calls this, so each card inflates android_pay_card into itself once.
     */
    fun init(context: Context) {
        if (context is LifecycleOwner) {
            lifecycleOwner = context
        }
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.android_pay_card, this, true)
        view.background = context.getDrawable(R.drawable.card_background_with_ripple)
        view.elevation = 2f.toPx()
    }

    /**
     * Drops the observers that lifecycleOwner holds on the three actions, then shows the chosen
     * wallet's button, while the other button keeps its layout visibility. Assigning null leaves
     * the card unchanged.
     */
    private fun setupObservers() {
        viewModel?.let {
            it.googlePayButtonAction.removeObservers(lifecycleOwner)
            it.samsungPayButtonAction.removeObservers(lifecycleOwner)
            it.noThanksButtonAction.removeObservers(lifecycleOwner)

            when (androidPayEnum) {
                AndroidPayEnum.GOOGLE_PAY -> {
                    view.findViewById<View>(R.id.google_pay_button).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.google_pay_button).setOnClickListener {
                        viewModel?.onGooglePayButtonClick()
                    }
                    view.findViewById<Button>(R.id.no_thanks_button).setOnClickListener {
                        viewModel?.onNoThanksButtonClick(SHOW_GOOGLE_PAY)
                    }
                }
                AndroidPayEnum.SAMSUNG_PAY -> {
                    view.findViewById<View>(R.id.samsung_pay_button).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.samsung_pay_button).setOnClickListener {
                        viewModel?.onSamsungPayButtonClick()
                    }
                    view.findViewById<Button>(R.id.no_thanks_button).setOnClickListener {
                        viewModel?.onNoThanksButtonClick(SHOW_SAMSUNG_PAY)
                    }
                }
            }
        }
    }

    fun setAndroidPayEnum(androidPayEnum: AndroidPayEnum) {
        this.androidPayEnum = androidPayEnum
    }

    companion object {
        const val GOOGLE_PAY_APP_PACKAGE_NAME = "com.google.android.apps.walletnfcrel"
        const val SAMSUNG_PAY_APP_PACKAGE_NAME = "com.samsung.android.spay"
        /**
         * Passed to onNoThanksButtonClick to tell which wallet offer was declined.
         */
        const val SHOW_GOOGLE_PAY = "SHOW_GOOGLE_PAY"
        const val SHOW_SAMSUNG_PAY = "SHOW_SAMSUNG_PAY"
    }

    enum class AndroidPayEnum {
        GOOGLE_PAY,
        SAMSUNG_PAY
    }
}
