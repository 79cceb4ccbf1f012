/*
 * Keeps one PassengerViewData field in step with an edit field and shows validation messages on
 * errorView. After each edit it sets the field background, stores the trimmed text in the field
 * that typeView selects, then runs the name check and finally the total-length check. Because the
 * length check comes last, its message replaces any name error.
 */
package ru.talledor.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import ru.talledor.R
import ru.talledor.utils.TextValidationErrors
import ru.talledor.utils.ValidationUtils.Companion.validateName
import ru.talledor.utils.db.Country

class PassengerNameTextWatcher(
    private val view: View,
    private val errorView: TextView?,
    private val typeView: Int,
    private val item: PassengerViewData,
    private val context: Context
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // An empty field gets the default background, while any text hides the error view before
        // validation may show it again.
        if (editable.toString().isEmpty()) {
            view.setBackgroundResource(R.drawable.background_edit_text_passenger_credit)
        } else {
            view.setBackgroundResource(R.drawable.background_edit_text_active)
            errorView?.visibility = View.GONE
        }
        val input = editable.toString().trim()
        // Codes are 0 surname, 1 name, 2 middle name, 3 document number, 4 ff number and 5
        // country; any other value stores nothing but still runs the checks below.
        when (typeView) {
            0 -> {
                item.surname = input
            }
            2 -> {
                item.middleName = input
            }
            1 -> {
                item.name = input
            }
            3 -> {
                item.docNumber = input
            }
            4 -> {
                item.ffNumber = input
            }
            5 -> {
                // The same text is passed as both Country arguments.
                item.country = Country(input,input)
            }
        }

        // The untrimmed text is validated here, although the trimmed text was stored.
        if (editable.toString().validateName() == TextValidationErrors.OK) {
            errorView?.visibility = View.GONE
        } else {
            // Types 3 and 4 never get the name error, but an OK result still hides their error
            // view.
            if (typeView != 3 && typeView != 4) {
                errorView?.text = context.getString(R.string.passenger_wrong_name)
                errorView?.visibility = View.VISIBLE
            }
        }
        // The three name fields are summed whatever typeView is; for example 20 + 20 + 12 = 52
        // exceeds 51 and shows the length error.
        if ((item.surname.length + item.name.length + item.middleName.length) > 51) {
            errorView?.text = context.getString(R.string.passenger_wrong_name_length)
            errorView?.visibility = View.VISIBLE
        }
    }
}
