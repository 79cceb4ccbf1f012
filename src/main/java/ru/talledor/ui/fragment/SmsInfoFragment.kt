/*
 * Lists the flight segments that have an SMS service, pairs each one with its city text, and links
 * to a rules page. newInstance stores the services, the segment cities and a round-trip flag in
 * the arguments. onViewCreated passes them to the presenter, which then calls showSegments.
 * Checking an item notifies the hosting SmsInfoActivity through onSmsChecked, and the rules link
 * opens WebViewActivity.
 */
package ru.talledor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.talledor.R
import ru.talledor.mvp.presenters.SmsInfoFragmentPresenter
import ru.talledor.mvp.views.SmsInfoFragmentView
import ru.talledor.ui.activity.SmsInfoActivity
import ru.talledor.ui.activity.base.BaseFragment
import ru.talledor.ui.activity.common.WebViewActivity
import ru.talledor.ui.adapter.Service
import ru.talledor.ui.adapter.SmsAdapterItem
import ru.talledor.ui.adapter.SmsInfoSegmentsAdapter

class SmsInfoFragment : BaseFragment<SmsInfoFragmentPresenter>(), SmsInfoFragmentView {
    /**
     * This is assigned only in showSegments, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smsAdapter: SmsInfoSegmentsAdapter

    override fun instantiatePresenter() = SmsInfoFragmentPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(arguments)
    }

    override fun showSegments(segmentCities: List<Pair<Int, String>>, smsServices: List<Service>) {
        // The check callback casts the host to SmsInfoActivity, so any other host throws when an
        // item is checked.
        smsAdapter = SmsInfoSegmentsAdapter(
            getSmsAdapterItems(segmentCities, smsServices), { (activity as SmsInfoActivity).onSmsChecked() })

        requireView().findViewById<RecyclerView>(R.id.sms_segments).apply {
            adapter = smsAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Each segment is matched to the first service whose segmentId string equals the segment's Int
     * id as text. Segments with no match are dropped, and extra services for the same segment are
     * ignored. For example, segments (1, "A-B") and (2, "B-C") with services only for "2" give a
     * single item for B-C.
     */
    private fun getSmsAdapterItems(segmentCities: List<Pair<Int, String>>, smsServices: List<Service>) =
        segmentCities.mapNotNull { (segmentId, segmentInfo) ->
            smsServices.firstOrNull { it.segmentId == segmentId.toString()}?.let { service ->
                SmsAdapterItem(service, segmentInfo)
            }
        }

    override fun setOnClickListeners() {
        super.setOnClickListeners()

        requireView().findViewById<TextView>(R.id.service_rules).setOnClickListener {
            // The URL and the title both come from string resources and are passed under the
            // TARIFF_URL and TARIFF_TITLE extras.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("TARIFF_URL", getString(R.string.sms_info_link))
            intent.putExtra("TARIFF_TITLE", getString(R.string.sms_info_title))
            startActivity(intent)
        }
    }

    override fun layoutId() = R.layout.fragment_sms_info

    companion object {
        fun newInstance(
            smsServices: List<Service>,
            cities: List<Pair<Int, String>>,
            isRt: Boolean
        ): Fragment {
            val fragment = SmsInfoFragment()
            val args = Bundle()
            // The lists are copied into ArrayList because putSerializable needs a Serializable
            // value. Their elements must also be Serializable for the bundle to be saved.
            args.putSerializable("SERVICES", ArrayList(smsServices))
            args.putSerializable("CITIES", ArrayList(cities))
            args.putBoolean("IS_RT", isRt)
            fragment.arguments = args
            return fragment
        }
    }
}
