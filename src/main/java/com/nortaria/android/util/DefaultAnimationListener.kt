/*
 * Gives empty defaults for all three Animation.AnimationListener callbacks, so implementers
 * override only the events they need.
 */
package com.nortaria.android.util

import android.view.animation.Animation

interface DefaultAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit
    override fun onAnimationEnd(animation: Animation?) = Unit
    override fun onAnimationRepeat(animation: Animation?) = Unit
}
