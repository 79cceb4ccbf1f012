/*
 * Warns that cabin baggage is refused. The positive button finishes the whole host activity, and
 * the negative button reports back through denyListener.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ru.talledor.R

class CabinBaggageAlert: DialogFragment() {
    fun interface CabinBaggageDeny{
        fun onDeny()
    }

    /**
     * This must be set before the negative button is tapped. It is not kept in the arguments, so a
     * dialog the system recreates has it unset.
     */
    lateinit var denyListener: CabinBaggageDeny

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(R.layout.alert_cabin_baggage_denied, null)
        return AlertDialog.Builder(activity)
            .setView(view)
            .setPositiveButton(R.string.alert_cabin_baggage_positive){
                _, _ -> requireActivity().finish()
            }
            .setNegativeButton(R.string.alert_cabin_baggage_negative){
                _,_ -> denyListener.onDeny()
            }
            .create()
    }
}
