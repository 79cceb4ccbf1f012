/*
 * Shows a loading bottom sheet that cannot be dragged or cancelled and fades in a hints view while
 * it is open. The view binding exists only between onCreateView and onDestroyView. HintsShuffle
 * receives the fragment's lifecycleScope, which is cancelled when the fragment is destroyed.
 * Whoever shows the sheet is responsible for dismissing it.
 */
package ru.talledor.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.talledor.R
import ru.talledor.databinding.FragmentLoaderDialogBinding
import ru.talledor.utils.HintsShuffle

class LoaderDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentLoaderDialogBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoaderDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            val dialog = this as BottomSheetDialog
            // Dragging can only be turned off once the sheet's frame exists, which is when the
            // dialog is shown.
            dialog.setOnShowListener {
                (dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet))?.let {
                    BottomSheetBehavior.from(it).isDraggable = false
                }
            }
            isCancelable = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HintsShuffle(binding.hints, resources, lifecycleScope)
        // The hints are made visible before startAnimation so the view is drawn while fade_in
        // plays.
        binding.hints.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        binding.hints.startAnimation(anim)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding means the fragment, which can outlive its view, no longer holds the
        // old view hierarchy.
        _binding = null
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    companion object {
        fun newInstance(): LoaderDialogFragment {
            val fragment = LoaderDialogFragment()
            // The arguments bundle is empty because nothing is passed to this sheet.
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
