/*
 * Shows a fixed notice in a dialog that cannot be cancelled. Back press and outside taps are
 * blocked by setCancelable(false), so the close button in the layout is the only way to leave it.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import ru.talledor.R

class OrderAlreadyPayedDialog : DialogFragment() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layoutInflater = requireActivity().layoutInflater

		val alertView = layoutInflater.inflate(R.layout.fragment_order_already_payed_dialog, null)

		setOnClickListeners(alertView)

		return AlertDialog.Builder(activity, R.style.AlertDialogTheme).apply {
			setView(alertView)
			setCancelable(false)
		}.create()
	}

	/**
	 * Called from onCreateDialog before the dialog exists, so the button is looked up on the
	 * inflated view itself. dismiss() then removes both the fragment and its dialog.
	 */
	fun setOnClickListeners(view: View) {
		view.
		findViewById<Button>(R.id.already_payed_close).setOnClickListener {
			dismiss()
		}
	}

	companion object {
		fun newInstance() = OrderAlreadyPayedDialog().apply { arguments = Bundle() }
	}
}
