/*
 * View helpers for short animations and unit conversion. shake plays a sideways wobble, and
 * fadeAndChange hides a view, applies a change and shows the view again. The conversions scale by
 * the system display density.
 */
package com.nortaria.mobile.common.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.res.Resources
import android.view.View
import android.view.animation.AnimationUtils
import com.nortaria.mobile.orb.R

/**
 * Five 100 ms steps play one after another, moving translationX through 0, -16, 16, -8, 8 and back
 * to 0 pixels, 500 ms in all. Each step starts where the last one ended, so the view comes to rest
 * at 0.
 */
fun View.shake() {
    val interpolator: TimeInterpolator =
        AnimationUtils.loadInterpolator(this.context, R.anim.iris_standard_interpolator)
    AnimatorSet().apply {
        playSequentially(
            ObjectAnimator.ofFloat(this@shake, "translationX", 0f, -16f).apply {
                duration = 100
                this.interpolator = interpolator
            },
            ObjectAnimator.ofFloat(this@shake, "translationX", -16f, 16f).apply {
                duration = 100
                this.interpolator = interpolator
            },
            ObjectAnimator.ofFloat(this@shake, "translationX", 16f, -16f / 2).apply {
                duration = 100
                this.interpolator = interpolator
            },
            ObjectAnimator.ofFloat(this@shake, "translationX", -16f / 2, 16f / 2).apply {
                duration = 100
                this.interpolator = interpolator
            },
            ObjectAnimator.ofFloat(this@shake, "translationX", 16f / 2, 0f).apply {
                duration = 100
                this.interpolator = interpolator
            }
        )
        start()
    }
}


/**
 * Fades alpha to 0 over 200 ms, runs change while the view is invisible, then fades back to 1 over
 * 200 ms. The ViewPropertyAnimator starts by itself, so no start call is needed; if the fade-out
 * is cancelled, change is never run.
 */
fun View.fadeAndChange(change: () -> Unit) {
    this.animate()
        .alpha(0f)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                change.invoke()
                // The view's property animator keeps its listener across animate calls, so
                // clearing it here stops the fade-in and later animations from running change
                // again.
                this@fadeAndChange.animate().alpha(1f).setDuration(200).setListener(null)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        .setDuration(200)
}

/**
 * The same fade for callers that name the view as an argument.
 */
@JvmName("fadeAndChangeView")
fun fadeAndChange(view: View, change: () -> Unit) = view.fadeAndChange(change)

/**
 * Both Int conversions truncate toward zero: with density 2.75, 10.toPx() gives 27 and 27.toDp()
 * gives 9.
 */
fun Int.toDp() = (this / Resources.getSystem().displayMetrics.density).toInt()
fun Int.toPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * The Float version keeps the fraction, so 10f gives 27.5 at density 2.75.
 */
fun Float.toPx() = this * Resources.getSystem().displayMetrics.density
