package com.nortaria.iris.button

import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.airbnb.lottie.SimpleColorFilter
import com.nortaria.iris.R
import com.google.android.material.button.MaterialButton

class IrisButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.irisButtonStyle
) : MaterialButton(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Custom drawable state merged in while loading, letting iconTint and other state lists select
     * a loading color.
     */
    private val STATE_LOADING = intArrayOf(R.attr.state_loading)

    /**
     * Use this property to indicate when the button is in its loading state.
     * When set to true, the [loadingText] attribute will replace the button text, and
     * an image generator spinner icon will appear on the trailing edge of the button.
     * When set to false, the text and icon from before the button entered its loading state
     * will be restored.
     */
    var isLoading = false
        set(value) {
            // Guards against repeat sets, which would overwrite the saved non-loading text and
            // icon with the loading ones.
            if (field != value) {
                field = value
                if (value) {
                    enableLoadingState()
                } else {
                    disableLoadingState()
                }
            }
        }

    /**
     * Use take this property to define the loading text that is displayed when
     * the button is in its loading state. When set to null, the button text will not
     * change.
     */
    var loadingText: String? = null

    /**
     * Text, icon, gravity and animation state captured on entering loading, restored on leaving.
     */
    private var nonLoadingIcon: Drawable? = null
    private var nonLoadingIconAnimating = false
    private var nonLoadingText = ""
    private var nonLoadingIconGravity: Int = MaterialButton.ICON_GRAVITY_START
    private var loadingAnimationCallback: Animatable2.AnimationCallback? = null

    init {
        if (attrs != null) {
            val attributeArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.IrisButton,
                defStyleAttr,
                R.style.Widget_IrisComponents_Button_HighEmphasis
            )
            if (attributeArray.hasValue(R.styleable.IrisButton_loadingText)) {
                loadingText = attributeArray.getString(R.styleable.IrisButton_loadingText)
            }
            attributeArray.recycle()
        }
    }

    private fun enableLoadingState() {
        // Save everything before it is replaced below; disableLoadingState depends on these
        // values.
        nonLoadingText = text.toString()
        val prevIcon = icon as? AnimatedVectorDrawable
        prevIcon?.let {
            // Remembers whether the previous icon was animating so it can be restarted after
            // loading ends.
            nonLoadingIconAnimating = it.isRunning
            it.stop()
        }
        nonLoadingIcon = icon
        nonLoadingIconGravity = iconGravity
        if (loadingText != null) {
            text = loadingText
        }
        icon = context.getDrawable(R.drawable.iris_button_loader_white)
        // Looks up the tint for the loading state, falling back to white when iconTint has no
        // matching entry.
        val color = iconTint.getColorForState(STATE_LOADING, context.getColor(R.color.iris_white))
        icon.colorFilter = SimpleColorFilter(color)
        iconGravity = MaterialButton.ICON_GRAVITY_END

        // Start the loading animation
        (icon as? AnimatedVectorDrawable)?.let { loadingAnimation ->
            if (loadingAnimationCallback == null) {
                // Set a callback to restart the loading indicator's animation
                loadingAnimationCallback = object : Animatable2.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        // Restarts the spinner on every end so it loops while loading; once
                        // isLoading is false it is left stopped.
                        if (isLoading && drawable is AnimatedVectorDrawable) {
                            drawable.start()
                        } else {
                            super.onAnimationEnd(drawable)
                        }
                    }
                }
            }
            loadingAnimationCallback?.let {
                loadingAnimation.registerAnimationCallback(it)
            }
            loadingAnimation.start()
        }
    }

    private fun disableLoadingState() {
        text = nonLoadingText
        (icon as? AnimatedVectorDrawable)?.let { loadingIcon ->
            loadingAnimationCallback?.let { callback ->
                loadingIcon.unregisterAnimationCallback(callback)
            }
            loadingIcon.stop()
        }
        icon = nonLoadingIcon
        (icon as? AnimatedVectorDrawable)?.let {
            if (nonLoadingIconAnimating) {
                it.start()
            }
        }
        iconGravity = nonLoadingIconGravity
        // Rebuilds drawable state so the loading state is dropped now that isLoading is false.
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for STATE_LOADING before merging it in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isLoading) {
            mergeDrawableStates(drawableState, STATE_LOADING)
        }
        return drawableState
    }
}
