/*
 * When the date picker dialog closes, puts the chosen date into the text field, hides the error
 * label and saves the date on the passenger item. The flag given at construction picks whether the
 * date is stored as the document date or as the birthday.
 */
package ru.talledor.ui.adapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import ru.talledor.utils.DateUtils

internal class DatePickerDisplayListener(private val textViewToShowDate: EditText,
                                         private val birthViewError: TextView,
                                         private val isDateDocumentExpiration: Boolean,
                                         private val item: PassengerViewData) : SingleDateAndTimePickerDialog.DisplayListener {

    override fun onDisplayed(picker: SingleDateAndTimePicker) {

    }

    override fun onClosed(picker: SingleDateAndTimePicker?) {
        // The non-null assertion throws if the dialog reports a null picker.
        val date = picker!!.date
        // The stored date is parsed back from the same string that is shown, so the item and the
        // field hold the same formatted value.
        val dateString = DateUtils.getSoapDateRequestFormat(date)
        textViewToShowDate.setText(dateString)
        birthViewError.visibility = View.GONE
        if (isDateDocumentExpiration) {
            item.docDate = DateUtils.getDateFromSoapRequest(dateString)
        } else {
            item.birthday = DateUtils.getDateFromSoapRequest(dateString)
        }
    }
}
