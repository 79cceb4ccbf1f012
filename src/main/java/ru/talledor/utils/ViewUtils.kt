/*
 * View helpers: inflating a layout into a parent, switching a view's visibility, and showing or
 * hiding the soft keyboard through InputMethodManager.
 */
package ru.talledor.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.annotation.NonNull

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false, the view gets the parent's layout params but is not added to it.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun View.hideSoftKeyboard(view: View, context: Context) {
    val addressInputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The keyboard is hidden for the window of the view argument, not of the receiver.
    addressInputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    // GONE frees the layout space; INVISIBLE keeps it.
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showSoftKeyboard(@NonNull view: View, @NonNull context: Context) {
    // The keyboard is requested only if the view actually took focus.
    if (view.requestFocus()) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
