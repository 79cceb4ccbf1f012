/*
 * Shows a bottom sheet for an error the app cannot recover from. The message comes from a string
 * resource id, and a single button restarts the app at MainActivity. The sheet cannot be dragged
 * or cancelled, so that button is the only way out. The resource id is stored in the arguments and
 * read back in onStart.
 */
package ru.talledor.ui.fragment.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.talledor.R
import ru.talledor.ui.activity.common.MainActivity

/**
 * The system recreates the fragment through the no-argument constructor. If it is created that way
 * without the resId constructor, requireArguments in onStart throws.
 */
class CriticalErrorAlert() : BottomSheetDialogFragment() {

    /** The text goes into the arguments, so a sheet the system recreates shows it again. */
    constructor(resId: Int) : this() {
        arguments = Bundle().apply { putInt(RES_ID, resId) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            val dialog = this as BottomSheetDialog
            // The sheet view exists only once the dialog is shown, so dragging is turned off in
            // the show listener. The null check skips this step if the design_bottom_sheet frame
            // is missing.
            dialog.setOnShowListener {
                (dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))?.let {
                    BottomSheetBehavior.from(it).isDraggable = false
                }
            }
            // Back presses and taps outside the sheet do not close it.
            isCancelable = false
        }

    override fun onStart() {
        super.onStart()

        // This runs on every start, so the text and the listener are set again when the sheet
        // comes back from the background.
        requireView().findViewById<TextView>(R.id.pass_reset_confirm_desc).text =
            resources.getString(requireArguments().getInt(RES_ID))

        requireView().findViewById<Button>(R.id.already_payed_close).setOnClickListener {
            val intent = Intent(context, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_critical_error_alert, container, false)

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    companion object {
        private const val RES_ID = "RES_ID"
    }
}
