/*
 * A text view that changes its text with an animation. setText(text, enter, exit) inflates the
 * exit animator and runs it on this view. Only when that animator ends does it set the new text
 * and start a freshly inflated enter animator on the same view.
 */
package com.nortaria.iris.textview

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AnimatorRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * The Iris text view; its look comes from the text appearance set in the layout or style.
 */
open class IrisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Plays the exit animator on the old text, swaps in [text], then plays the enter animator.
     */
    fun setText(text: CharSequence, @AnimatorRes enterAnimationId: Int, @AnimatorRes exitAnimationId: Int) {
        val exit = AnimatorInflater.loadAnimator(context, exitAnimationId)
        exit.setTarget(this)
        exit.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This is TextView's one-argument setText, not a recursive call. onAnimationEnd
                // also runs after the exit animator is cancelled, so the text is still swapped
                // then.
                setText(text)
                AnimatorInflater.loadAnimator(context, enterAnimationId).apply { setTarget(this@IrisTextView) }.start()
            }
        })
        exit.start()
    }
}
