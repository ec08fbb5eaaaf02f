package com.nortaria.iris.notification

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.nortaria.iris.R
import com.nortaria.iris.button.IrisButton
import com.nortaria.iris.util.toPx
import com.nortaria.iris.notification.NotificationInterface.OnButtonClickListener
import com.nortaria.iris.notification.NotificationInterface.OnDismissListener
import com.nortaria.iris.notification.NotificationInterface.OnShowListener

/**
 * Definition of Iris Notification.
 */
abstract class Notification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), NotificationInterface {
    /**
     * A listener that will be called when this Notification is shown.
     */
    var onShowListener: OnShowListener? = null

    /**
     * A listener that will be called when this Notification is dismissed.
     */
    var onDismissListener: OnDismissListener? = null

    /**
     * A listener that will be called when one of this Notification's buttons is clicked.
     */
    var onButtonClickListener: OnButtonClickListener? = null

    /**
     * Heading text for this notification.
     */
    private var headingTxt = ""

    /**
     * Message text for this notification.
     */
    private var messageTxt = ""

    /**
     * Text for the first of two CTA buttons.
     */
    private var ctaButton1Txt = ""

    /**
     * Text for the second of two CTA buttons.
     */
    private var ctaButton2Txt = ""

    /**
     * Style resource id for the heading text for this notification.
     */
    private var headingTextAppearance =
        R.style.TextAppearance_IrisComponents_Notification_Heading

    /**
     * Style resource id for the message text for this notification.
     */
    private var messageTextAppearance =
        R.style.TextAppearance_IrisComponents_Notification_Message

    /**
     * Control for the corner radius of this Notification.
     */
    private var cornerRadius: Float = 0f

    /**
     * Switch to make this notification dismissable with an 'X' button.
     */
    private var dismissable = true

    /**
     * UI that drives the timeout animation.
     */
    private var timeoutIndicator: View? = null

    /**
     * Length of time this Notification will be up before we dismiss.
     */
    private var timeoutDuration: Long = 0L

    /**
     * Animator that controls the timeout animation.
     */
    private var timeoutAnimator: ValueAnimator? = null

    /**
     * Layout listener waiting to start the timeout animation, if any.
     */
    private var timeoutLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Rectangle drawn with rounded corners when this Notification has a corner radius set.
     */
    private lateinit var rectF: RectF
    private val path = Path()

    /**
     * Icon that can be on the leading side of this Notification.
     */
    private var leadingIconImageView: ImageView? = null

    /**
     * Icon that can be on the trailing side of this Notification.
     */
    private var closeAffordanceIconImageVIew: ImageView? = null

    /**
     * Text elements that fill the main content UI of this Notification.
     */
    protected var messageTextView: TextView? = null

    /**
     * First of two buttons available in this Notification.
     */
    private var ctaButton1: IrisButton? = null

    /**
     * Second of two buttons available in this Notification.
     */
    private var ctaButton2: IrisButton? = null

    private var clickToExpand: Boolean = false

    init {
        // Default to the notification being invisible.
        visibility = GONE

        // inflating our Notification view
        LayoutInflater.from(context).inflate(R.layout.iris_notification, this, true)

        // grabbing our default UI elements
        messageTextView = findViewById(R.id.iris_notification_message)
        leadingIconImageView = findViewById(R.id.iris_notification_leading_icon)
        closeAffordanceIconImageVIew =
            findViewById(R.id.iris_notification_close_affordance_icon)
        timeoutIndicator = findViewById(R.id.iris_notification_timeout_indicator)

        // Everything below, including creating the CTA buttons, runs only when attrs is given; a
        // view built in code without attrs has no buttons, so setCTAButtonText then does nothing.
        if (attrs != null) {
            // grabbing our values from `attrs` and using the values from our style
            // if nothing was explicitly set on this View
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.Notification, defStyleAttr,
                getDefaultStyle()
            )

            // using our default button style if no style was explicitly set
            var buttonStyleAttr = R.attr.irisNotificationButtonStyle
            // The styleable value is a style resource id, which replaces the default style
            // attribute as the third constructor argument of IrisButton.
            if (typedArray.hasValue(R.styleable.Notification_notificationButtonStyle)) {
                buttonStyleAttr =
                    typedArray.getResourceId(
                        R.styleable.Notification_notificationButtonStyle,
                        0
                    )
            }

            if (typedArray.hasValue(R.styleable.Notification_headingText)) {
                headingTxt = typedArray.getString(R.styleable.Notification_headingText) ?: ""
            }

            if (typedArray.hasValue(R.styleable.Notification_headingTextAppearance)) {
                headingTextAppearance =
                    typedArray.getResourceId(
                        R.styleable.Notification_headingTextAppearance,
                        R.style.TextAppearance_IrisComponents_Notification_Heading
                    )
            }

            if (typedArray.hasValue(R.styleable.Notification_messageText)) {
                messageTxt = typedArray.getString(R.styleable.Notification_messageText) ?: ""
            }

            if (typedArray.hasValue(R.styleable.Notification_messageTextAppearance)) {
                messageTextAppearance =
                    typedArray.getResourceId(
                        R.styleable.Notification_messageTextAppearance,
                        R.style.TextAppearance_IrisComponents_Notification_Message
                    )
            }

            if (typedArray.hasValue(R.styleable.Notification_leadingIcon)) {
                leadingIconImageView?.setImageDrawable(
                    typedArray.getDrawable(R.styleable.Notification_leadingIcon)
                )
                leadingIconImageView?.visibility = VISIBLE
            }

            if (typedArray.hasValue(R.styleable.Notification_leadingIconTint)) {
                leadingIconImageView?.imageTintList = ColorStateList.valueOf(
                    typedArray.getColor(
                        R.styleable.Notification_leadingIconTint,
                        ContextCompat.getColor(context, R.color.iris_white)
                    )
                )
            }

            if (typedArray.hasValue(R.styleable.Notification_closeAffordanceIcon)) {
                closeAffordanceIconImageVIew?.setImageDrawable(
                    typedArray.getDrawable(R.styleable.Notification_closeAffordanceIcon)
                )
                closeAffordanceIconImageVIew?.visibility = VISIBLE
            }

            // The close icon always dismisses when clicked; setDismissable changes only whether it
            // is visible.
            closeAffordanceIconImageVIew?.setOnClickListener {
                dismiss()
            }

            if (typedArray.hasValue(R.styleable.Notification_closeAffordanceIconTint)) {
                closeAffordanceIconImageVIew?.imageTintList = ColorStateList.valueOf(
                    typedArray.getColor(
                        R.styleable.Notification_closeAffordanceIconTint,
                        ContextCompat.getColor(context, R.color.iris_white)
                    )
                )
            }

            if (typedArray.hasValue(R.styleable.Notification_cornerRadius)) {
                cornerRadius = typedArray.getDimension(R.styleable.Notification_cornerRadius, 0.0f)
            }

            if (typedArray.hasValue(R.styleable.Notification_timeoutDuration)) {
                timeoutDuration =
                    typedArray.getInt(R.styleable.Notification_timeoutDuration, 0).toLong()
            }

            if (typedArray.hasValue(R.styleable.Notification_timeoutBarColor)) {
                timeoutIndicator?.setBackgroundColor(
                    typedArray.getColor(
                        R.styleable.Notification_timeoutBarColor,
                        ContextCompat.getColor(context, R.color.iris_white)
                    )
                )
            }

            if (typedArray.hasValue(R.styleable.Notification_ctaButton1Text)) {
                ctaButton1Txt =
                    typedArray.getString(R.styleable.Notification_ctaButton1Text) ?: ""
            }

            if (typedArray.hasValue(R.styleable.Notification_ctaButton2Text)) {
                ctaButton2Txt =
                    typedArray.getString(R.styleable.Notification_ctaButton2Text) ?: ""
            }

            // The TypedArray must be recycled after the last read and never used again.
            typedArray.recycle()

            // Text and buttons are built only after every attribute has been read, because both
            // depend on the fields set above.
            buildStyledMessage()
            setupButtons(buttonStyleAttr)
        }
    }

    /**
     * Initializes and adds the CTA buttons to this Notification.
     * @param buttonStyleAttr the style to apply to the buttons.
     */
    private fun setupButtons(buttonStyleAttr: Int) {
        ctaButton1 = IrisButton(context, null, buttonStyleAttr)
        ctaButton2 = IrisButton(context, null, buttonStyleAttr)

        ctaButton1?.run {
            id = View.generateViewId()
            // Both buttons need ids before they are added and before the barrier and ConstraintSet
            // refer to them.
            ctaButton2!!.id = View.generateViewId()

            this@Notification.addView(this)
            this@Notification.addView(ctaButton2)

            // The barrier tracks both buttons plus a fixed guideline, so it still has a position
            // when both buttons are GONE.
            this@Notification.findViewById<Barrier>(R.id.iris_cta_button_barrier).apply {
                referencedIds = intArrayOf(
                    this@run.id,
                    ctaButton2!!.id,
                    R.id.iris_cta_button_barrier_guideline
                )
            }

            // Layout our footer items in code
            ConstraintSet().apply {
                // clone copies the constraints of every child already in the layout; without it
                // applyTo would wipe the inflated layout's constraints.
                clone(this@Notification)

                connect(
                    id, ConstraintLayout.LayoutParams.BOTTOM,
                    R.id.iris_notification_timeout_indicator,
                    ConstraintLayout.LayoutParams.TOP
                )
                // Button 1 sits at the end edge, and button 2 is chained to its start, so the
                // buttons line up from the end side.
                connect(
                    id, ConstraintLayout.LayoutParams.END,
                    this@Notification.id,
                    ConstraintLayout.LayoutParams.END,
                    resources.getDimensionPixelSize(R.dimen.iris_spacing_small)
                )

                connect(
                    ctaButton2!!.id, ConstraintLayout.LayoutParams.BOTTOM,
                    R.id.iris_notification_timeout_indicator,
                    ConstraintLayout.LayoutParams.TOP
                )
                connect(
                    ctaButton2!!.id, ConstraintLayout.LayoutParams.END,
                    this@run.id,
                    ConstraintLayout.LayoutParams.START,
                    resources.getDimensionPixelSize(R.dimen.iris_spacing_tiny)
                )

                // When button 1 is GONE, button 2 takes the same small end margin that button 1
                // would have had, so it moves into button 1's place.
                setGoneMargin(
                    ctaButton2!!.id,
                    ConstraintLayout.LayoutParams.END,
                    resources.getDimensionPixelSize(R.dimen.iris_spacing_small)
                )

                applyTo(this@Notification)
            }

            setOnClickListener {
                onButtonClickListener?.onClick(
                    this@Notification,
                    CTA_BUTTON_1
                )
            }
            setCTAButtonText(ctaButton1Txt, CTA_BUTTON_1)
        }

        ctaButton2?.run {
            setOnClickListener {
                onButtonClickListener?.onClick(
                    this@Notification,
                    CTA_BUTTON_2
                )
            }
            setCTAButtonText(ctaButton2Txt, CTA_BUTTON_2)
        }
    }

    /**
     * Sets the text for the given button.
     * @param textRes the resource id to use with the given button.
     * @param which the button to apply the text to.
     */
    fun setCTAButtonText(@StringRes textRes: Int, which: Int) {
        val buttonString = resources.getString(textRes)
        setCTAButtonText(buttonString, which)
    }

    /**
     * Sets the text for the given button.
     * @param text the string to use with the given button.
     * @param which the button to apply the text to.
     */
    fun setCTAButtonText(text: String, which: Int) {
        // Any value other than CTA_BUTTON_1 or CTA_BUTTON_2 is ignored.
        when (which) {
            CTA_BUTTON_1 -> ctaButton1?.run {
                // Empty text hides the button, so a button with no text takes no space in the
                // footer.
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = text
            }
            CTA_BUTTON_2 -> ctaButton2?.run {
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = text
            }
        }
    }

    /**
     * Stops the countdown so it cannot call dismiss() on a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        timeoutAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Starts the countdown to auto-dismissal.
     */
    private fun startTimeout() {
        // Any running countdown is stopped first so that calling this again restarts the timer
        // instead of running two animators at once.
        timeoutAnimator?.cancel()
        timeoutLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        timeoutLayoutListener = null
        // A duration of 0 or less means no auto-dismiss, and the bar is hidden.
        if (timeoutDuration > 0) {
            timeoutIndicator?.visibility = VISIBLE
            // The listener runs once, on the first layout after showing, so measuredWidth is the
            // real laid-out width rather than 0; it then removes itself.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    timeoutIndicator?.run {
                        visibility = VISIBLE
                        // The bar shrinks linearly from the full width to 0 over timeoutDuration
                        // ms; e.g. a 1000 px wide view with a 4000 ms timeout loses 250 px per
                        // second.
                        timeoutAnimator = ValueAnimator.ofInt(
                            this@Notification.measuredWidth, 0
                        ).apply {
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                val animatedValue = it.animatedValue as Int
                                layoutParams = layoutParams.apply { width = animatedValue }

                                // Reaching 0 is what auto-dismisses; a cancelled animator stops
                                // before 0, so cancel never triggers dismiss.
                                if (animatedValue == 0) {
                                    this@Notification.dismiss()
                                }
                            }
                            duration = timeoutDuration
                        }
                        timeoutAnimator?.start()
                    }
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    timeoutLayoutListener = null
                }
            }.also { timeoutLayoutListener = it })
        } else {
            timeoutIndicator?.visibility = GONE
        }
    }

    /**
     * Combine the heading and message contents into a single [messageTextView].
     */
    private fun buildStyledMessage() {
        messageTextView?.run {
            val spannableString = SpannableStringBuilder()

            // The heading span covers only the heading, and an empty heading adds no span; the
            // message span starts where the heading ends, e.g. heading "Hi" and message "there"
            // give ranges 0..2 and 2..7.
            if (headingTxt.isNotEmpty()) {
                spannableString.append(headingTxt)
                spannableString.setSpan(
                    TextAppearanceSpan(this@Notification.context, headingTextAppearance),
                    0, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val secondStartIndex = spannableString.length
            spannableString.append(messageTxt)
            spannableString.setSpan(
                TextAppearanceSpan(this@Notification.context, messageTextAppearance),
                secondStartIndex,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text = spannableString
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The clip rectangle always matches the current view size; draw and dispatchDraw run only
        // after this has been set, because rectF is lateinit.
        rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        resetPath()
    }

    /**
     * Clipping both the view's own drawing and its children makes backgrounds and children follow
     * the rounded corners.
     */
    override fun draw(canvas: Canvas) {
        val checkpoint = canvas.save()
        canvas.clipPath(path)
        super.draw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val checkpoint = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(checkpoint)
    }

    /**
     * Rebuilds the clip path used to round the corners of this Notification.
     */
    private fun resetPath() {
        path.reset()
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        path.close()
    }

    /**
     * Helper method that takes care of our shared logic between showing our Notification.
     */
    fun dispatchOnShow() {
        // starting our timeout animation
        startTimeout()

        onShowListener?.onShow(this)
    }

    /**
     * Helper method that takes care of our shared logic between dismissing our Notification.
     */
    fun dispatchOnDismiss() {
        // ending our timeout animation
        timeoutAnimator?.cancel()

        onDismissListener?.onDismiss(this)
    }

    /**
     * Sets the tint of the leading icon.
     *
     * @param colorResId - The color to set
     */
    fun setLeadingIconTint(@ColorRes colorResId: Int) {
        leadingIconImageView?.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
    }

    /**
     * Sets the icon (image source) for leading icon found on the left side of the Notification.
     *
     * @param leadingIconResId - The resource id of the drawable to set.
     */
    fun setLeadingIcon(@DrawableRes leadingIconResId: Int) {
        leadingIconImageView?.visibility = VISIBLE
        leadingIconImageView?.setImageResource(leadingIconResId)
    }

    /**
     * Sets the icon (image source) for leading icon found on the left side of the Notification.
     *
     * @param leadingIconDrawable - The drawable to set.
     */
    fun setLeadingIcon(leadingIconDrawable: Drawable?) {
        leadingIconImageView?.visibility =
            if (leadingIconDrawable == null) GONE else VISIBLE
        leadingIconImageView?.setImageDrawable(leadingIconDrawable)
    }

    /**
     * Sets the icon (image source) for close affordance icon found on the right side of the
     * Notification.
     *
     * @param closeAffordanceIconResId - The resource id of the drawable to set.
     */
    fun setCloseAffordanceIcon(@DrawableRes closeAffordanceIconResId: Int) {
        closeAffordanceIconImageVIew?.visibility = VISIBLE
        closeAffordanceIconImageVIew?.setImageResource(closeAffordanceIconResId)
    }

    /**
     * Sets the icon (image source) for close affordance icon found on the right side of the
     * Notification.
     *
     * @param closeAffordanceIconDrawable - The drawable to set.
     */
    fun setCloseAffordanceIcon(closeAffordanceIconDrawable: Drawable?) {
        closeAffordanceIconImageVIew?.visibility =
            if (closeAffordanceIconDrawable == null) GONE else VISIBLE
        closeAffordanceIconImageVIew?.setImageDrawable(closeAffordanceIconDrawable)
    }

    /**
     * Sets the message text.
     *
     * @param messageResId - The string resource to set.
     */
    fun setMessage(@StringRes messageResId: Int) {
        setMessage(context.getString(messageResId))
    }

    /**
     * Sets the message text.
     *
     * @param text - The string value to set.
     */
    fun setMessage(text: String) {
        messageTxt = text
        buildStyledMessage()
    }

    /**
     * Sets the heading text.
     *
     * @param headingResId - The string resource to set.
     */
    fun setHeading(@StringRes headingResId: Int) {
        setHeading(context.getString(headingResId))
    }

    /**
     * Sets the heading text.
     *
     * @param text - The string value to set.
     */
    fun setHeading(text: String) {
        headingTxt = text
        buildStyledMessage()
    }

    /**
     * Sets the duration the notification should be up before it is automatically dismissed (ms).
     *
     * @param duration - The duration in ms.
     */
    fun setTimeoutDuration(duration: Long) {
        timeoutDuration = duration
        // Changing the duration restarts the countdown at once while the notification is shown;
        // otherwise the countdown starts on the next show.
        if (visibility == VISIBLE) {
            startTimeout()
        }
    }

    /**
     * Sets the corner radius applied corners for this Notification.
     *
     * @param radiusDp - Size of the radius in dp
     */
    fun setCornerRadius(radiusDp: Int) {
        // Only the stored radius changes; the clip path is rebuilt on the next size change, not
        // here.
        cornerRadius = radiusDp.toPx()
    }

    /**
     * Set this notification dismissable state. If true, then the close affordance on the right side
     * of the Notification is visible. If false, it is hidden.
     *
     * @param dismissable - Whether the close affordance is shown.
     */
    fun setDismissable(dismissable: Boolean) {
        // The non-null assertion holds only while the inflated layout contains the close icon.
        if (dismissable) {
            closeAffordanceIconImageVIew!!.visibility = VISIBLE
        } else {
            closeAffordanceIconImageVIew!!.visibility = GONE
        }
    }

    /**
     * Returns the resource id to use when creating this Notification.
     */
    abstract fun getDefaultStyle(): Int

    companion object {
        /**
         * Identifier for the first of two buttons available in this Notification.
         */
        const val CTA_BUTTON_1 = -1

        /**
         * Identifier for the second of two buttons available in this Notification.
         */
        const val CTA_BUTTON_2 = -2
    }
}
