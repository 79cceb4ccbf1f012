/*
 * Builds an information dialog about seat choice. It fills a generic information layout with a
 * title from resources and places a separate seat-choice layout inside its content frame.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import ru.talledor.R

class ChooseSeatInformationDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The !! throws if the fragment is not attached to an activity when the dialog is created.
        val activity = this.activity!!
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.alert_information, null)
        dialogView.findViewById<TextView>(R.id.information_title).text =
            activity.getString(R.string.information_alert_title)
        dialogView.findViewById<FrameLayout>(R.id.information_content)
            .addView(inflater.inflate(R.layout.information_alert_choose_seat_content, null))
        return AlertDialog.Builder(activity)
            .setView(dialogView).create()
    }
}
