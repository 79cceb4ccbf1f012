/*
 * Text-field helpers: a per-change callback, a clear icon shown only with text, and its tap
 * handler.
 */
package ru.talledor.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}

// Shows the right drawable set in the layout only while the field has text.
fun EditText.makeClearableEditText(onIsNotEmpty: (() -> Unit)?, onClear: (() -> Unit)?) {
    // Captured once at setup, index 2 being the end slot, so the icon can return after removal.
    val clearDrawable = compoundDrawablesRelative[2]
    val update: (String) -> Unit = { text ->
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], if (text.isEmpty()) null else clearDrawable, d[3])
        if (text.isEmpty()) onClear?.invoke() else onIsNotEmpty?.invoke()
    }
    afterTextChanged(update)
    // Applies the rule at once, also firing onClear or onIsNotEmpty before any edit.
    update(text.toString())
}

fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        // Hit test on the right strip: width 300 and totalPaddingRight 48 accept x from 252.
        if (v is EditText && v.compoundDrawables[2] != null && event.x >= v.width - v.totalPaddingRight) {
            if (event.action == MotionEvent.ACTION_UP) {
                onClicked(this)
            }
            // Every event in that strip is consumed; the callback fires only on ACTION_UP.
            hasConsumed = true
        }
        hasConsumed
    }
}
