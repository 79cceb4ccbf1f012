/*
 * Flags any non-empty input that has a non-digit character on the shared
 * doc_number_view_format_error label and hides the label for empty or all-digit input. Unlike the
 * other validators, it shows no hint for short input.
 */
package ru.talledor.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import ru.talledor.R
import ru.talledor.utils.gone
import ru.talledor.utils.visible

class VulTextValidator(
    private val view: View
) : (String) -> Unit {

    override fun invoke(input: String) {
        if (input.length > 0 && !TextUtils.isDigitsOnly(input.toString())) {
            // The error branch does not set a color, so the label keeps the color it last had.
            view.findViewById<TextView>(R.id.doc_number_view_format_error).text  = view.context.getString(R.string.passenger_wrong_vul)
            view.findViewById<TextView>(R.id.doc_number_view_format_error).visible()
        } else {
            view.findViewById<TextView>(R.id.doc_number_view_format_error).gone()
            view.findViewById<TextView>(R.id.doc_number_view_format_error).setTextColor(view.resources.getColor(R.color.color_error))
        }
    }
}
