/*
 * Maps the result of validatePassport(9) onto the shared doc_number_view_format_error label:
 * hidden on OK, a hint in the search-text color for a wrong length, and an error in the error
 * color for wrong data.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.TextView
import ru.talledor.R
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils.Companion.validatePassport
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class PspTextValidator(
    private val view: View
) : (String) -> Unit{

    override fun invoke(input: String) {
        val passportFlag =
            input.validatePassport(9)
        when (passportFlag) {
            TextValidationErrors.OK -> {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
                view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
            }
            // A wrong length is shown in the search-text color, so it reads as a hint rather than
            // an error.
            TextValidationErrors.WRONG_LENGTH -> {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_international_passport_value_length)
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_search_text))
                view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
            }
            TextValidationErrors.WRONG_DATA -> {
                view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_international_passport_value)
                view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
                view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
            }
            else -> {}
        }
    }
}
