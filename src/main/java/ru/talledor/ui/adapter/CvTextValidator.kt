/*
 * Checks a typed document number against a fixed pattern and drives the shared
 * doc_number_view_format_error label on the row view, setting its text, color and visibility.
 * Input over 14 characters is matched against the regex, but a mismatch is flagged only when the
 * country field shows one exact text. Shorter input shows a hint in the search-text color, but
 * only when the item's country code is "RU". The label is looked up again by id on each call, so
 * the view must contain it.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class CvTextValidator(
    private val view: View,
    private val item: PassengerViewData
) : (String) -> Unit{

    override fun invoke(input: String) {
        // Only inputs of 15 or more characters are matched against the pattern; a 14-character
        // input goes to the hint branch.
        if (input.length > 14) {
            // The pattern is up to two M, one Latin letter, optional Roman-numeral-style groups in
            // either case, then exactly two Cyrillic letters and six digits.
            val regCVFormat: Regex = Regex (pattern = "^M{0,2}[a-zA-Z](CM|cm|CD|cd|d?D?C{0,3}|c{0,3})(XC|xc|XL|xl|l?L?X{0,3}|x{0,3})(IX|ix|IV|iv|v?V?I{0,3}|i{0,3})[А-Яа-я]{2}\\d{6}")
            // For any other country text the label is hidden even when the pattern fails.
            if (!input.matches(regCVFormat) && input.isNotBlank() && view.findViewById<TextInputEditText>(R.id.country_view).text.toString() == "Россия") {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_birth_certificate_error)
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
                view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
            } else {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            }
        } else {
            // This uses the item's country code, not the text field used above; for other codes
            // the label is left as it was.
            if (item.country.code == "RU") {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_search_text))
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_birth_certificate_error_hint)
                view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
            }
        }
    }
}
