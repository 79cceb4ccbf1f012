/*
 * Collects a booking number and a passenger surname in a dialog and passes them, normalized, to an
 * OnSearchClickListener. Text watchers clear a field's error once it holds non-blank text. The
 * search button instead sets an error on the first empty field and does not search. The listener
 * must be assigned before search is tapped, and it receives the dialog itself, since searching
 * does not dismiss it.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale
import ru.talledor.R
import ru.talledor.utils.AnalyticsManager

class SearchOrderAlert : DialogFragment() {
    /**
     * This class never assigns the listener, so tapping search before the caller sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnSearchClickListener
    interface OnSearchClickListener {
        fun search(bookNumber: String, surname: String, dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.layout_add_order_alert, null)

        dialogView.findViewById<TextInputEditText>(R.id.edit_book_number).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the field leaves any error in place; only non-blank text removes it.
                if (s == null || s.isBlank()) return
                dialogView.findViewById<TextInputLayout>(R.id.input_book_number).error = null
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        dialogView.findViewById<TextInputEditText>(R.id.edit_passenger_surname).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isBlank()) return
                dialogView.findViewById<TextInputLayout>(R.id.input_passenger_surname).error = null
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        dialogView.findViewById<Button>(R.id.button_cancel).setOnClickListener {
            AnalyticsManager.sendEventYandexMetrica("bOrdersSearchClose")
            dismiss()
        }
        dialogView.findViewById<Button>(R.id.button_search).setOnClickListener {
            // The book number is checked first, so when both fields are empty only its error shows
            // until it is filled.
            if (dialogView.findViewById<TextInputEditText>(R.id.edit_book_number).text.isNullOrBlank()) dialogView.findViewById<TextInputLayout>(R.id.input_book_number).error = getString(R.string.book_number_empty_error)
            else if (dialogView.findViewById<TextInputEditText>(R.id.edit_passenger_surname).text.isNullOrBlank()) dialogView.findViewById<TextInputLayout>(R.id.input_passenger_surname).error = getString(R.string.passenger_surname_empty_error)
            else {
                // An English locale keeps upper-casing independent of the device locale, and
                // trimming follows. For example, " ab12 " becomes "AB12" and then "AB12/1M", while
                // "ab12/1m" becomes "AB12/1M" and is kept as is. The check below matches "/1M"
                // anywhere in the text, not only at the end.
                var bookNumberToSearch = dialogView.findViewById<TextInputEditText>(R.id.edit_book_number).text.toString().uppercase(
                    Locale("en")).trim()
                // Append the /1M suffix when it is missing
                if (!bookNumberToSearch.contains("/1M")) bookNumberToSearch += "/1M"
                // The surname is trimmed but keeps its case.
                val passSurname = dialogView.findViewById<TextInputEditText>(R.id.edit_passenger_surname).text.toString().trim()
                // The dialog stays open after this call; the listener gets this fragment so it can
                // dismiss it.
                listener.search(bookNumberToSearch, passSurname, this)
                AnalyticsManager.sendEventYandexMetrica("bOrdersSearchFind")
            }
        }

        builder.setView(dialogView)
        return builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }
}
