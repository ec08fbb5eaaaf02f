/*
 * Renders an actionable alert as a card by inflating a fixed layout into this ConstraintLayout and
 * binding its child views to an ActionableAlertViewModel through LiveData observers. Assigning
 * viewModel removes the previous model's observers, returns every child to a default look, then
 * subscribes to the new model's streams, each of which writes one part of the card. lifecycleOwner
 * must be set before a non-null model is assigned, since every observe and removeObservers call
 * uses it. Card and button clicks are passed back to the bound model.
 */
package com.nortaria.mobile.common.actionablealerts.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.nortaria.mobile.common.actionablealerts.viewmodel.ActionableAlertViewModel
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.orb.R

class ActionableAlertCard : ConstraintLayout {
    /**
     * The order in the setter matters. The old model's observers are removed while field still
     * refers to it, and resetView runs before setupObservers so that streams which never emit keep
     * their defaults. For example, a model whose buttonRightTextLiveData never emits leaves the
     * right button GONE. Assigning null clears the card and leaves it unbound.
     */
    var viewModel: ActionableAlertViewModel? = null
        set(value) {
            // field is null on the first assignment, so nothing is removed then. These three calls
            // cover every stream that setupObservers observes.
            field?.apply {
                cardClickableLiveData.removeObservers(lifecycleOwner)
                removeContentObservers(this)
                creditScoreViewsVisibleLiveData.removeObservers(lifecycleOwner)
            }
            field = value
            resetView()
            setupObservers()
        }
    /**
     * Holds the value that inflate returns. Because inflate is given this as root with
     * attachToRoot true, that value is this card itself, not a separate child.
     */
    lateinit var view: View
    /**
     * Assigned by init only when the context is a LifecycleOwner. Otherwise it must be set from
     * outside before a non-null viewModel is assigned, or the setter throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * All three constructors forward to init, so a card built in code is set up the same way as
     * one inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        // Only a context that itself implements LifecycleOwner is taken. Any other context leaves
        // lifecycleOwner uninitialized.
        if (context is LifecycleOwner) {
            lifecycleOwner = context
        }

        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.actionable_alert_card, this, true
        )

        // Runs after the super constructor has applied any XML attributes, so this background
        // replaces one set in XML.
        view.background = this.context.getDrawable(R.drawable.card_background_with_ripple)
        // 2f.toPx() converts 2 dp to pixels, so the shadow depth stays the same across screen
        // densities.
        view.elevation = 2f.toPx()
    }

    /**
     * Restores the default look, so a card that is bound again does not keep values from the
     * previous model. The title is empty and darkGray, the subtitle is visible with two lines, the
     * payment icon is shown, and the account row, both buttons and the credit score views are
     * hidden.
     */
    private fun resetView() {
        // The card stays non-clickable until cardClickableLiveData emits true.
        view.isClickable = false
        view.findViewById<TextView>(R.id.actionable_alert_title).text = ""
        view.findViewById<TextView>(R.id.actionable_alert_title).setTextColor(
            ContextCompat.getColor(context, R.color.darkGray)
        )
        view.findViewById<TextView>(R.id.actionable_alert_subtitle).maxLines = 2
        view.findViewById<TextView>(R.id.actionable_alert_subtitle).text = ""
        view.findViewById<TextView>(R.id.actionable_alert_subtitle).visibility = VISIBLE
        view.findViewById<ImageView>(R.id.actionable_alert_icon).setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_payment_due_soon)
        )
        view.findViewById<ImageView>(R.id.actionable_alert_icon).setColorFilter(
            ContextCompat.getColor(context, R.color.actionable_alert_icon_color),
            PorterDuff.Mode.SRC_IN
        )
        view.findViewById<TextView>(R.id.actionable_alert_account_name).text = ""
        view.findViewById<Group>(R.id.actionable_alert_account_group).visibility = GONE
        // mutate() gives this view its own copy of the drawable, so recolouring it does not change
        // other views that share the same drawable state. The cast throws if the background is not
        // a GradientDrawable.
        val drawable = view.findViewById<View>(R.id.actionable_alert_account_color).background
            .mutate() as GradientDrawable
        drawable.setColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    R.color.transparent
                )
            )
        )
        view.findViewById<View>(R.id.actionable_alert_account_color).background = drawable
        view.findViewById<Button>(R.id.actionable_alert_button_left).text = ""
        view.findViewById<Button>(R.id.actionable_alert_button_left).visibility = GONE
        view.findViewById<Button>(R.id.actionable_alert_button_right).text = ""
        view.findViewById<Button>(R.id.actionable_alert_button_right).visibility = GONE
        // These three views are shown again only by creditScoreViewsVisibleLiveData.
        view.findViewById<Space>(R.id.actionable_alert_credit_score_spacer).visibility = GONE
        view.findViewById<ImageView>(R.id.actionable_alert_credit_score_arrow_icon).visibility = GONE
        view.findViewById<TextView>(R.id.actionable_alert_credit_score_value).visibility = GONE
    }

    /**
     * Removes this card's observers from the model's text, colour, icon and credit score streams.
     */
    private fun removeContentObservers(model: ActionableAlertViewModel) {
        // removeObservers(owner) removes every observer tied to that owner on each stream,
        // including any that other code registered with the same owner.
        model.apply {
            alertTitleLiveData.removeObservers(lifecycleOwner)
            alertTitleColorLiveData.removeObservers(lifecycleOwner)
            alertSubtitleLiveData.removeObservers(lifecycleOwner)
            alertSubtitleMaxLinesLiveData.removeObservers(lifecycleOwner)
            alertIconSrcLiveData.removeObservers(lifecycleOwner)
            alertIconColorLiveData.removeObservers(lifecycleOwner)
            accountNameLiveData.removeObservers(lifecycleOwner)
            accountNumberLiveData.removeObservers(lifecycleOwner)
            accountColorLiveData.removeObservers(lifecycleOwner)
            buttonLeftTextLiveData.removeObservers(lifecycleOwner)
            buttonRightTextLiveData.removeObservers(lifecycleOwner)
            creditScoreTextLiveData.removeObservers(lifecycleOwner)
            creditScoreIconSrcLiveData.removeObservers(lifecycleOwner)
            creditScoreIconColorLiveData.removeObservers(lifecycleOwner)
        }
    }

    /**
     * When the owner is at least STARTED, LiveData hands its latest value to each new observer.
     * Streams that already hold a value therefore overwrite resetView's defaults straight away.
     */
    private fun setupObservers() {
        viewModel?.apply {
            // Clears observers left from an earlier binding of the same view model before new ones
            // are added. Without this, binding it again would stack a second observer on each of
            // these streams. The two it leaves, cardClickable and creditScoreViewsVisible, are
            // cleared by the viewModel setter, which removes every observer of the previous model.
            removeContentObservers(this)

            // The listener is set even when isClickable is false. The flag is set after the
            // listener, because setOnClickListener makes the view clickable.
            cardClickableLiveData.observe(lifecycleOwner) { isClickable ->
                view.apply {
                    // clickCard is called on the model this observer was registered for.
                    setOnClickListener { clickCard() }
                    this.isClickable = isClickable
                }
            }

            alertTitleLiveData.observe(lifecycleOwner) { title ->
                view.findViewById<TextView>(R.id.actionable_alert_title).text = title
            }
            // color is a colour resource id, resolved through ContextCompat.getColor. A raw ARGB
            // value here would fail resource lookup.
            alertTitleColorLiveData.observe(lifecycleOwner) { color ->
                view.findViewById<TextView>(R.id.actionable_alert_title).setTextColor(
                    ContextCompat.getColor(context, color)
                )
            }
            alertSubtitleLiveData.observe(lifecycleOwner) { subtitle ->
                view.findViewById<TextView>(R.id.actionable_alert_subtitle).text = subtitle
            }
            alertSubtitleMaxLinesLiveData.observe(lifecycleOwner) { maxLines ->
                view.findViewById<TextView>(R.id.actionable_alert_subtitle).apply {
                    this.maxLines = maxLines
                }
            }
            // icon is a drawable resource id.
            alertIconSrcLiveData.observe(lifecycleOwner) { icon ->
                view.findViewById<ImageView>(R.id.actionable_alert_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, icon)
                )
            }
            alertIconColorLiveData.observe(lifecycleOwner) { color ->
                view.findViewById<ImageView>(R.id.actionable_alert_icon).setColorFilter(
                    ContextCompat.getColor(context, color),
                    PorterDuff.Mode.SRC_IN
                )
            }
            accountNameLiveData.observe(lifecycleOwner) { accountName ->
                view.findViewById<TextView>(R.id.actionable_alert_account_name).text =
                    accountName
            }
            // The account row replaces the subtitle whenever an account number is shown
            accountNumberLiveData.observe(lifecycleOwner) { accountNumber ->
                view.findViewById<TextView>(R.id.actionable_alert_account_number).apply {
                    text = accountNumber
                    // For example, "1234" makes the account group VISIBLE and the subtitle GONE.
                    // Both null and "" do the reverse.
                    view.findViewById<Group>(R.id.actionable_alert_account_group).visibility =
                        if (accountNumber.isNullOrEmpty()) GONE else VISIBLE
                    view.findViewById<TextView>(R.id.actionable_alert_subtitle).visibility =
                        if (accountNumber.isNullOrEmpty()) VISIBLE else GONE
                }
            }
            accountColorLiveData.observe(lifecycleOwner) { color ->
                val drawable =
                    view.findViewById<View>(R.id.actionable_alert_account_color).background.mutate() as GradientDrawable
                // Unlike the other colour streams, this value is used directly as a colour int,
                // not as a resource id. The same mutate-and-reassign pattern as in resetView keeps
                // the change local to this view.
                drawable.setColor(ColorStateList.valueOf(color))
                view.findViewById<View>(R.id.actionable_alert_account_color).background = drawable
            }
            creditScoreTextLiveData.observe(lifecycleOwner) { scoreText ->
                view.findViewById<TextView>(R.id.actionable_alert_credit_score_value).text =
                    scoreText
            }
            creditScoreIconSrcLiveData.observe(lifecycleOwner) { icon ->
                view.findViewById<ImageView>(R.id.actionable_alert_credit_score_arrow_icon).setImageDrawable(
                    ContextCompat.getDrawable(context, icon)
                )
            }
            // One colour resource tints both the arrow and the score text, so the two always
            // match.
            creditScoreIconColorLiveData.observe(lifecycleOwner) { color ->
                view.findViewById<ImageView>(R.id.actionable_alert_credit_score_arrow_icon)
                    .setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
                view.findViewById<TextView>(R.id.actionable_alert_credit_score_value)
                    .setTextColor(ContextCompat.getColor(context, color))
            }
            // The spacer, arrow and value are toggled together, so they are never shown partly.
            creditScoreViewsVisibleLiveData.observe(lifecycleOwner) { visible ->
                val visibility = if (visible) VISIBLE else GONE
                view.findViewById<Space>(R.id.actionable_alert_credit_score_spacer).visibility =
                    visibility
                view.findViewById<ImageView>(R.id.actionable_alert_credit_score_arrow_icon).visibility =
                    visibility
                view.findViewById<TextView>(R.id.actionable_alert_credit_score_value).visibility =
                    visibility
            }
            // Any emission, even an empty string, makes the button visible. Within this class,
            // only resetView hides it again. The click listener is replaced on each emission, not
            // added to.
            buttonLeftTextLiveData.observe(lifecycleOwner) { text ->
                view.findViewById<Button>(R.id.actionable_alert_button_left).apply {
                    this.text = text
                    visibility = VISIBLE
                    setOnClickListener {
                        viewModel?.clickLeftButton()
                    }
                }
            }
            // Works like the left button, but sends clicks to clickRightButton.
            buttonRightTextLiveData.observe(lifecycleOwner) { text ->
                view.findViewById<Button>(R.id.actionable_alert_button_right).apply {
                    this.text = text
                    visibility = VISIBLE
                    setOnClickListener {
                        viewModel?.clickRightButton()
                    }
                }
            }
        }
    }
}
