/*
 * Builds a password-reset dialog from an inflated layout. Its send button checks the typed e-mail
 * and passes it, together with the host UserAuthActivity, to a ResetPasswordPresenter built around
 * this dialog. A blank e-mail only shows a toast on the activity, and the cancel button just
 * dismisses the dialog.
 */
package ru.talledor.ui.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.talledor.R
import ru.talledor.mvp.presenters.ResetPasswordPresenter
import ru.talledor.ui.activity.UserAuthActivity

class ResetPasswordDialog : DialogFragment() {
    // The activity the dialog is shown on, also after the system recreates both.
    val view: UserAuthActivity get() = requireActivity() as UserAuthActivity

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This local view is the inflated layout; this.view below is the UserAuthActivity it is
        // shown on.
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_password_reset, null)
        view.findViewById<Button>(R.id.pass_reset_button_send).setOnClickListener {
            val email = view.findViewById<TextInputEditText>(R.id.pass_reset_email_edit).text.toString()
            // Input made only of whitespace counts as empty. Non-blank input is passed on as
            // typed, without trimming, so surrounding spaces reach the presenter.
            if (email.isBlank()) {
                this.view.showToast(R.string.reset_password_error)
                return@setOnClickListener
            }
            // The input layout's error is cleared before each new request is made.
            view.findViewById<TextInputLayout>(R.id.pass_reset_email_input).error = null
            // A fresh presenter is created on every tap, so nothing in it carries over between
            // attempts.
            ResetPasswordPresenter(this).resetPassword(email, this.view)
        }
        view.findViewById<Button>(R.id.pass_reset_button_cancel).setOnClickListener { dismiss() }
        // The layout has its own send and cancel buttons, so the builder adds none.
        return AlertDialog.Builder(activity).setView(view).create()
    }
}
