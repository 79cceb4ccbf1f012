/*
 * Shows a bottom sheet comparing the tariff the user chose with the next tariff: names, the price
 * difference and the first three fare services of each. Clicking the main button switches the
 * search result to the next tariff. newInstance serializes both TariffItem objects into the
 * arguments, and onViewCreated reads them back. All actions go through the presenter of the
 * hosting SearchResultActivity, so the sheet must be shown from that activity.
 */
package ru.talledor.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.math.roundToInt

import ru.talledor.R
import ru.talledor.databinding.FragmentTariffAdviceListDialogBinding
import ru.talledor.net.getavailability.TariffItem
import ru.talledor.ui.activity.common.SearchResultActivity

class TariffAdviceListDialogFragment : BottomSheetDialogFragment() {
    // The presenter of the results screen it is shown on, also after the system recreates both.
    val searchResultPresenter get() = (requireActivity() as SearchResultActivity).presenter
    private var _binding: FragmentTariffAdviceListDialogBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Both tariffs are passed through the arguments bundle, so they are restored when the
         * system recreates the sheet.
         */
        fun newInstance(tariff: TariffItem, nextTariff: TariffItem): TariffAdviceListDialogFragment {
            val fragment = TariffAdviceListDialogFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("tariff", tariff)
                putSerializable("tariff2", nextTariff)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTariffAdviceListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts assume both arguments are present; a sheet created without newInstance fails
        // here.
        val selectedTariff = arguments?.getSerializable("tariff") as TariffItem
        val nextTariff = arguments?.getSerializable("tariff2") as TariffItem
        // Each tariff needs at least three fareServices; fewer throws an index error.
        val tariffFeature1 = selectedTariff.fareServices[0]
        val tariffFeature2 = selectedTariff.fareServices[1]
        val tariffFeature3 = selectedTariff.fareServices[2]
        val nextTariffFeature1 = nextTariff.fareServices[0]
        val nextTariffFeature2 = nextTariff.fareServices[1]
        val nextTariffFeature3 = nextTariff.fareServices[2]

        // Each price is rounded to a whole number before subtracting. For example, 1500.4 and
        // 2100.6 become 1500 and 2101, so the header shows 601.
        binding.tariffHeader.text = getString(R.string.change_tariff_title, nextTariff.name, (nextTariff.price.toDouble().roundToInt() - selectedTariff.price.toDouble().roundToInt()).toString())
        binding.firstTariffName.text = selectedTariff.name
        binding.secondTariffName.text = nextTariff.name
        binding.firstTariffFirstFeatureText.text = tariffFeature1.name
        binding.firstTariffSecondFeatureText.text = tariffFeature2.name
        binding.firstTariffThirdFeatureText.text = tariffFeature3.name
        binding.firstTariffFirstFeatureValue.text = tariffFeature1.value
        binding.firstTariffSecondFeatureValue.text = tariffFeature2.value
        binding.firstTariffThirdFeatureValue.text = tariffFeature3.value
        // Status icons are set only for the first tariff's second and third features. The second
        // feature is judged by status and the third by value; otherwise the layout's default image
        // stays.
        if (tariffFeature2.status == "INCLUDED") {
            binding.firstTariffSecondFeatureStatus.setImageResource(R.drawable.alert_confirmation)
        }
        if (tariffFeature3.value != "НЕТ") {
            binding.firstTariffThirdFeatureStatus.setImageResource(R.drawable.alert_confirmation)
        }
        binding.secondTariffFirstFeatureText.text = nextTariffFeature1.name
        binding.secondTariffSecondFeatureText.text = nextTariffFeature2.name
        binding.secondTariffThirdFeatureText.text = nextTariffFeature3.name
        binding.secondTariffFirstFeatureValue.text = nextTariffFeature1.value
        binding.secondTariffSecondFeatureValue.text = nextTariffFeature2.value
        binding.secondTariffThirdFeatureValue.text = nextTariffFeature3.value
        // Both info buttons open the fare conditions for their own tariff, using its fareRulesKey
        // and name.
        binding.firstTariffInfo.setOnClickListener {
            searchResultPresenter.onConditionClick(selectedTariff.fareRulesKey, selectedTariff.name)
        }
        binding.secondTariffInfo.setOnClickListener {
            searchResultPresenter.onConditionClick(nextTariff.fareRulesKey, nextTariff.name)
        }
        binding.buttonClose.text = getString(R.string.change_tariff, nextTariff.name)
        // Switches the tariff through the presenter with a null second argument, then closes the
        // sheet.
        binding.buttonClose.setOnClickListener {
            searchResultPresenter.onSetTariff(nextTariff, null)
            dismiss()
        }
    }

    /**
     * Clears the binding once the view is destroyed; binding must not be used after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
