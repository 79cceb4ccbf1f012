/*
 * Validates a document number and drives the shared doc_number_view_format_error label. Input of
 * up to 8 characters shows a hint in the search-text color. Longer non-blank input must be two
 * Cyrillic letters followed by seven digits, or else the error is shown.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.TextView
import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class VbTextValidator(
    private val view: View
) : (String) -> Unit {

    override fun invoke(input: String) {
        // Example: 8 characters get the hint, while "АБ1234567" hides the label.
        if (input.length > 8) {
            // The pattern fits exactly 9 characters, so 10 or more always fail, as does
            // "AB1234567" with Latin letters.
            val regVb: Regex = Regex(pattern = "^[А-Яа-я]{2}\\d{7}\$")
            if (!input.matches(regVb) && input.isNotBlank()) {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_military_card)
                view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            } else {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            }
        } else {
            view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_military_card_hint)
            view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_search_text))
            view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
        }
    }
}
