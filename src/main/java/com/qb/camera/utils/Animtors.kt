/*
 * Ties animators to a `Lifecycle` so they are cancelled on `ON_DESTROY`. `pulse` builds an
 * endlessly repeating scale animation on a view and hands it to `start`.
 */
package com.qb.camera.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object Animtors {
    @JvmStatic
    fun start(lifecycle: Lifecycle, animator: ValueAnimator) {
        animator.start()
        // The observer removes itself after cancelling, so it fires once and the lifecycle stops
        // holding the animator.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    animator.cancel()
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    @JvmStatic
    fun pulse(lifecycle: Lifecycle, view: View): ObjectAnimator {
        // Keyframes 0.9 → 1 → 1 → 0.9 over 500 ms, repeated forever; it stops only when the
        // lifecycle is destroyed or the caller cancels it.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 0.9f, 1f, 1f, 0.9f),
            PropertyValuesHolder.ofFloat("scaleY", 0.9f, 1f, 1f, 0.9f)
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 500
        }
        start(lifecycle, animator)
        animator.start()
        return animator
    }
}
