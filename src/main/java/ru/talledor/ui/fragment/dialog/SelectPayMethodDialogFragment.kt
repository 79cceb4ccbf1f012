/*
 * Shows a bottom sheet that lets the user pick a payment method from a list of PayMethod items and
 * hands the chosen payMethodId to onPay. newInstance puts the list and flags into the fragment's
 * arguments. onCreateDialog reads them back into fields and locks the sheet. onViewCreated then
 * shows one radio button per supported code, keeps the current choice in selectedPayMethodId and
 * wires the pay and cancel buttons. In back-to-main mode, cancel warns on the first tap and
 * restarts MainActivity on the second.
 */
package ru.talledor.ui.fragment.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.talledor.R
import ru.talledor.databinding.FragmentSelectPayMethodDialogBinding
import ru.talledor.net.getorderpaymethods.PayMethod
import ru.talledor.ui.activity.common.MainActivity
import ru.talledor.utils.AnalyticsManager
import ru.talledor.utils.gone
import ru.talledor.utils.visible

/**
 * Bottom sheet for choosing a payment method. onPay receives the payMethodId of the chosen method.
 * The sheet can be closed only through its buttons. The system recreates it without the two
 * callbacks, when the screen that passed them is gone, so that copy closes at once.
 */
class SelectPayMethodDialogFragment(): BottomSheetDialogFragment() {
    /**
     * Both callbacks are set only by the secondary constructor. They are not in the arguments
     * bundle, so a copy the system recreates through the no-arg constructor leaves them
     * uninitialized.
     */
    lateinit var onPay: (paymethod: String) -> Unit
    lateinit var onCancel: () -> Unit

    constructor(onPay: (paymethod: String) -> Unit, onCancel: () -> Unit) : this() {
        this.onPay = onPay
        this.onCancel = onCancel
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentSelectPayMethodDialogBinding? = null
    private val binding get() = _binding!!

    private var paymethods = arrayListOf<PayMethod>()
    private var isFixedPrice = false
    private var isCancelAvailable = true
    private var cancelIsBackToMainScreen = false
    /**
     * Stays empty until onViewCreated finds a card method or the user checks a radio button; onPay
     * receives whatever it holds when Pay is tapped.
     */
    private var selectedPayMethodId: String = ""
    /**
     * Counts the first cancel tap in back-to-main mode. It is a plain field, so a recreated sheet
     * starts again at the warning.
     */
    private var isCancelClicked = false

    companion object {
        fun newInstance(
            paymethods: ArrayList<PayMethod>,
            isFixedPrice : Boolean = false,
            onPay: (paymethod: String) -> Unit,
            onCancel: () -> Unit,
            cancelIsBackToMainScreen: Boolean = false
        ): SelectPayMethodDialogFragment {
            // The keys written here must match the ones onCreateDialog reads.
            val fragment = SelectPayMethodDialogFragment(onPay, onCancel)
            val bundle = Bundle()

            bundle.putParcelableArrayList("PAY_POST_DATA", paymethods)
            bundle.putBoolean("PRICE", isFixedPrice)
            bundle.putBoolean("CANCEL", fragment.isCancelAvailable)
            bundle.putBoolean("FROM_CHECK_IN_FRAGMENT", cancelIsBackToMainScreen)

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSelectPayMethodDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!this::onPay.isInitialized) {
            dismiss()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The internal sheet view is only reachable once the dialog is shown, so dragging is
        // turned off in the show listener. That stops swipe-to-close, and isCancelable = false
        // below blocks back presses and outside taps.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).setDraggable(false)
            }
        }

        isCancelable = false
        // The arguments are read here because onCreateDialog runs before onCreateView, so the
        // fields are filled by the time onViewCreated uses them.
        paymethods = arguments?.getParcelableArrayList("PAY_POST_DATA") ?: arrayListOf()
        isFixedPrice = arguments?.getBoolean("PRICE") ?: false
        isCancelAvailable = arguments?.getBoolean("CANCEL") ?: true
        cancelIsBackToMainScreen = arguments?.getBoolean("FROM_CHECK_IN_FRAGMENT") ?: false

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (paymethods.isEmpty())
            dismiss()

        if (!isCancelAvailable) {
            with(binding.buttonCancel) {
                gone()
            }
            with(binding.line1) {
                setGuidelinePercent(0f)
            }
        }
        // Both card codes share one radio button, and the last card entry in list order becomes
        // the default selection. For example, [MAP id "a", MAP_SBP id "b"] shows the card button
        // with "a" selected, and shows SBP only when isFixedPrice is false. SberPay and SBP never
        // change the default.
        for (paymethod in paymethods) {
            when (paymethod.code) {
                "ONLINE_SYNC.MAP" -> {
                    binding.payMethodCardView.visible()
                    selectedPayMethodId = paymethod.payMethodId
                }
                "ONLINE_SYNC.MAPISACARD" -> {
                    binding.payMethodCardView.visible()
                    selectedPayMethodId = paymethod.payMethodId
                }
                "ONLINE_SYNC.MAP_SBERPAY" -> {
                    if (!isFixedPrice) binding.payMethodSberpayView.visible()
                }
                "ONLINE_SYNC.MAP_SBP" -> {
                    if (!isFixedPrice) binding.payMethodSbpView.visible()
                }
            }
        }

        // Maps the checked button back to a method by code, using the first list entry that
        // matches. For the card button, this can differ from the last-match default set in the
        // loop above.
        binding.payMethodsRadioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when(i) {
                requireView().findViewById<RadioButton>(R.id.pay_method_card_view).id -> {
                    selectedPayMethodId = paymethods.find {
                        it.code == "ONLINE_SYNC.MAPISACARD" || it.code == "ONLINE_SYNC.MAP"
                    }!!.payMethodId
                }
                requireView().findViewById<RadioButton>(R.id.pay_method_sberpay_view).id -> {
                    selectedPayMethodId = paymethods.find {
                        it.code == "ONLINE_SYNC.MAP_SBERPAY"
                    }!!.payMethodId
                }
                requireView().findViewById<RadioButton>(R.id.pay_method_sbp_view).id -> {
                    selectedPayMethodId = paymethods.find {
                        it.code == "ONLINE_SYNC.MAP_SBP"
                    }!!.payMethodId
                }
            }
        }

        // Back-to-main mode; onCancel runs on every tap, including the one that only shows the
        // warning.
        if (cancelIsBackToMainScreen) {
            // First tap shows a warning, the second one returns to the main screen
            binding.buttonCancel.setOnClickListener {
                onCancel.invoke()
                if (cancelIsBackToMainScreen) {
                    if (!isCancelClicked) {
                        isCancelClicked = true
                        Toast.makeText(requireContext(), resources.getText(R.string.checkin_payment_warning_text), Toast.LENGTH_SHORT).show()
                    } else {
                        dismiss()
                        backToMainScreen()
                    }
                }
            }
        } else {
            binding.buttonCancel.setOnClickListener {
                onCancel.invoke()
                dismiss()
            }
        }

        // Sends the current selection, then closes the sheet.
        binding.buttonPay.setOnClickListener {
            onPay.invoke(selectedPayMethodId)
            dismiss()
        }
    }

    /**
     * Sends the analytics event first. CLEAR_TASK together with NEW_TASK starts MainActivity on an
     * emptied task, and the current activity is finished as well.
     */
    fun backToMainScreen() {
        AnalyticsManager.sendEventYandexMetrica("bPaymentBack")
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(intent)
        activity?.finish()
    }

    /**
     * Drops the binding so the view hierarchy is not held after it is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
