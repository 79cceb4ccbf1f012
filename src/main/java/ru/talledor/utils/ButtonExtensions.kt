/*
 * Makes onClick run at most once per window: a click sets a flag, and every click posts a reset
 * millis later.
 */
package ru.talledor.utils

import android.os.Handler
import android.widget.Button

fun Button.delayedOnClick(millis: Long, onClick: () -> Unit) {

    var clicked = false
    val handler = Handler()

    this.setOnClickListener {
        if (!clicked) {
            onClick()
            clicked = true
        }
        handler.postDelayed({ clicked = false }, millis)
    }
}
