/*
 * Shows a bottom sheet whose close button opens UserAuthActivity and then dismisses the sheet. The
 * view binding is held only between onCreateView and onDestroyView.
 */
package ru.talledor.ui.fragment.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.talledor.R
import ru.talledor.databinding.FragmentRegisterAdviceDialogListDialogBinding
import ru.talledor.ui.activity.UserAuthActivity

class RegisterAdviceListDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentRegisterAdviceDialogListDialogBinding? = null
    /**
     * This is a non-null accessor over _binding, so reading it before onCreateView or after
     * onDestroyView throws.
     */
    private val binding: FragmentRegisterAdviceDialogListDialogBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment adds the returned root to its dialog itself.
        _binding = FragmentRegisterAdviceDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // One tap both launches the auth screen and closes this sheet.
        binding.buttonClose.setOnClickListener {
            val userAuthActivityIntent = Intent(requireContext(), UserAuthActivity::class.java)
            startActivity(userAuthActivityIntent)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * Dialogs created by this fragment use this style.
     */
    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    companion object {
        /**
         * The factory attaches an arguments Bundle, but it is empty.
         */
        fun newInstance() : RegisterAdviceListDialogFragment = RegisterAdviceListDialogFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }


}
