/*
 * Validates a document number by length and characters and drives the shared
 * doc_number_view_format_error label. Input over 20 characters always gets the length error.
 * Shorter non-blank input must consist only of Latin letters and digits, or else the value error
 * is shown.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.TextView
import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class NpTextValidator(
    private val view: View
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Example: 21 characters gets the length message whatever they are, while 20 characters
        // are checked by content.
        if (input.length <=20) {
            // matches() requires the whole string to fit, so "AB12" passes and "AB-12" fails.
            val regNp: Regex = Regex (pattern = "[a-zA-Z0-9]+\$")
            // Empty input fails the regex but is let through by the blank check, which hides the
            // label.
            if (!input.matches(regNp) && input.isNotBlank() ) {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_np_value)
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
                view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
            } else {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            }
        } else {
            view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_np_length)
            view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
        }
    }
}
