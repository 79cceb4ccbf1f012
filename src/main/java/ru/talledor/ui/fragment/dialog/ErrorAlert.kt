/*
 * Shows an error message in an alert with one close button. createErrorAlert stores the text in
 * the arguments, and it is read back when the dialog is built, so a recreated alert keeps its
 * message.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ru.talledor.R

class ErrorAlert : DialogFragment() {
    companion object{
        private val ERROR_ALERT_TEXT = "ERROR_ALERT_TEXT"

        fun createErrorAlert(text: String): DialogFragment {
            val bundle = Bundle()
            bundle.putString(ERROR_ALERT_TEXT, text)
            val fragment = ErrorAlert()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.alert_error, null)
        // If the arguments or the text key are missing, the message falls back to empty text
        // instead of throwing.
        dialogView.findViewById<TextView>(R.id.error_message).text = (arguments?:Bundle()).getString(ERROR_ALERT_TEXT) ?: ""
        return AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setView(dialogView)
            .setPositiveButton(R.string.close) { _, _ -> dismiss() }
            .create()

    }
}
