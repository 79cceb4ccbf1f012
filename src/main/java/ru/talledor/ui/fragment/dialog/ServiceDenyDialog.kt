/*
 * Shows an alert dialog whose message, button labels and button actions all come from the activity
 * it is attached to, which must implement DialogListener. onAttach stores that activity as the
 * listener, and onCreateDialog, which runs after attach, reads the text from it.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.yandex.metrica.YandexMetrica

import ru.talledor.R

class ServiceDenyDialog : DialogFragment() {
    private lateinit var listener: DialogListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement DialogListener is reported to the metrics service
            // before the exception is thrown again.
            listener = context as DialogListener
        } catch (e: ClassCastException) {
            YandexMetrica.reportError( "Error while attaching dialog", e)
            throw ClassCastException(
                (context.toString() +
                        " must implement ServiceDenyDialog.DialogButtonListener")
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.alert_warning_layout, null)
        val warningText = dialogView.findViewById<TextView>(R.id.warning_text)
        warningText.text = listener.getDialogText()
        // Each button only forwards the click to the listener. The dialog closes through
        // AlertDialog's default button handling.
        builder.setView(dialogView)
            .setPositiveButton(listener.getPositiveButtonText()) { _, _ ->
                this.listener.onPositiveClick()
            }
            .setNegativeButton(listener.getNegativeButtonText()) { _, _ ->
                this.listener.onNegativeClick()
            }
        return builder.create()
    }

    /**
     * The host supplies every string and both click actions.
     */
    interface DialogListener {
        fun onPositiveClick()
        fun onNegativeClick()
        fun getDialogText() : String
        fun getPositiveButtonText() : String
        fun getNegativeButtonText() : String
    }
}
