/*
 * Validates the ff number input and drives the ff_number_view_format_error label. Input of up to 8
 * characters always shows a hint in the search-text color. Longer input hides the label when it is
 * all digits and otherwise shows an error in the error color.
 */
package ru.talledor.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class FfNumberTextValidator(
    private val view: View
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Example: "12345678" gets the hint, "123456789" hides the label, and "12345678A" shows
        // the error.
        if (input.length > 8) {
            if (!(TextUtils.isDigitsOnly(input)) && input.isNotBlank()) {
                view.findViewById<TextView>(R.id.ff_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_ff_number)
                view.findViewById<TextView>(R.id.ff_number_view_format_error).visible()
                view.findViewById<TextView>(R.id.ff_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            } else {
                // The hidden label is left in the error color.
                view.findViewById<TextView>(R.id.ff_number_view_format_error).gone()
                view.findViewById<TextView>(R.id.ff_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
            }
        } else {
            view.findViewById<TextView>(R.id.ff_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_ff_number_hint)
            view.findViewById<TextView>(R.id.ff_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_search_text))
            view.findViewById<TextView>(R.id.ff_number_view_format_error).visible()
        }
    }
}
