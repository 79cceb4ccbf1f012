/*
 * Adds doOnEnd to MotionLayout through a companion, so callers import it from MotionUtils.
 */
package ru.talledor.utils

import androidx.constraintlayout.motion.widget.MotionLayout

class MotionUtils {
    companion object {
        /**
         * Runs the action once, when the layout's transition completes.
         */
        fun MotionLayout.doOnEnd(action: () -> Unit) {
            // Replaces whatever transition listener the layout had, since MotionLayout holds a
            // single one here.
            setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
                override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
                override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    // Cleared before action runs, so the action fires for one completion only and
                    // may install its own listener.
                    setTransitionListener(null)
                    action()
                }
            })
        }
    }
}
