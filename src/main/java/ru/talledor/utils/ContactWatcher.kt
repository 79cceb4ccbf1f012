/*
 * The background follows the text of edit, which need not be the receiver that carries the
 * listener; an empty or null text picks the passenger-credit background, any other text the active
 * one.
 */
package ru.talledor.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import ru.talledor.R

// Resets a contact field's error state on every change (before the validators' afterTextChanged runs).
fun EditText.contactWatcher(wrapper: View, edit: EditText, errorView: TextView) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            wrapper.setBackgroundResource(if (edit.text.isNullOrEmpty()) R.drawable.background_edit_text_passenger_credit else R.drawable.background_edit_text_active)
            // The error label is hidden on every change, valid or not.
            errorView.gone()
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}
