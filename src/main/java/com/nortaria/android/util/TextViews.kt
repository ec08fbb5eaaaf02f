package com.nortaria.android.util

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.widget.TextView
import androidx.annotation.AnimatorRes

/**
 * Changes the text value of the label and performs an animation, if provided.
 * With two animators given:
 *    First, immediately start the out-animation.
 *    Then at the end, change the text and start in-animation
 *
 * @param text the new text to be set.
 * @param inResId the animator ID to be used for the label if the new text is not empty.
 * @param outResId the animator ID to be used for the label if the current text is not empty.
 */
fun TextView.setText(
    text: CharSequence?,
    @AnimatorRes inResId: Int? = null,
    @AnimatorRes outResId: Int? = null
) {
    // An equal text is a no-op, so no animation runs when nothing changes.
    if (this.text == text) return
    val animators = mutableListOf<Animator>()
    // The out-animation is used only if something is currently shown; its end swaps in the new
    // text.
    if (!this.text.isNullOrEmpty() && outResId != null) {
        val outAnimator = AnimatorInflater.loadAnimator(context, outResId).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) = Unit
                override fun onAnimationEnd(animator: Animator) = setText(text)
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        }
        animators += outAnimator
    }
    // The in-animation is skipped for empty text, so clearing the label with only inResId sets it
    // without animating.
    if (!text.isNullOrEmpty() && inResId != null) {
        val inAnimator = AnimatorInflater.loadAnimator(context, inResId).apply {
            addListener(object : Animator.AnimatorListener {
                // Setting the text again at start covers the case with no out-animation; with
                // both, it repeats the same value.
                override fun onAnimationStart(animator: Animator) = setText(text)
                override fun onAnimationEnd(animator: Animator) = Unit
                override fun onAnimationCancel(animator: Animator) = Unit
                override fun onAnimationRepeat(animator: Animator) = Unit
            })
        }
        animators += inAnimator
    }
    // Neither animator applies, so the text is set at once.
    if (animators.isEmpty()) {
        setText(text)
        return
    }
    AnimatorSet().apply {
        // Out runs first, then in, on this same view.
        playSequentially(animators)
        setTarget(this@setText)
        start()
    }
}
