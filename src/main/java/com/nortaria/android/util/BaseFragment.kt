/*
 * Base fragment that implements the ViewOwner hooks. It runs one listener on each resume and
 * routes back presses to another. A third callback is held until the fragment's enter animation
 * ends, or runs at once if the animation has already ended.
 */
package com.nortaria.android.util

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseFragment : Fragment(), ViewOwner {
    override var onForegroundedListener: () -> Unit = {}
    override var onBackPressedListener: () -> Unit = {}
    // Runs the callback right away once the enter animation has finished, otherwise keeps it for later
    override var onEnterAnimationComplete: () -> Unit = {}
        set(value) {
            if (isEnterAnimationComplete) value() else field = value
        }
    override var isEnterAnimationComplete = false

    init {
        // Registered in init, so the listener also fires on the first resume and on every later
        // one.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                onForegroundedListener()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Tied to the fragment's lifecycle and always enabled, so while the fragment is active it
        // takes every back press and hands it to the listener.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedListener()
                }
            }
        )
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Exit transitions and those without an animation resource keep the default, so the
        // completion flag is not set here.
        if (!enter || nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        val animation = AnimationUtils.loadAnimation(context, nextAnim).apply {
            setAnimationListener(
                object : DefaultAnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        onEnterAnimationComplete()
                        // Cleared before the flag flips, because once the flag is true the setter
                        // only runs values and never stores them.
                        onEnterAnimationComplete = {}
                        isEnterAnimationComplete = true
                    }
                }
            )
        }
        return animation
    }
}
